package app.model;

/**
 * The logger handed to an {@code app.receiver.StateReceiver} (Play Core's listener registry). The
 * registry only keeps it.
 */
public final class Logger {
}
