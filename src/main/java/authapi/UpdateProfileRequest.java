/*
 * Carries a UserInfo and an ID token as a two-field SafeParcel, with the UserInfo nested as field
 * 1 and the token as field 2.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import auth.model.UserInfo;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Sets the profile (name, photo) of the account of an ID token. */
public final class UpdateProfileRequest extends AbstractSafeParcelable {
    /**
     * Field 1 is rebuilt with UserInfo.CREATOR, so the first kind must stay a creator rather than
     * a class.
     */
    public static final Parcelable.Creator<UpdateProfileRequest> CREATOR = SafeParcels.creator(f -> new UpdateProfileRequest((UserInfo) f[0], (String) f[1]), UpdateProfileRequest[]::new,
            UserInfo.CREATOR, String.class);

    public UserInfo userInfo;
    public String idToken;

    public UpdateProfileRequest(UserInfo userInfo, String idToken) {
        this.userInfo = userInfo;
        this.idToken = idToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, userInfo, idToken);
    }
}
