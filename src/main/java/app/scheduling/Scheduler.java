/*
 * Declares only the nested Job callback; Scheduler itself has no methods.
 */
package app.scheduling;

/** Runs jobs; a Job is one unit of work it runs. */
public interface Scheduler {
    interface Job {
        void run();
    }
}
