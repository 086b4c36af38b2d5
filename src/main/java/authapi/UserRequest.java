/*
 * Carries one ID token as field 1 of a SafeParcel.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Sends a verification email to the account of an ID token. */
public final class UserRequest extends AbstractSafeParcelable {
    /**
     * Any other field id in an incoming parcel is skipped. Without id 1 the token comes back null.
     */
    public static final Parcelable.Creator<UserRequest> CREATOR = SafeParcels.creator(f -> new UserRequest((String) f[0]), UserRequest[]::new,
            String.class);

    public String idToken;

    public UserRequest(String idToken) {
        this.idToken = idToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken);
    }
}
