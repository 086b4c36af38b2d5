package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import auth.model.CredentialsRequest;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Signs in or re-authenticates with an email credential. */
public final class ActionRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionRequest> CREATOR = SafeParcels.creator(f -> new ActionRequest((CredentialsRequest) f[0]), ActionRequest[]::new,
            CredentialsRequest.CREATOR);

    public CredentialsRequest credential;

    public ActionRequest(CredentialsRequest credential) {
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, credential);
    }
}
