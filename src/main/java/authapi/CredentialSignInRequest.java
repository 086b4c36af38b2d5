/*
 * Parcelable wrapper whose single slot holds a whole CredentialRequest.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Signs in or re-authenticates with a credential request. */
public final class CredentialSignInRequest extends AbstractSafeParcelable {
    /**
     * The inner request is read with CredentialRequest.CREATOR, so its seven values travel nested
     * inside this one slot, and any change to that layout applies here too.
     */
    public static final Parcelable.Creator<CredentialSignInRequest> CREATOR = SafeParcels.creator(f -> new CredentialSignInRequest((CredentialRequest) f[0]), CredentialSignInRequest[]::new,
            CredentialRequest.CREATOR);

    public CredentialRequest credentialRequest;

    public CredentialSignInRequest(CredentialRequest credentialRequest) {
        this.credentialRequest = credentialRequest;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, credentialRequest);
    }
}
