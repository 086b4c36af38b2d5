package app.auth.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * State of one phone verification session
 */
public final class VerificationState {
    public String phoneNumber;

    /**
     * A zero or negative value makes onCodeSent finish the session immediately.
     */
    public final long timeoutMillis;

    /** the list of callbacks associated with this verification flow */
    public final List<ResultCallback> callbacks;

    /** The verification id value */
    public String verificationId;

    /**
     * When a positive timeout is set and this is false, onCodeSent finishes the session without
     * scheduling a resend.
     */
    public final boolean needsVerification;

    /** True once the code has been reported as sent */
    public boolean codeSent;

    public boolean resendRequested;

    public boolean cancelled;

    public ScheduledFuture<?> refreshTask;

    public VerificationState(long timeoutMillis, boolean needsVerification) {
        // All flags start false. verificationId and refreshTask start null until set.
        codeSent = cancelled = false;
        resendRequested = false;
        this.timeoutMillis = timeoutMillis;
        this.needsVerification = needsVerification;
        callbacks = new ArrayList<>();
    }
}
