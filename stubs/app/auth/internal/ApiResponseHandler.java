/* Stand-in for the sign-in service's handler of a send-code response (not rebuilt): tells the session. */
package app.auth.internal;

import errors.StatusCodes;

public class ApiResponseHandler implements ApiCallback {
    private final ResultCallback session;

    public ApiResponseHandler(ResultCallback session, int kind) {
        this.session = session;
    }

    @Override
    public void onSuccess(Object verificationId) {
        session.onCodeSent((String) verificationId);
    }

    @Override
    public void onFailure(String errorCode) {
        session.onError(StatusCodes.toStatus(errorCode));
    }
}
