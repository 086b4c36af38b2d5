/*
 * Redeclares clone() abstract and public so every subclass must supply a copy; enabled starts
 * true.
 */
package app.auth.internal;

import com.google.android.gms.common.api.Api;

/** Options of the auth API; enabled is part of their identity. */
public abstract class ApiOptions implements Api.ApiOptions.HasOptions, Cloneable {
    public boolean enabled = true;

    @Override
    public abstract Object clone();
}
