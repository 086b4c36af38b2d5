package app.tasks;

import guard.CriticalGuard;
import store.EventRepository;

import java.util.concurrent.Executor;

/**
 * Holds the services that TaskRunner case 0 passes to MultiTypeHandler inside the guard.
 */
public  class UploadComponents {
    public final Executor executor;
    public final UploadScheduler scheduler;
    public final EventRepository eventStore;
    public final CriticalGuard guard;
    public UploadComponents(Executor executor, EventRepository eventStore, UploadScheduler scheduler, CriticalGuard guard){
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
