/*
 * Carries an ID token and a display name as a two-field SafeParcel, with the token as field 1 and
 * the name as field 2.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Sets the display name of the account of an ID token. */
public final class ProfileRequest extends AbstractSafeParcelable {
    /**
     * Both fields are Strings, so their order alone pairs them. A null name is left out when
     * written and reads back as null.
     */
    public static final Parcelable.Creator<ProfileRequest> CREATOR = SafeParcels.creator(f -> new ProfileRequest((String) f[0], (String) f[1]), ProfileRequest[]::new,
            String.class, String.class);

    public String idToken;
    public String displayName;

    public ProfileRequest(String idToken, String displayName) {
        this.idToken = idToken;
        this.displayName = displayName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken, displayName);
    }
}
