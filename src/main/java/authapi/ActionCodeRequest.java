package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Signs in or re-authenticates with a credential request. */
public final class ActionCodeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionCodeRequest> CREATOR = SafeParcels.creator(f -> new ActionCodeRequest((CredentialRequest) f[0]), ActionCodeRequest[]::new,
            CredentialRequest.CREATOR);

    public CredentialRequest credentialRequest;

    public ActionCodeRequest(CredentialRequest credentialRequest) {
        this.credentialRequest = credentialRequest;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, credentialRequest);
    }
}
