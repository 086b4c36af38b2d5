/*
 * Wraps one RemoteCall operation so that each run() gets its own TaskCompletionSource and returns
 * that task.
 */
package apicall;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A call to run on a connected client: its operation sends the request and completes the task. */
public class ApiCall<A, R> {
    /**
     * Typed as Object; run() casts it to the imported Play services RemoteCall, which shadows
     * apicall.RemoteCall in this file.
     */
    private final Object operation;

    protected ApiCall(Object operation) {
        this.operation = operation;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The cast is unchecked: an operation that is not a RemoteCall fails with ClassCastException
     * here, not at build().
     */
    @SuppressWarnings("unchecked")
    public Task<R> run(A client) throws RemoteException {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        ((RemoteCall<A, TaskCompletionSource<R>>) operation).accept(client, source);
        return source.getTask();
    }

    public static class Builder {
        /** A RemoteCall taking the client and the task source. */
        public Object operation;

        public ApiCall build() {
            return new ApiCall(operation);
        }
    }
}
