/*
 * Holds a queue of pending topic entries, plus a flag and a delay for the next sync.
 */
package topics;

import java.util.ArrayDeque;
import java.util.Queue;

/** Pending topic (un)subscriptions and whether a sync that works them off is scheduled. */
public final class TopicSubscriptionSync {
    public final Store store = new Store();
    public boolean syncScheduled;
    /**
     * Stays -1 until scheduleSync first runs, meaning no delay has been set.
     */
    public long syncDelaySeconds = -1;

    /**
     * Locks this object so the flag and the delay are written together; Store's method locks the
     * store instead.
     */
    public synchronized void scheduleSync(long delaySeconds) {
        syncScheduled = true;
        syncDelaySeconds = delaySeconds;
    }

    public static final class Store {
        public final Queue<String> pending = new ArrayDeque<>();

        public synchronized String peekPending() {
            return pending.peek();
        }
    }
}
