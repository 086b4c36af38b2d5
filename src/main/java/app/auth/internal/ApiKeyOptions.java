/*
 * Holds a non-empty API key as options for the auth API. Two instances are equal when their key
 * and enabled flag match, and hashCode is built from the same two values so equal instances hash
 * alike.
 */
package app.auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

/**
 * A Firebase auth-specific extension of the GoogleApi's options object to preserve client config.
 */
public final class ApiKeyOptions extends ApiOptions {
    public final String apiKey;

    public ApiKeyOptions(String apiKey, AuthClientFactory factory) {
        // Rejects a null or empty key up front, so every constructed instance carries a usable
        // key.
        Preconditions.checkNotEmpty(apiKey, "A valid API key must be provided");
        this.apiKey = apiKey;
    }

    @NonNull
    @Override
    public final Object clone() {
        String key = this.apiKey;
        Preconditions.checkNotEmpty(key);
        return new ApiKeyOptions(key, null);
    }

    @Override
    public final int hashCode() {
        // The key's array hash gets 1 added when enabled is false, so a disabled instance hashes
        // exactly one above an enabled instance with the same key.
        return Arrays.hashCode(new Object[]{this.apiKey}) + (!enabled ? 1 : 0);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKeyOptions)) {
            return false;
        }
        ApiKeyOptions other = (ApiKeyOptions) obj;
        return Objects.equal(this.apiKey, other.apiKey) && enabled == other.enabled;
    }
}
