package app.auth.internal;

import com.google.android.gms.common.api.Status;

/** Answers one caller of the auth service. */
public abstract class ResultCallback {
    public abstract void onError(Status status);
}
