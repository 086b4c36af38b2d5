/*
 * Pairs a raw TaskCompletionSource with the FirebaseAuth instance; both are final and set once,
 * and the untyped source fits any result type.
 */
package app.auth.internal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

/** What an identity-provider token exchange finishes: the task it completes and the auth instance to sign in to. */
public class IdpTokenExchange {
    public final TaskCompletionSource taskSource;
    public final FirebaseAuth auth;

    public IdpTokenExchange(TaskCompletionSource taskSource, FirebaseAuth auth) {
        this.taskSource = taskSource;
        this.auth = auth;
    }
}
