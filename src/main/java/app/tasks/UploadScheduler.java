package app.tasks;

import transport.UploadTarget;

public interface UploadScheduler {

    /**
     * Callers pass the previous attempt plus one for a retry, and 1 for a fresh follow-up upload.
     */
    void scheduleUpload(UploadTarget batch, int attemptNumber);
}
