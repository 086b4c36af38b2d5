package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import m.b_2;

/**
 * Credential pairing a provider id with an access token, written under field ids 1 and 2.
 */
public class ProofCredential extends AuthCredential {

    public String providerId;

    public static final Parcelable.Creator<ProofCredential> CREATOR = new ProofCredentialCreator();

    public String accessToken;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int headerSize = b_2.m(out, 20293);
        b_2.h(out, 1, this.providerId, false);
        b_2.h(out, 2, this.accessToken, false);
        b_2.v(out, headerSize);
    }

    public ProofCredential(String providerId, String accessToken) {
        // Each value is checked before it is stored. C() copies through this constructor, so
        // copies are checked as well.
        Preconditions.e(providerId);
        this.providerId = providerId;
        Preconditions.e(accessToken);
        this.accessToken = accessToken;
    }

    @Override
    public final AuthCredential C() {
        return new ProofCredential(this.providerId, this.accessToken);
    }
}
