package app.tasks;

import android.content.Context;

import androidx.appcompat.widget.z_2;

import backend.BackendLookup;
import backend.UploadBackend;
import backend.UploadRequest;
import clock.TimeSource;
import com.google.android.datatransport.runtime.backends.c_2;
import guard.CriticalGuard;
import logging.Logger;
import store.EventRepository;
import store.StoredEvent;
import transport.UploadTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Uploads one batch. Events are read, and the response is applied, inside the guard; the backend
 * send in between runs outside it.
 */
public class EventUploader {

    public final BackendLookup backendRegistry;

    public final EventRepository eventStore;

    public final UploadScheduler scheduler;

    public final Executor executor;

    public final CriticalGuard guard;

    public final TimeSource clock;

    public final Context context;



    public void uploadBatch(UploadTarget batch, int attempt){

        // The backend is looked up before the events are loaded, so a missing backend is still
        // only acted on when the batch has events.
        final UploadBackend backend = backendRegistry.find(batch.getBackendName());

        // Load the stored events of this batch inside the guard
        final Iterable<StoredEvent> events = (Iterable<StoredEvent>) guard.runCritical(
                new z_2( this, batch)
        );

        // An empty batch returns before any send and schedules nothing, so no follow-up upload is
        // queued.
        if (!events.iterator().hasNext()) return;

        c_2 backendResponse;

        if (backend == null) {

            // No backend for this batch: the response leads to the batch being deleted
            Logger.debug("Uploader", "Unknown backend for %s, deleting event batch for it...", (Object) batch);
            backendResponse = c_2.a();

        } else {

            // Only the event payloads are sent; the StoredEvent wrappers stay in events so the
            // callback can mark or remove them.
            List data = new ArrayList<>();

            for (StoredEvent event : events) {
                data.add(event.getEvent());
            }

            UploadRequest request = new UploadRequest(data, batch.getData(), null);
            // The response is applied in a second, separate critical section, so the store can
            // change between loading and applying.
            backendResponse = backend.send(request);

        }

        // Apply the response inside the guard; transient errors reschedule the batch
        guard.runCritical(
                new BatchUploadCallback( this, backendResponse, events, batch, attempt
                ));
    }

    public EventUploader(Context context, BackendLookup backendRegistry, EventRepository eventStore, UploadScheduler scheduler, Executor executor, CriticalGuard guard, TimeSource clock){
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
    }
}
