package app.auth.internal;

import android.text.TextUtils;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * A wrapper {@link ResultCallback} that forwards results to every callback registered for one
 * session/{@link VerificationState}.
 */
public final class PhoneCodeCallback extends ResultCallback {
    public final SessionStore manager;
    public final String sessionId;

    /**
     * Takes the wrapped callback's callback list and logger, so results reach the same targets as
     * the wrapped callback.
     */
    public PhoneCodeCallback(SessionStore manager, ResultCallback wrapped, String sessionId) {
        super(wrapped.callbacks, wrapped.logger);
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public final void onError(Status error) {
        String code = CommonStatusCodes.getStatusCodeString(error.getStatusCode());
        SessionStore.logger.e(new StringBuilder(39 + String.valueOf(code).length() + String.valueOf(error.getStatusMessage()).length())
                .append("SMS verification code request failed: ").append(code).append(" ")
                .append(error.getStatusMessage()).toString());
        // A missing session means it has already been finished or removed, so the error is dropped
        // without notifying anyone.
        VerificationState state = manager.sessions.get(sessionId);
        if (state == null) {
            return;
        }
        for (ResultCallback callback : state.callbacks) {
            callback.onError(error);
        }
        // The session is removed only after every registered callback has seen the error.
        manager.removeSession(sessionId);
    }

    @Override
    public final void onCodeSent(String verificationId) {
        SessionStore.logger.d("onCodeSent");
        VerificationState state = manager.sessions.get(sessionId);
        if (state == null) {
            return;
        }

        for (ResultCallback callback : state.callbacks) {
            callback.onCodeSent(verificationId);
        }
        // These fields are set after the callbacks run, so a callback reading the state still sees
        // the values from before the code was sent.
        state.codeSent = true;
        state.verificationId = verificationId;
        // A zero or negative timeout finishes the session at once. Otherwise a session that needs
        // no verification finishes, and only one with a phone number schedules the auto-retrieval timeout.
        if (state.timeoutMillis <= 0) {
            manager.finishAutoRetrievalTimeout(sessionId);
        } else if (!state.needsVerification) {
            manager.finishWithoutVerification(sessionId);
        } else if (!TextUtils.isEmpty(state.phoneNumber)) {
            SessionStore.scheduleAutoRetrievalTimeout(manager, sessionId);
        }
    }
}
