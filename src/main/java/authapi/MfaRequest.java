/*
 * Parcelable request pairing an ID token with a phone credential, in the same two-slot layout
 * LinkPhoneRequest uses.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import auth.model.PhoneAuthCredential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Finishes a second-factor sign-in with a phone credential. */
public final class MfaRequest extends AbstractSafeParcelable {
    /**
     * f[0] is the token and f[1] is read with PhoneAuthCredential.CREATOR; writeToParcel must keep
     * idToken first and the credential second.
     */
    public static final Parcelable.Creator<MfaRequest> CREATOR = SafeParcels.creator(f -> new MfaRequest((String) f[0], (PhoneAuthCredential) f[1]), MfaRequest[]::new,
            String.class, PhoneAuthCredential.CREATOR);

    public String idToken;
    public PhoneAuthCredential credential;

    public MfaRequest(String idToken, PhoneAuthCredential credential) {
        this.idToken = idToken;
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken, credential);
    }
}
