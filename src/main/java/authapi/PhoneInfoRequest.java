/*
 * Carries an ID token, a phone credential and a display name as a three-field SafeParcel, with the
 * credential nested in the middle as field 2.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import auth.model.PhoneAuthCredential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Finishes the enrolment of a phone second factor. */
public final class PhoneInfoRequest extends AbstractSafeParcelable {
    /**
     * The credential is rebuilt with PhoneAuthCredential.CREATOR. The kinds and f indexes must
     * match the write order: idToken, credential, displayName.
     */
    public static final Parcelable.Creator<PhoneInfoRequest> CREATOR = SafeParcels.creator(f -> new PhoneInfoRequest((String) f[0], (PhoneAuthCredential) f[1], (String) f[2]), PhoneInfoRequest[]::new,
            String.class, PhoneAuthCredential.CREATOR, String.class);

    public String idToken;
    public PhoneAuthCredential credential;
    public String displayName;

    public PhoneInfoRequest(String idToken, PhoneAuthCredential credential, String displayName) {
        this.idToken = idToken;
        this.credential = credential;
        this.displayName = displayName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken, credential, displayName);
    }
}
