/*
 * Base of the parcelable credentials; its shared CREATOR can only rebuild a ProofCredential or a
 * TokenCredential, choosing by whether the second string slot is set.
 */
package auth.model;

import android.os.Parcelable;

import authapi.SafeParcels;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A credential the auth service reads; each kind writes its own fields and copies itself with copy(). */
public abstract class AuthCredential extends AbstractSafeParcelable {
    /** Reads a credential of ids 1 and 2: a provider and token pair, or a single token. */
    public static final Parcelable.Creator<AuthCredential> CREATOR = SafeParcels.creator(
            f -> f[1] != null ? new ProofCredential((String) f[0], (String) f[1]) : new TokenCredential((String) f[0]),
            AuthCredential[]::new, String.class, String.class);

    /**
     * Each kind returns a fresh instance of itself carrying the same field values.
     */
    public abstract AuthCredential copy();
}
