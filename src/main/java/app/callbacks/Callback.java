/*
 * One method: the signal describing the cancellation is passed in.
 */
package app.callbacks;

/** A cancellation callback: told when the work it guards is cancelled. */
public interface Callback {
    void cancel(Signal signal);
}
