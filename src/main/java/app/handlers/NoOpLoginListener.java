package app.handlers;

/**
 * Shared listener that discards the result.
 */
public final class NoOpLoginListener implements n3.c_2 {

    public static final NoOpLoginListener INSTANCE = new NoOpLoginListener();

    @Override
    public final void a(n3.b_2 result) {
        // Intentionally empty
    }
}
