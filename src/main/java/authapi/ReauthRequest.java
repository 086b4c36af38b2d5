package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Links a credential request to the account of an ID token. */
public final class ReauthRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ReauthRequest> CREATOR = SafeParcels.creator(f -> new ReauthRequest((String) f[0], (CredentialRequest) f[1]), ReauthRequest[]::new,
            String.class, CredentialRequest.CREATOR);

    public String idToken;
    public CredentialRequest credentialRequest;

    public ReauthRequest(String idToken, CredentialRequest credentialRequest) {
        this.idToken = idToken;
        this.credentialRequest = credentialRequest;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken, credentialRequest);
    }
}
