/*
 * Stand-in for the Firebase Auth sign-in service (the Play services end of IFirebaseAuthService; not
 * rebuilt). Each call, whether it arrives through the Binder stub or directly, is worked on the in-memory
 * backend AuthApi from the request's own values and answered through the AuthCallbacks it came with.
 */
package app.auth.internal;

import android.os.RemoteException;

import auth.model.AuthCredential;
import auth.model.CredentialsRequest;
import auth.model.PhoneAuthCredential;

import authapi.CredentialSignInRequest;
import authapi.EmailCredentialSignInRequest;
import authapi.AccountInfoRequest;
import authapi.CredentialRequest;
import authapi.AnonymousSignInRequest;
import authapi.DeleteRequest;
import authapi.EmailLinkRequest;
import authapi.PasswordResetEmailRequest;
import authapi.GetAccountRequest;
import authapi.IdTokenRequest;
import authapi.PhoneSignInRequest;
import authapi.EmailPasswordSignInRequest;
import authapi.UpdateProfileRequest;
import authapi.OobRequest;
import authapi.SendSignInLinkRequest;
import authapi.PasswordResetResponse;
import authapi.ProfileRequest;
import authapi.ProviderLookupRequest;
import app.crypto.LinkCredentialRequest;
import authapi.RecaptchaRequest;
import authapi.ReloadRequest;
import authapi.SignInResultResponse;
import authapi.SignInWithTokenRequest;
import authapi.SignOutRequest;
import authapi.SmsRequest;
import authapi.TokenRequest;
import authapi.LinkPhoneRequest;
import authapi.UserInfoResponse;
import authapi.UserRequest;
import authapi.EmailPasswordSignUpRequest;

import com.google.android.gms.common.logging.Logger;

import errors.StatusCodes;

/**
 * Each call is worked and answered synchronously on the caller's thread, before the method
 * returns, whereas the Firebase Auth service answers only after a network round trip to Google's
 * identity backend.
 */
public class FirebaseAuthServiceImpl extends FirebaseAuthServiceStub {
    public static final Logger logger = new Logger("AuthService", "FirebaseAuth:");
    public final AuthApi backend = new AuthApi();
    public final AuthApiClient apiClient = new AuthApiClient(backend);
    public final SessionStore phoneSessions = new SessionStore(null);

    /** Auto-retrieval settings go with a code request only when the caller waits for auto-retrieval. */
    public static boolean needsRetrySettings(long timeoutMillis, boolean autoRetrievalDisabled) {
        return timeoutMillis > 0 && !autoRetrievalDisabled;
    }

    private interface Answer {
        void to(AuthCallbacks cb) throws RemoteException;
    }

    /** Runs the answer; a backend refusal is answered with its status. */
    private static void answer(AuthCallbacks cb, Answer answer) {
        try {
            try {
                answer.to(cb);
            } catch (AuthApi.Failure e) {
                cb.onStatus(StatusCodes.toStatus(e.code));
            }
        } catch (RemoteException e) {
            logger.e("RemoteException when answering a call.", e);
        }
    }

    private void signedIn(AuthCallbacks cb, AuthApi.Account account) throws RemoteException {
        cb.onSignInWithData(backend.session(account), backend.data(account));
    }

    // Sign in or re-authenticate with a credential (codes 3, 103).
    @Override
    public void signInWithFederated(CredentialRequest request, AuthCallbacks cb) {
        answer(cb, c -> signedIn(c, backend.signInWithCredential(request)));
    }

    @Override
    public void reauthenticateWithCredential(CredentialSignInRequest request, AuthCallbacks cb) {
        signInWithFederated(request.credentialRequest, cb);
    }

    // Link a credential to the account of an ID token (codes 12, 112).
    @Override
    public void updateUserProfile(LinkCredentialRequest request, AuthCallbacks cb) {
        answer(cb, c -> signedIn(c, backend.link(backend.user(request.idToken), request.credential)));
    }

    @Override
    public void linkFederatedCredential(String idToken, CredentialRequest request, AuthCallbacks cb) {
        updateUserProfile(new LinkCredentialRequest(idToken, request), cb);
    }

    // Email and password sign-in (codes 8, 108, 29, 129).
    @Override
    public void signInWithEmailAndPassword(String email, String password, AuthCallbacks cb) {
        answer(cb, c -> signedIn(c, backend.signInWithPassword(email, password)));
    }

    public void sendLinkResultRequest(EmailPasswordSignInRequest request, AuthCallbacks cb) {
        signInWithEmailAndPassword(request.email, request.password, cb);
    }

    @Override
    public void linkWithEmailPassword(EmailPasswordSignInRequest request, AuthCallbacks cb) {
        sendLinkResultRequest(request, cb);
    }

    @Override
    public void linkEmailCredential(CredentialsRequest credential, AuthCallbacks cb) {
        signInWithEmailAndPassword(credential.email, credential.password, cb);
    }

    public void sendActionRequest(EmailCredentialSignInRequest request, AuthCallbacks cb) {
        linkEmailCredential(request.credential, cb);
    }

    @Override
    public void reauthenticateWithEmailLink(EmailCredentialSignInRequest request, AuthCallbacks cb) {
        sendActionRequest(request, cb);
    }

    // New email and password account (codes 11, 111).
    @Override
    public void getCustomToken(EmailPasswordSignUpRequest request, AuthCallbacks cb) {
        answer(cb, c -> signedIn(c, backend.signUp(request.email, request.password)));
    }

    @Override
    public void sendAuthRequestWithTokens(String email, String password, String tenantId, AuthCallbacks cb) {
        // The tenant ID is put into the request, but getCustomToken reads only the email and
        // password. Every tenant therefore shares one account space here, unlike Firebase Auth
        // with multi-tenancy, where the tenant scopes the new account.
        getCustomToken(new EmailPasswordSignUpRequest(email, password, tenantId), cb);
    }

    // Refresh token for a new access token (codes 1, 101).
    public void sendSignInWithTokenRequest(SignInWithTokenRequest request, AuthCallbacks cb) {
        answer(cb, c -> c.onSignIn(backend.refresh(request.refreshToken)));
    }

    @Override
    public void getAccessToken(SignInWithTokenRequest request, AuthCallbacks cb) {
        sendSignInWithTokenRequest(request, cb);
    }

    @Override
    public void deleteUserSession(String refreshToken, AuthCallbacks cb) {
        sendSignInWithTokenRequest(new SignInWithTokenRequest(refreshToken), cb);
    }

    // Phone sign-in or re-authentication; a re-authentication creates no account (codes 23, 123).
    @Override
    public void verifyPhoneCredential(PhoneAuthCredential credential, AuthCallbacks cb) {
        answer(cb, c -> signedIn(c, backend.signInWithPhone(credential)));
    }

    @Override
    public void signInWithCustomToken(PhoneSignInRequest request, AuthCallbacks cb) {
        verifyPhoneCredential(request.token, cb);
    }

    // Link a phone to the account of an ID token (codes 24, 124).
    @Override
    public void changePassword(LinkPhoneRequest request, AuthCallbacks cb) {
        answer(cb, c -> signedIn(c, backend.linkPhone(backend.user(request.idToken),
                request.credential.verificationProof, request.credential.phoneNumber)));
    }

    @Override
    public void linkWithPhoneCredential(String idToken, PhoneAuthCredential credential, AuthCallbacks cb) {
        changePassword(new LinkPhoneRequest(idToken, credential), cb);
    }

    // Calls only the Binder stub makes.
    public void sendAuthRequest(AccountInfoRequest request, AuthCallbacks cb) {
        answer(cb, c -> c.onGetAccountInfo(backend.info(backend.user(request.idToken))));
    }

    public void sendGetAccountRequest(GetAccountRequest request, AuthCallbacks cb) {
        answer(cb, c -> c.onGetAccountInfo(backend.info(backend.user(request.idToken))));
    }

    public void sendReloadRequest(ReloadRequest request, AuthCallbacks cb) {
        answer(cb, c -> c.onGetAccountInfo(backend.info(backend.user(request.idToken))));
    }

    public void sendIdTokenRequest(IdTokenRequest request, AuthCallbacks cb) {
        answer(cb, c -> c.onGetAccountInfo(backend.info(backend.user(request.info.idToken))));
    }

    public void sendMultiFactorRequest(UpdateProfileRequest request, AuthCallbacks cb) {
        answer(cb, c -> {
            AuthApi.Account account = backend.user(request.idToken);
            // Only the display name is copied onto the account, in this method and in
            // sendProfileRequest. Firebase's profile update can also set a photo URL, which is
            // never applied here.
            account.displayName = request.userInfo.displayName;
            c.onGetAccountInfo(backend.info(account));
        });
    }

    public void sendProfileRequest(ProfileRequest request, AuthCallbacks cb) {
        answer(cb, c -> {
            AuthApi.Account account = backend.user(request.idToken);
            account.displayName = request.displayName;
            c.onGetAccountInfo(backend.info(account));
        });
    }

    public void sendRecaptchaRequest(RecaptchaRequest request, AuthCallbacks cb) {
        answer(cb, c -> {
            backend.user(request.idToken);
            // Only a null or empty token is refused here, and any other string passes. The
            // Firebase backend verifies the reCAPTCHA token itself.
            if (request.recaptchaToken == null || request.recaptchaToken.isEmpty()) {
                throw new AuthApi.Failure("INVALID_RECAPTCHA_TOKEN");
            }
            c.onSuccess();
        });
    }

    public void sendOobRequest(OobRequest request, AuthCallbacks cb) {
        answer(cb, c -> c.onPasswordReset(new PasswordResetResponse(request.email, backend.sendEmailCode(request.email))));
    }

    public void sendEmailRequest(PasswordResetEmailRequest request, AuthCallbacks cb) {
        answer(cb, c -> c.onPasswordReset(new PasswordResetResponse(request.email, backend.sendEmailCode(request.email))));
    }

    public void sendPasswordRequest(SendSignInLinkRequest request, AuthCallbacks cb) {
        answer(cb, c -> c.onSignInResult(new SignInResultResponse(request.email, backend.sendSignInLink(request.email))));
    }

    public void sendEmailLinkRequest(EmailLinkRequest request, AuthCallbacks cb) {
        answer(cb, c -> signedIn(c, backend.signInWithEmailLink(request.email, request.link)));
    }

    public void sendTokenRequest(TokenRequest request, AuthCallbacks cb) {
        answer(cb, c -> signedIn(c, backend.signInWithCustomToken(request.token)));
    }

    /** Sends a verification email to the account of the ID token (codes 10, 25; the settings are not used). */
    public void processCredential(String idToken, AuthCredential settings, AuthCallbacks cb) {
        answer(cb, c -> {
            backend.sendEmailCode(backend.user(idToken).email);
            c.onSuccess();
        });
    }

    public void sendUserRequest(UserRequest request, AuthCallbacks cb) {
        processCredential(request.idToken, null, cb);
    }

    public void sendDeleteRequest(DeleteRequest request, AuthCallbacks cb) {
        answer(cb, c -> {
            backend.delete(backend.user(request.idToken));
            c.onSuccess();
        });
    }

    public void sendCustomTokenRequest(AnonymousSignInRequest request, AuthCallbacks cb) {
        answer(cb, c -> signedIn(c, backend.signUp(null, null)));
    }

    public void sendSignOutRequest(SignOutRequest request, AuthCallbacks cb) {
        answer(cb, c -> {
            backend.signOut(request.idToken);
            c.onSignOut();
        });
    }

    public void sendSmsRequest(SmsRequest request, AuthCallbacks cb) {
        answer(cb, c -> c.onStringResult(backend.sendCode(request.phoneNumber)));
    }

    public void sendProviderLookupRequest(ProviderLookupRequest request, AuthCallbacks cb) {
        answer(cb, c -> c.onUserInfo(new UserInfoResponse(request.email, String.join(",", backend.providersOf(request.email)))));
    }
}
