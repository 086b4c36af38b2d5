package app.tasks;

/**
 * Stateless, so the shared INSTANCE is enough; running it does nothing.
 */
public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public void run() {
        // Nothing to do when the receiver's upload is done.
    }
}
