package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import auth.model.AuthCredential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Finishes a second-factor sign-in with a credential. */
public final class PhoneSessionRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PhoneSessionRequest> CREATOR = SafeParcels.creator(f -> new PhoneSessionRequest((AuthCredential) f[0], (String) f[1], (String) f[2]), PhoneSessionRequest[]::new,
            AuthCredential.CREATOR, String.class, String.class);

    public AuthCredential credential;
    public String sessionInfo;
    public String idToken;

    public PhoneSessionRequest(AuthCredential credential, String sessionInfo, String idToken) {
        this.credential = credential;
        this.sessionInfo = sessionInfo;
        this.idToken = idToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, credential, sessionInfo, idToken);
    }
}
