/*
 * Contract for scheduling an upload of a batch at a given attempt number.
 */
package app.tasks;

import com.google.android.datatransport.runtime.TransportContext;

public interface UploadScheduler {

    void scheduleUpload(TransportContext batch, int attemptNumber);
}
