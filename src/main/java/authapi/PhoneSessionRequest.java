/*
 * Carries a phone credential, a session string and an ID token as a three-field SafeParcel, with
 * the credential first so it lands on field 1.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import auth.model.PhoneAuthCredential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Finishes a second-factor sign-in with a phone credential. */
public final class PhoneSessionRequest extends AbstractSafeParcelable {
    /**
     * A field absent from the parcel, such as a null idToken the writer left out, comes back as
     * null rather than failing.
     */
    public static final Parcelable.Creator<PhoneSessionRequest> CREATOR = SafeParcels.creator(f -> new PhoneSessionRequest((PhoneAuthCredential) f[0], (String) f[1], (String) f[2]), PhoneSessionRequest[]::new,
            PhoneAuthCredential.CREATOR, String.class, String.class);

    public PhoneAuthCredential credential;
    public String sessionInfo;
    public String idToken;

    public PhoneSessionRequest(PhoneAuthCredential credential, String sessionInfo, String idToken) {
        this.credential = credential;
        this.sessionInfo = sessionInfo;
        this.idToken = idToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, credential, sessionInfo, idToken);
    }
}
