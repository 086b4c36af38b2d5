/*
 * Parcels an ID token with the credential to link, as safe-parcel fields 1 and 2.
 */
package app.crypto;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import authapi.CredentialRequest;
import authapi.SafeParcels;

public final class LinkCredentialRequest extends AbstractSafeParcelable {
    /**
     * The factory takes f[0] as the token and f[1] as the credential, the order of the types
     * listed after it.
     */
    public static final Parcelable.Creator<LinkCredentialRequest> CREATOR = SafeParcels.creator(f -> new LinkCredentialRequest((String) f[0], (CredentialRequest) f[1]), LinkCredentialRequest[]::new,
            String.class, CredentialRequest.CREATOR);
    public final String idToken;
    public final CredentialRequest credential;
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes a header placeholder; finishObjectHeader later fills in the object's length from
        // headerStart.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The false flag skips a null field instead of writing an empty entry.
        SafeParcelWriter.writeString(parcel, 1, this.idToken, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.credential, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
    public LinkCredentialRequest(String idToken, CredentialRequest credential) {
        this.idToken = idToken;
        this.credential = credential;
    }
}
