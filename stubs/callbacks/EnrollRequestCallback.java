/* Stand-in for the sign-in service's handler that finishes a phone second-factor enrolment (not rebuilt). */
package callbacks;

import app.auth.internal.AuthApi;
import app.auth.internal.AuthApiClient;
import app.auth.internal.ClientListener;
import app.auth.internal.ResultCallback;
import app.tasks.MfaEnrollRequest;

import errors.StatusCodes;

import org.json.JSONObject;

public class EnrollRequestCallback<T> implements ClientListener {
    private final AuthApiClient client;
    private final MfaEnrollRequest request;
    private final ResultCallback callback;

    public EnrollRequestCallback(AuthApiClient client, MfaEnrollRequest request, ResultCallback callback) {
        this.client = client;
        this.request = request;
        this.callback = callback;
    }

    /** The ID token checked out: the code of the request's body proves the phone, which becomes a second factor. */
    @Override
    public void onSuccess(Object uid) {
        try {
            JSONObject info = new JSONObject(request.getOperationName()).getJSONObject("phoneVerificationInfo");
            String phone = client.api.checkCode(info.optString("sessionInfo", null), info.optString("code", null));
            client.api.addSecondFactor((String) uid, phone);
        } catch (AuthApi.Failure e) {
            onFailure(e.code);
            return;
        } catch (Exception e) {
            onFailure("INVALID_REQUEST");
            return;
        }
        client.api.answerSignedIn((String) uid, callback);
    }

    @Override
    public void onFailure(String errorCode) {
        callback.onError(StatusCodes.toStatus(errorCode));
    }
}
