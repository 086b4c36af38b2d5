package constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds a tracked state and notifies registered listeners when it changes.
 *
 * @param <T> The type of the currently tracked constraint results.
 */
public abstract class ConstraintTracker<T> {

    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    /**
     * Guards listener changes and state updates.
     */
    public final Object mLock = new Object();

    public final Context mAppContext;

    public final TaskExecutor mTaskExecutor;

    /**
     * Holds the current state results for the tracked constraint.
     */
    public T mCurrentState;

    /**
     * A set ignores duplicate listeners, and insertion order gives a stable order for
     * notifications.
     */
    public final Set<ConstraintListener<T>> mListeners = new LinkedHashSet<>();

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // Keeps the application context rather than the caller's context.
        mAppContext = context.getApplicationContext();
        mTaskExecutor = taskExecutor;
    }

    /**
     * Starts tracking.
     */
    public abstract void startTracking();

    /**
     * Stops tracking.
     */
    public abstract void stopTracking();

    /**
     * @return The current {@code T} state.
     */
    public abstract T getState();

    /**
     * Removes {@code listener} so it no longer receives updates, and stops tracking
     * once no listeners remain.
     *
     * @param listener The listener to remove
     */
    public void removeListener(ConstraintListener<T> listener) {
        synchronized (mLock) {
            // Only removing a registered listener can stop tracking. Removing an unknown listener
            // does nothing.
            if (mListeners.remove(listener)) {
                if (mListeners.isEmpty()) {
                    // stopTracking runs while mLock is held.
                    stopTracking();
                }
            }
        }
    }


    /**
     * Sets the current {@code T} state. If this value has changed,
     * then registered listeners will be sent the new value.
     *
     * @param newState The new state
     */
    public void setState(final T newState) {
        synchronized (mLock) {
            // The reference check covers both being null. equals then catches distinct but equal
            // values. No notification is sent for null to null or for an equal value.
            if (mCurrentState != newState
                    && (mCurrentState == null || !mCurrentState.equals(newState))) {
                mCurrentState = newState;

                // The snapshot is taken under the lock, so listeners added or removed later do not
                // affect this dispatch.
                final List<ConstraintListener<T>> listenersList =
                        new ArrayList<>(mListeners);
                mTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the executor's thread, not the caller's, so it can run after
                        // setState returns.
                        for (ConstraintListener<T> listener : listenersList) {
                            listener.onConstraintChanged(newState);
                        }
                    }
                });
            }
        }
    }
}
