/*
 * Pairs a mutable exception field with one final lock object that never changes.
 */
package completion;

/** A task's outcome as far as its failure listeners read it: the exception, under the task's lock. */
public class PendingTask {
    public final Object lock = new Object();
    public Exception exception;
}
