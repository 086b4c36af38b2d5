/*
 * Sends one stored batch of events to its backend and passes the outcome to BatchUploadCallback.
 * uploadBatch first loads the batch under the guard and returns early if it is empty. It then
 * builds a BackendRequest from the event payloads and the batch extras, or uses a fatal-error
 * response when no backend is registered under the batch's backend name. The response is applied
 * in a second critical section. BatchUploadCallback reads the eventStore, scheduler and clock
 * fields directly.
 */
package app.tasks;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class EventUploader {

    public final BackendRegistry backendRegistry;

    public final EventStore eventStore;

    public final WorkScheduler scheduler;

    public final Executor executor;

    public final SynchronizationGuard guard;

    public final Clock clock;

    public final Context context;



    /**
     * attempt is handed to the callback unchanged; the callback uses attempt + 1 when it
     * reschedules after a transient error.
     */
    public void uploadBatch(TransportContext batch, int attempt){

        // Looked up before the events are loaded, but a null result is only acted on after the
        // empty check, so an unknown backend with no stored events just returns.
        final TransportBackend backend = backendRegistry.get(batch.getBackendName());

        // Load the stored events of this batch inside the guard
        final Iterable<PersistedEvent> events = guard.runCriticalSection(
                () -> eventStore.loadBatch(batch)
        );

        // For an empty batch nothing is sent and no callback runs, so no success, failure or
        // reschedule is recorded.
        if (!events.iterator().hasNext()) return;

        BackendResponse backendResponse;

        if (backend == null) {

            // No backend for this batch: the response leads to the batch being deleted
            Logging.d("Uploader", "Unknown backend for %s, deleting event batch for it...", batch);
            backendResponse = BackendResponse.fatalError();

        } else {

            // Only the event payloads are sent; the PersistedEvent wrappers stay in events so the
            // callback can mark or remove them.
            List data = new ArrayList<>();

            for (PersistedEvent event : events) {
                data.add(event.getEvent());
            }

            BackendRequest request = BackendRequest.builder().setEvents(data).setExtras(batch.getExtras()).build();
            // The send happens between the two critical sections, so the guard is not held while
            // the backend handles the request.
            backendResponse = backend.send(request);

        }

        // Apply the response inside the guard; transient errors reschedule the batch
        guard.runCriticalSection(
                new BatchUploadCallback( this, backendResponse, events, batch, attempt
                ));
    }

    public EventUploader(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler scheduler, Executor executor, SynchronizationGuard guard, Clock clock){
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
    }
}
