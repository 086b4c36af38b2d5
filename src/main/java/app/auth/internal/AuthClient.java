/*
 * Wraps the task source an operation completes; a non-null status always wins, even if a result is
 * also given.
 */
package app.auth.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the task of one operation: with its result, or failed with the service's status; a later answer is dropped. */
public class AuthClient<R, C> {
    private final TaskCompletionSource<R> source;

    public AuthClient(AuthOperationTask<R, C> operation, TaskCompletionSource<R> source) {
        this.source = source;
    }

    /**
     * The task fails with an ApiException carrying that status; otherwise the result, possibly
     * null, is set.
     */
    public void deliver(R result, Status status) {
        if (status != null) {
            source.trySetException(new ApiException(status));
        } else {
            source.trySetResult(result);
        }
    }
}
