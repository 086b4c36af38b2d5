/*
 * The lock is final so all users share one monitor, while the listener stays replaceable and may
 * be null.
 */
package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

/** A task's success listener, guarded by a lock so it can be cleared while a result is delivered. */
public class SuccessNotifier {
    public final Object lock = new Object();
    public OnSuccessListener listener;
}
