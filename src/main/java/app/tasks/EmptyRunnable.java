package app.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Stateless, so the shared INSTANCE is enough; running it only reads a static field.
 */
public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public void run() {
        // Only reads the receiver's static field.
        int value = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
