/*
 * Groups the executor, event store, work scheduler and synchronization guard into one object;
 * TaskRunner's index 0 task hands this group to a MultiTypeHandler inside the guard.
 */
package app.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public  class UploadComponents {
    public final Executor executor;
    public final WorkScheduler scheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;
    /**
     * The parameter order puts eventStore before scheduler, unlike the field order.
     */
    public UploadComponents(Executor executor, EventStore eventStore, WorkScheduler scheduler, SynchronizationGuard guard){
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
