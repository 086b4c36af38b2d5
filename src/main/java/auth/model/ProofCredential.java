/*
 * Pairs a provider id with an access token as an AuthCredential; both must be non-empty, and they
 * are written to a parcel as fields 1 and 2.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ProofCredential extends AuthCredential {

    public String providerId;

    public static final Parcelable.Creator<ProofCredential> CREATOR = new ProofCredentialCreator();

    public String accessToken;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int headerSize = SafeParcelWriter.beginObjectHeader(out);
        // Ids 1 and 2 tag providerId and accessToken in the parcel; the header is closed with the
        // position returned by beginObjectHeader.
        SafeParcelWriter.writeString(out, 1, this.providerId, false);
        SafeParcelWriter.writeString(out, 2, this.accessToken, false);
        SafeParcelWriter.finishObjectHeader(out, headerSize);
    }

    public ProofCredential(String providerId, String accessToken) {
        // Each value is checked before it is stored. copy() copies through this constructor, so
        // copies are checked as well.
        Preconditions.checkNotEmpty(providerId);
        this.providerId = providerId;
        Preconditions.checkNotEmpty(accessToken);
        this.accessToken = accessToken;
    }

    @Override
    public final AuthCredential copy() {
        return new ProofCredential(this.providerId, this.accessToken);
    }
}
