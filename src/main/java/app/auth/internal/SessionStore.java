/*
 * Session methods are synchronized on the store. Timeouts are posted to a main-looper Handler with
 * each session's state as the token, so removing a session cancels only its own pending timeout,
 * and a timeout that fires ends its session through finishAutoRetrievalTimeout.
 */
package app.auth.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.logging.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone verification sessions running in the auth service, keyed by phone number. Each keeps the
 * callbacks waiting on it; once its code is sent it ends at once, or when auto-retrieval times out.
 */
public class SessionStore {
    public static final Logger logger = new Logger("PhoneSessions", "FirebaseAuth:");
    public final Map<String, VerificationState> sessions = new HashMap<>();
    /**
     * Runs the timeout callbacks on the main thread.
     */
    private final Handler timeouts = new Handler(Looper.getMainLooper());
    private String appHash;

    public SessionStore(String appHash) {
        this.appHash = appHash;
    }

    /** Sets the app signature hash the SMS retriever matches. */
    public void store(String appHash) {
        this.appHash = appHash;
    }

    public String getAppHash() {
        return appHash;
    }

    public synchronized boolean hasSession(String key) {
        return sessions.containsKey(key);
    }

    /** A caller joining a running session; told at once when its code was already sent. */
    public synchronized void addCallback(ResultCallback callback, String key) {
        // The key must have a running session (see hasSession); otherwise state is null and this
        // throws NullPointerException.
        VerificationState state = sessions.get(key);
        state.callbacks.add(callback);
        if (state.codeSent) {
            callback.onCodeSent(state.verificationId);
        }
    }

    /** A session that wants the code retrieved automatically waits timeoutMillis after the code is sent. */
    public synchronized void startSession(String key, ResultCallback callback, long timeoutMillis, boolean autoRetrievalDisabled) {
        VerificationState state = new VerificationState(timeoutMillis, !autoRetrievalDisabled);
        state.phoneNumber = key;
        state.callbacks.add(callback);
        sessions.put(key, state);
    }

    public synchronized void removeSession(String key) {
        // A missing key is a no-op; otherwise the state is flagged cancelled and its pending
        // timeout, posted with the state as token, is removed.
        VerificationState state = sessions.remove(key);
        if (state != null) {
            state.cancelled = true;
            timeouts.removeCallbacksAndMessages(state);
        }
    }

    /** Auto-retrieval timed out: every caller is told, with the verification id, and the session ends. */
    public synchronized void finishAutoRetrievalTimeout(String key) {
        VerificationState state = sessions.get(key);
        // A session already removed, e.g. by finishWithoutVerification, makes a late timeout a
        // no-op.
        if (state == null) {
            return;
        }
        // Each waiting caller is told before removal; removeSession re-enters the store's lock,
        // which Java allows.
        for (ResultCallback callback : state.callbacks) {
            callback.onTimeout(state.verificationId);
        }
        removeSession(key);
    }

    /** The callers were told of the sent code and want no auto-retrieval: the session ends. */
    public synchronized void finishWithoutVerification(String key) {
        removeSession(key);
    }

    public static void scheduleAutoRetrievalTimeout(SessionStore store, String key) {
        VerificationState state = store.sessions.get(key);
        // Fires at uptime now plus timeoutMillis, e.g. 1000 + 30000 = 31000 ms; uptime stops in
        // deep sleep, so the wait can run longer in wall time. The key must have a session or this
        // throws.
        store.timeouts.postAtTime(() -> store.finishAutoRetrievalTimeout(key), state,
                android.os.SystemClock.uptimeMillis() + state.timeoutMillis);
    }
}
