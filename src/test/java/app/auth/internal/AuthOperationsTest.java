/*
 * Drives a FirebaseAuth end to end. Sign-ins and linked operations go through signInWithCredential
 * or auth.run, while phone and second-factor calls are sent as raw Binder transactions by code,
 * each with a parcelled request and a callback. Failures are checked through the integer status
 * code of the task's ApiException. The helpers never wait, so every task must already be finished
 * when its call returns.
 */
package app.auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import app.crypto.TokenResponse;

import auth.core.AuthResultRecord;
import auth.core.UserRecord;

import authmodel.TokenRequest;
import auth.model.CredentialsRequest;
import auth.model.PhoneAuthCredential;
import auth.model.ProofCredential;

import authapi.MfaRequest;
import authapi.ParcelHelper;
import authapi.PhoneCodeRequest;
import authapi.PhoneInfoRequest;
import authapi.PhoneSessionRequest;
import authapi.PhoneVerifyRequest;
import authapi.SmsRequest;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorInfo;

import constraints.InterstitialListenerForwarder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import tokens.TokenResult;

/** Each operation from its public call, through the Binder stub to the sign-in service and back. */
@RunWith(RobolectricTestRunner.class)
public class AuthOperationsTest {
    /**
     * JUnit makes a new test object for each method, so each test starts from its own
     * FirebaseAuth.
     */
    private final FirebaseAuth auth = new FirebaseAuth();

    private static GoogleAuthCredential google(String sub) {
        String claims = "{\"sub\":\"" + sub + "\",\"email\":\"" + sub + "@example.com\"}";
        // Builds a three-part token: a constant first segment, the claims in URL-safe Base64
        // without padding or line breaks, and an empty third segment after the final dot.
        return new GoogleAuthCredential("e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".", null);
    }

    private static <T> T result(Task<T> task) {
        // A failed task fails the test with the task's own exception as the cause, so its status
        // shows in the report.
        if (!task.isSuccessful()) {
            throw new AssertionError(task.getException());
        }
        return task.getResult();
    }

    private static int failure(Task<?> task) {
        // Use only on failed tasks: a successful task gives a null exception and so a
        // NullPointerException, and any other exception type gives a ClassCastException.
        return ((ApiException) task.getException()).getStatusCode();
    }

    private UserRecord signIn(String sub) {
        // Reads getCurrentUser after the sign-in; the asserts rely on this being the account just
        // signed in.
        result(auth.signInWithCredential(google(sub)));
        return (UserRecord) auth.getCurrentUser();
    }

    /** Sends a Binder call of the service with a request; the task gets the service's answer. */
    private Task<Object> transact(int code, Parcelable request) throws Exception {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Uses a listener whose callbacks complete source, so the service's answer reaches the
        // returned task.
        GetAccessTokenOperation listener = listener(source);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token must come first and name the descriptor the stub enforces; the
        // request and the callback follow in the order the stub reads them.
        data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
        ParcelHelper.writeParcelable(data, request);
        ParcelHelper.writeCallback(data, listener.callbacks);
        // A Binder returns false for a code it does not handle, so this assert catches a wrong
        // code number.
        assertTrue(auth.service.transact(code, data, reply, 0));
        return source.getTask();
    }

    private static GetAccessTokenOperation listener(TaskCompletionSource<Object> source) {
        // These helpers never use the refresh token passed here; the operation only carries
        // callbacks wired to source.
        GetAccessTokenOperation listener = new GetAccessTokenOperation("unused");
        listener.client = new AuthClient(listener, source);
        // A no-op user callback that ignores the tokens and the user it receives.
        listener.userCallback = (tokens, user) -> { };
        return listener;
    }

    /** The token-refresh chain: the forwarder sends its request with the refreshed ID token; the task gets the answer. */
    private Task<Object> sendWithRefreshedToken(String idToken) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Only idToken is set, because it is the one field these tests vary.
        TokenResponse refreshed = new TokenResponse();
        refreshed.idToken = idToken;
        // Calling onSuccess directly skips a real refresh and starts the chain at the point where
        // a refreshed token has arrived.
        new InterstitialListenerForwarder(auth.service.apiClient, new TokenRequest(),
                new ResultCallback(listener(source).callbacks, FirebaseAuthServiceImpl.logger)).onSuccess(refreshed);
        return source.getTask();
    }

    private PhoneAuthCredential phoneCredential(String phone) throws Exception {
        // Code 120 sends an SMS to the number and answers with a verification id; the code itself
        // lands in the backend outbox under that number.
        String verificationId = (String) result(transact(120, new SmsRequest(phone, null)));
        // Reads the code straight after the send, before any other request goes to the same
        // number.
        return PhoneAuthCredential.createCredential(verificationId, auth.service.backend.outbox.get(phone));
    }

    @Test
    public void aGoogleTokenSignsInTheAccountItNames() {
        // Keeps the uid for comparison: a different sub must give a different account, and the
        // same sub the same one.
        String ann = signIn("ann").getUid();
        assertEquals("ann@example.com", auth.getCurrentUser().getEmail());
        assertNotEquals(ann, signIn("bob").getUid());
        assertEquals(ann, signIn("ann").getUid());
        // A string that is not token-shaped fails with status 17004.
        assertEquals(17004, failure(auth.signInWithCredential(new GoogleAuthCredential("not-a-token", null))));
    }

    @Test
    public void linkingAnEmailLetsThatEmailAndPasswordReauthenticate() {
        UserRecord ann = signIn("ann");
        // Links an email and password to the signed-in user, keeping its uid and setting its
        // email.
        AuthResultRecord linked = (AuthResultRecord) result(auth.run(new LinkEmailOperation(new CredentialsRequest("ann@mail.test", "pw1"))));
        assertEquals(ann.getUid(), linked.getUser().getUid());
        assertEquals("ann@mail.test", linked.getUser().getEmail());
        assertEquals(ann.getUid(), ((AuthResultRecord) result(auth.run(new ReauthEmailPasswordOperation("ann@mail.test", "pw1", null)))).getUser().getUid());
        // The same email with a wrong password fails with 17009.
        assertEquals(17009, failure(auth.run(new ReauthEmailPasswordOperation("ann@mail.test", "wrong", null))));
    }

    @Test
    public void reauthenticatingWithEmailAndPasswordChecksItIsTheSameUser() {
        signIn("bob");
        result(auth.run(new LinkEmailOperation(new CredentialsRequest("bob@mail.test", "pw2"))));
        // Bob's email credentials are valid, but ann is now current, so reauthenticating as bob
        // fails with 17024 and leaves ann signed in.
        UserRecord ann = signIn("ann");
        assertEquals(17024, failure(auth.run(new ReauthEmailPasswordOperation("bob@mail.test", "pw2", null))));
        assertEquals(ann.getUid(), auth.getCurrentUser().getUid());
    }

    @Test
    public void reauthenticatingWithACredentialNeedsTheSameExistingUser() {
        signIn("bob");
        UserRecord ann = signIn("ann");
        assertEquals(ann.getUid(), ((AuthResultRecord) result(auth.run(new ReauthenticateWithCredentialOperation(google("ann"), null)))).getUser().getUid());
        // Bob has an account but is not current, which gives 17024; carl never signed in, so he
        // has no account, which gives 17011.
        assertEquals(17024, failure(auth.run(new ReauthenticateWithCredentialOperation(google("bob"), null))));
        assertEquals(17011, failure(auth.run(new ReauthenticateWithCredentialOperation(google("carl"), null))));
    }

    @Test
    public void aFederatedCredentialLinksToOneUserOnly() {
        UserRecord ann = signIn("ann");
        ProofCredential facebook = new ProofCredential("facebook.com", "fb-token");
        assertEquals(ann.getUid(), ((AuthResultRecord) result(auth.run(new LinkFederatedOperation(facebook)))).getUser().getUid());
        signIn("bob");
        // The facebook credential already belongs to ann, so linking it to bob fails with 17025.
        assertEquals(17025, failure(auth.run(new LinkFederatedOperation(facebook))));
    }

    @Test
    public void anAccessTokenComesForTheRefreshTokenWhichIsKept() {
        UserRecord ann = signIn("ann");
        String refresh = ann.tokenResponse.refreshToken;
        String access = ann.tokenResponse.accessToken;
        // Exchanges the refresh token for a new access token, which replaces the stored one while
        // the refresh token stays the same.
        TokenResult token = result(auth.run(new GetAccessTokenOperation(refresh)));
        assertNotEquals(access, token.getToken());
        assertEquals(token.getToken(), ((UserRecord) auth.getCurrentUser()).tokenResponse.accessToken);
        assertEquals(refresh, ((UserRecord) auth.getCurrentUser()).tokenResponse.refreshToken);
        // An unknown refresh token fails with 17021.
        assertEquals(17021, failure(auth.run(new GetAccessTokenOperation("unknown"))));
    }

    @Test
    public void aRequestSentWithARefreshedIdTokenReportsItsAccount() {
        UserRecord ann = signIn("ann");
        TokenResult refreshed = result(auth.run(new GetAccessTokenOperation(ann.tokenResponse.refreshToken)));
        TokenResult reported = (TokenResult) result(sendWithRefreshedToken(refreshed.getToken()));
        // The backend resolves the reported token to ann's uid, so the refreshed token still
        // identifies her account.
        assertEquals(ann.getUid(), auth.service.backend.uidOf(reported.getToken()));
        // An unknown id token fails with 17017.
        assertEquals(17017, failure(sendWithRefreshedToken("unknown")));
    }

    @Test
    public void aVerifiedPhoneLinksAndThenReauthenticates() throws Exception {
        UserRecord ann = signIn("ann");
        assertEquals(ann.getUid(), ((AuthResultRecord) result(auth.run(new LinkPhoneOperation(phoneCredential("+15550001"))))).getUser().getUid());
        // Each phoneCredential call sends a new code, so this credential differs from the one used
        // to link.
        PhoneAuthCredential again = phoneCredential("+15550001");
        assertEquals(ann.getUid(), ((AuthResultRecord) result(auth.run(new ReauthPhoneCredentialOperation(again, null)))).getUser().getUid());
        // Takes the verification proof of a new send but pairs it with a wrong code, which fails
        // with 17044.
        PhoneAuthCredential wrongCode = PhoneAuthCredential.createCredential(phoneCredential("+15550001").verificationProof, "000000x");
        assertEquals(17044, failure(auth.run(new ReauthPhoneCredentialOperation(wrongCode, null))));
        signIn("bob");
        // With bob current, a valid code for ann's phone fails with 17024.
        assertEquals(17024, failure(auth.run(new ReauthPhoneCredentialOperation(phoneCredential("+15550001"), null))));
    }

    @Test
    public void aPhoneVerificationSessionWaitsForAutoRetrievalOnlyWhenItIsWanted() throws Exception {
        String idToken = signIn("ann").tokenResponse.accessToken;
        SessionStore sessions = auth.service.phoneSessions;
        // With the fourth argument true, the call answers at once with a non-empty id, sends a
        // six-digit code and keeps no session.
        Task<Object> noWait = transact(130, new PhoneVerifyRequest("+15550002", 60000L, false, true, idToken, null, null, null));
        assertFalse(result(noWait).toString().isEmpty());
        assertTrue(auth.service.backend.outbox.get("+15550002").matches("\\d{6}"));
        assertFalse(sessions.hasSession("+15550002"));

        // With the fourth argument false, the task still succeeds at once, but a session for the
        // number stays open.
        Task<Object> waits = transact(130, new PhoneVerifyRequest("+15550003", 60000L, false, false, idToken, null, null, null));
        assertTrue(waits.isSuccessful());
        assertTrue(sessions.hasSession("+15550003"));
        // Advancing the main looper by the 60000 ms timeout ends that session.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertFalse(sessions.hasSession("+15550003"));

        // A bad id token fails with 17017, here with a timeout of 0.
        assertEquals(17017, failure(transact(130, new PhoneVerifyRequest("+15550004", 0L, false, true, "bad", null, null, null))));
    }

    @Test
    public void aPhoneSecondFactorEnrollsWithItsCodeAndThenSignsIn() throws Exception {
        UserRecord ann = signIn("ann");
        String idToken = ann.tokenResponse.accessToken;
        // Code 130 starts enrolment of the number for the id token and answers with an enrolment
        // id; the SMS code goes to the outbox.
        String enrolId = (String) result(transact(130, new PhoneVerifyRequest("+15550005", 0L, false, true, idToken, null, null, null)));
        String code = auth.service.backend.outbox.get("+15550005");
        // Code 132 finishes enrolment: a wrong code fails with 17044, and the outboxed code
        // succeeds.
        assertEquals(17044, failure(transact(132, new PhoneInfoRequest(idToken, PhoneAuthCredential.createCredential(enrolId, "x"), "phone"))));
        assertTrue(transact(132, new PhoneInfoRequest(idToken, PhoneAuthCredential.createCredential(enrolId, code), "phone")).isSuccessful());

        PhoneMultiFactorInfo factor = new PhoneMultiFactorInfo(ann.getUid(), "+15550005");
        // Code 133 sends a sign-in code to the enrolled factor, and code 134 then completes the
        // second factor with that code.
        String signInId = (String) result(transact(133, new PhoneCodeRequest(factor, 0L, false, true, null, null, null, null)));
        PhoneAuthCredential second = PhoneAuthCredential.createCredential(signInId, auth.service.backend.outbox.get("+15550005"));
        assertTrue(transact(134, new MfaRequest(idToken, second)).isSuccessful());

        // A second 133 call opens a new session whose id and code feed code 135; the outbox is
        // read again because a new code was sent.
        String sessionId = (String) result(transact(133, new PhoneCodeRequest(factor, 0L, false, true, null, null, null, null)));
        PhoneAuthCredential sms = PhoneAuthCredential.createCredential(sessionId, auth.service.backend.outbox.get("+15550005"));
        assertTrue(transact(135, new PhoneSessionRequest(sms, sessionId, idToken)).isSuccessful());
        // Reusing the session with a wrong code fails with 17044.
        assertEquals(17044, failure(transact(135, new PhoneSessionRequest(PhoneAuthCredential.createCredential(sessionId, "x"), sessionId, idToken))));
    }
}
