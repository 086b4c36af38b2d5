/*
 * Pairs a replaceable failure listener with a final lock object that stays the same for the
 * notifier's whole life.
 */
package completion;

import com.google.android.gms.tasks.OnFailureListener;

/** A task's failure listener, guarded by a lock so it can be cleared while a failure is delivered. */
public class FailureNotifier {
    public final Object lock = new Object();
    public OnFailureListener listener;
}
