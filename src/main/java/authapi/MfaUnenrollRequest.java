/*
 * Parcelable request of an ID token and the id of the factor to remove.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Removes a second factor from the account of an ID token. */
public final class MfaUnenrollRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MfaUnenrollRequest> CREATOR = SafeParcels.creator(f -> new MfaUnenrollRequest((String) f[0], (String) f[1]), MfaUnenrollRequest[]::new,
            String.class, String.class);

    public String idToken;
    public String factorId;

    public MfaUnenrollRequest(String idToken, String factorId) {
        this.idToken = idToken;
        this.factorId = factorId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order idToken then factorId must match f[0] and f[1] in CREATOR; both are strings,
        // so swapping them would go unnoticed until read.
        SafeParcels.write(out, idToken, factorId);
    }
}
