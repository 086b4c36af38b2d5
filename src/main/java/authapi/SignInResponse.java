/*
 * Carries a refresh token and an access token as a two-field SafeParcel, with the refresh token as
 * field 1.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The tokens of a session. */
public final class SignInResponse extends AbstractSafeParcelable {
    /**
     * Both are Strings, so swapping the order in one place only would exchange the tokens without
     * an error.
     */
    public static final Parcelable.Creator<SignInResponse> CREATOR = SafeParcels.creator(f -> new SignInResponse((String) f[0], (String) f[1]), SignInResponse[]::new,
            String.class, String.class);

    public String refreshToken;
    public String accessToken;

    public SignInResponse(String refreshToken, String accessToken) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, refreshToken, accessToken);
    }
}
