/*
 * Carries five account strings as a SafeParcel numbered in constructor order: uid 1, email 2,
 * display name 3, phone number 4, providers 5.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The account a session belongs to. */
public class SignInDataResponse extends AbstractSafeParcelable {
    /**
     * All five kinds are String, so position alone pairs each value with its field. Any reorder
     * must change this list, the f indexes and writeToParcel together.
     */
    public static final Parcelable.Creator<SignInDataResponse> CREATOR = SafeParcels.creator(f -> new SignInDataResponse((String) f[0], (String) f[1], (String) f[2], (String) f[3], (String) f[4]), SignInDataResponse[]::new,
            String.class, String.class, String.class, String.class, String.class);

    public String uid;
    public String email;
    public String displayName;
    public String phoneNumber;
    public String providers;

    public SignInDataResponse(String uid, String email, String displayName, String phoneNumber, String providers) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.providers = providers;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, uid, email, displayName, phoneNumber, providers);
    }
}
