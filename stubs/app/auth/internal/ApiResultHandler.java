/* Stand-in for the sign-in service's handler of a second-factor sign-in response (not rebuilt). */
package app.auth.internal;

import errors.StatusCodes;

public class ApiResultHandler implements ApiCallback {
    private final AuthApiClient client;
    private final ResultCallback callback;

    public ApiResultHandler(AuthApiClient client, ResultCallback callback, int kind) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object uid) {
        client.api.answerSignedIn((String) uid, callback);
    }

    @Override
    public void onFailure(String errorCode) {
        callback.onError(StatusCodes.toStatus(errorCode));
    }
}
