/*
 * Checks AuthRequest in two ways: the JSON body it builds for an email and password, and what it
 * does when handed a fresh ID token from a signed-in account. The token comes from signing in
 * locally with a credential whose ID token carries only a sub claim. The callback stores whichever
 * of onResult or onError fires in one shared field, which each test reads right after the call.
 */
package customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Base64;

import app.auth.internal.ReauthEmailPasswordOperation;
import app.auth.internal.ResultCallback;

import auth.core.UserRecord;

import authapi.SignInDataResponse;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AuthRequestTest {
    /**
     * A local FirebaseAuth instance; signIn signs accounts into it, and AuthRequest reaches its
     * service through auth.service.apiClient.
     */
    private final FirebaseAuth auth = new FirebaseAuth();
    private Object answer;

    /**
     * Both callbacks overwrite answer, so only the latest outcome can be read.
     */
    private final ResultCallback callback = new ResultCallback(null, null) {
        @Override
        public void onResult(Object sessionToken, Object user) {
            answer = user;
        }

        @Override
        public void onError(Status status) {
            answer = status;
        }
    };

    private UserRecord signIn(String sub) {
        // The claims segment is Base64 that is URL-safe, unpadded and on one line, as JWT segments
        // are; the signature part after the final dot is left empty.
        String claims = Base64.encodeToString(("{\"sub\":\"" + sub + "\"}").getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        auth.signInWithCredential(new GoogleAuthCredential("e30." + claims + ".", null));
        // The account just signed in becomes the current user and is read back as its UserRecord.
        return (UserRecord) auth.getCurrentUser();
    }

    @Test
    public void theEmailBodyLeavesOutAMissingTenant() throws Exception {
        // getOperationName returns the request body as a JSON string here.
        JSONObject body = new JSONObject(new AuthRequest("ann@mail.test", "pw", null).getOperationName());
        assertEquals("ann@mail.test", body.getString("email"));
        assertEquals("pw", body.getString("password"));
        // A null tenant leaves the key out rather than writing it as null.
        assertFalse(body.has("tenantId"));
    }

    @Test
    public void aFreshIdTokenSetsTheEmailAndPasswordOfItsAccount() {
        UserRecord bob = signIn("bob");
        new AuthRequest(auth.service.apiClient, "bob@mail.test", "pw", callback).onSuccess(bob.tokenResponse);
        assertEquals("bob@mail.test", ((SignInDataResponse) answer).email);
        // Reauthenticating with the new email and password gives the same uid, which shows the
        // credentials were stored on that account.
        AuthResult reauth = (AuthResult) auth.run(new ReauthEmailPasswordOperation("bob@mail.test", "pw", null)).getResult();
        assertEquals(bob.getUid(), reauth.getUser().getUid());

        UserRecord ann = signIn("ann");
        // The second account's token with the first account's email ends in onError with status
        // 17007, not in a response.
        new AuthRequest(auth.service.apiClient, "bob@mail.test", "pw", callback).onSuccess(ann.tokenResponse);
        assertEquals(17007, ((Status) answer).getStatusCode());
    }
}
