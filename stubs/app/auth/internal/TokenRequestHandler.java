/* Stand-in for the sign-in service's handler that removes a second factor once the ID token checks out. */
package app.auth.internal;

import errors.StatusCodes;

public class TokenRequestHandler implements ClientListener {
    private final AuthApiClient client;
    private final String factorId;
    private final ResultCallback callback;

    public TokenRequestHandler(AuthApiClient client, String factorId, ResultCallback callback, int kind) {
        this.client = client;
        this.factorId = factorId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object uid) {
        try {
            client.api.removeSecondFactor((String) uid, factorId);
        } catch (AuthApi.Failure e) {
            onFailure(e.code);
            return;
        }
        client.api.answerSignedIn((String) uid, callback);
    }

    @Override
    public void onFailure(String errorCode) {
        callback.onError(StatusCodes.toStatus(errorCode));
    }
}
