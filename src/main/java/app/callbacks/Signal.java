package app.callbacks;

/** What a cancellation reports to its callbacks. */
public class Signal {
}
