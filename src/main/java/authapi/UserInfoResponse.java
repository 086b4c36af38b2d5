/*
 * Carries an email and a providers string as a two-field SafeParcel, with the email as field 1 and
 * providers as field 2.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The sign-in providers of an email. */
public final class UserInfoResponse extends AbstractSafeParcelable {
    /**
     * Both are Strings, so only their order keeps them apart across this list, the f indexes and
     * writeToParcel.
     */
    public static final Parcelable.Creator<UserInfoResponse> CREATOR = SafeParcels.creator(f -> new UserInfoResponse((String) f[0], (String) f[1]), UserInfoResponse[]::new,
            String.class, String.class);

    public String email;
    public String providers;

    public UserInfoResponse(String email, String providers) {
        this.email = email;
        this.providers = providers;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, email, providers);
    }
}
