package app.auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apicall.RemoteCall;

import auth.result.AccountResponse;
import auth.result.AuthResult;
import auth.result.AuthResultImpl;

import authrequest.LinkResultRequest;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Reauth with email-password combination.
 *
 * @see AuthOperationTask
 */
public final class ReauthEmailPasswordOperation extends AuthOperationTask<Object, AuthResult> {

    public final LinkResultRequest reauthEmailRequest;

    /**
     * Email and password must be non-null and non-empty or construction fails; extra may be null.
     */
    public ReauthEmailPasswordOperation(@NonNull String email, @NonNull String password, @Nullable String extra) {
        super(2);
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.reauthEmailRequest = new LinkResultRequest(email, password, extra);
    }

    @Override
    public final RemoteCall<AuthUser, Object> createTask() {
        // The returned call dispatches through TaskCallbackDispatcher for this operation.
        RemoteCall.Builder builder = RemoteCall.builder();
        builder.call = new TaskCallbackDispatcher(this);
        return builder.build();
    }

    @Override
    public final void execute() {
        // Exactly one of result or status is passed to taskSource below, and completed is set to
        // true on both paths.
        AccountResponse result = AuthTaskUtils.fetchAccount(client, request);
        // A mismatch fails the task with status 17024
        if (currentUser.getLocaleTag().equalsIgnoreCase(result.details.locale)) {
            // The account is stored before the task is resolved, so it is already saved when the
            // result is handed out.
            callback.store(context, result);
            AuthResultImpl authResult = new AuthResultImpl(result);
            completed = true;
            taskSource.setResultOrError(authResult, null);
            return;
        }
        Status status = new Status(17024);
        completed = true;
        taskSource.setResultOrError(null, status);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailPasswordWithData";
    }
}
