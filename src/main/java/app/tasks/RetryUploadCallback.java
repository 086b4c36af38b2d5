/*
 * Critical section that reschedules a batch through the uploader's scheduler at attempt + 1,
 * recording nothing in the event store.
 */
package app.tasks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class RetryUploadCallback implements SynchronizationGuard.CriticalSection{
    public final EventUploader uploader;
    public final TransportContext batch;
    public final int attempt;
    @Override
    public Object execute(){
        // For example, attempt 3 schedules the batch as attempt 4.
        this.uploader.scheduler.schedule(this.batch, this.attempt + 1);
        return null;
    }

    public RetryUploadCallback(EventUploader uploader, TransportContext batch,  int attempt){
        this.uploader = uploader;
        this.batch = batch;
        this.attempt =  attempt;
    }
}
