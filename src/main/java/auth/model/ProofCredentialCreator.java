/*
 * Wraps a SafeParcels reader for two string slots and builds empty arrays itself.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import authapi.SafeParcels;

/** Reads the fields ProofCredential writes, by id. */
public final class ProofCredentialCreator implements Parcelable.Creator<ProofCredential> {
    /**
     * f[0] and f[1] go in order to the ProofCredential constructor, so the class list must follow
     * its parameter order.
     */
    private final Parcelable.Creator<ProofCredential> reader = SafeParcels.creator(f -> new ProofCredential((String) f[0], (String) f[1]), ProofCredential[]::new,
            String.class, String.class);

    @Override
    public ProofCredential createFromParcel(Parcel in) {
        return reader.createFromParcel(in);
    }

    @Override
    public ProofCredential[] newArray(int size) {
        return new ProofCredential[size];
    }
}
