/*
 * Wraps a SafeParcels reader for one string slot and builds empty arrays itself.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import authapi.SafeParcels;

/** Reads the fields TokenCredential writes, by id. */
public final class TokenCredentialCreator implements Parcelable.Creator<TokenCredential> {
    /**
     * The single slot f[0] becomes the TokenCredential's only constructor argument.
     */
    private final Parcelable.Creator<TokenCredential> reader = SafeParcels.creator(f -> new TokenCredential((String) f[0]), TokenCredential[]::new,
            String.class);

    @Override
    public TokenCredential createFromParcel(Parcel in) {
        return reader.createFromParcel(in);
    }

    @Override
    public TokenCredential[] newArray(int size) {
        return new TokenCredential[size];
    }
}
