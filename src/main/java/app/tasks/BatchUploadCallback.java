/*
 * Applies one backend response to the event store as a critical section run under a
 * SynchronizationGuard. A TRANSIENT_ERROR records a failure and reschedules the batch at attempt +
 * 1. Any other status records success, stores the next allowed call time when the status is OK,
 * and reschedules at attempt 1 while events for the batch remain. Two other constructors reuse the
 * same Object fields for unrelated data: one keeps a copied byte array for getPayload, the other
 * holds arrays built from a Cluster. So execute works only on instances from the EventUploader
 * constructor.
 */
package app.tasks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.internal.ads.HolderTransform;
import com.google.android.gms.internal.ads.HolderListResult;

import stats.Cluster;

import java.util.Arrays;
import java.util.List;

// Critical section that applies a backend response to the event store.
public final class BatchUploadCallback implements SynchronizationGuard.CriticalSection {
    /**
     * Typed Object so each constructor can store its own kind of value; execute casts them back to
     * the upload types.
     */
    public final Object uploader;
    public final Object batch;
    public int attempt;
    public  final Object events;
    public final Object backend;

    public BatchUploadCallback(EventUploader uploader, BackendResponse backend, Iterable events, TransportContext batch, int attempt){
        this.uploader = uploader;
        this.backend = backend;
        this.events = events;
        this.batch = batch;
        this.attempt = attempt;
    }


    @Override
    public Object execute(){
        EventUploader uploader_ = (EventUploader) this.uploader;
        BackendResponse backend = (BackendResponse) this.backend;
        Iterable events = (Iterable) this.events;
        TransportContext batch = (TransportContext) this.batch;
        int attempt = this.attempt;
        // backend.getStatus() is read again for the OK check below, so the response status has to stay the
        // same between the two calls.
        if (backend.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
            uploader_.eventStore.recordFailure(events);
            uploader_.scheduler.schedule(batch, attempt + 1);
        } else {
            // Every status other than TRANSIENT_ERROR reaches this line, fatal errors included.
            uploader_.eventStore.recordSuccess(events);
            if (backend.getStatus() == BackendResponse.Status.OK) {
                // The next allowed call time is the response's wait plus the current clock. For example,
                // 5000 plus 1,000,000 gives 1,005,000.
                uploader_.eventStore.recordNextCallTime(batch, backend.getNextRequestWaitMillis() + uploader_.clock.getTime());
            }
            // Reschedule when more events are still waiting for this batch
            if (uploader_.eventStore.hasPendingEventsFor(batch)) {
                // Uses attempt 1 rather than attempt + 1, since this branch follows a send that
                // did not fail transiently.
                uploader_.scheduler.schedule(batch, 1);
            }
        }
        return null;
    }


    /**
     * Copies payload so later writes to the caller's array don't change what getPayload returns; a
     * null payload throws at payload.length.
     */
    public BatchUploadCallback(Object uploader, byte[] payload, HolderListResult listResult, HolderTransform transform, int number) {
        this.uploader = uploader;
        this.backend = Arrays.copyOf(payload, payload.length);
        this.events = listResult;
        this.batch = transform;
        this.attempt = number;
    }


    /**
     * Builds arrays sized from values: the labels, the values, the weights, and a zero-filled int
     * array.
     */
    public BatchUploadCallback(Cluster cluster) {
        int n = cluster.values.size();
        uploader = cluster.labels.toArray(new String[n]);
        this.backend = toDoubleArray(cluster.values);
        events = toDoubleArray(cluster.weights);
        batch = new int[n];
        attempt = 0;

    }



    /**
     * An empty list gives an empty array; a null element throws NullPointerException when it is
     * unboxed.
     */
    public static double[] toDoubleArray(List<Double> list) {
        int len = list.size();
        double[] result = new double[len];
        for (int i = 0; i < len; i++) {
            result[i] = list.get(i).doubleValue();
        }
        return result;
    }

    /**
     * Returns a new copy on each call and needs an instance from the byte[] constructor, since
     * backend must hold a byte array for the cast.
     */
    public byte[] getPayload() {
        return this.backend == null ? null : Arrays.copyOf((byte[]) this.backend, ((byte[]) this.backend).length);
    }


}
