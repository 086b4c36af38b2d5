/*
 * Carries one refresh token as field 1 of a SafeParcel.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Exchanges a refresh token for a new access token. */
public final class SignInWithTokenRequest extends AbstractSafeParcelable {
    /**
     * Only id 1 is read and other ids are skipped. A parcel without id 1 builds a request whose
     * token is null.
     */
    public static final Parcelable.Creator<SignInWithTokenRequest> CREATOR = SafeParcels.creator(f -> new SignInWithTokenRequest((String) f[0]), SignInWithTokenRequest[]::new,
            String.class);

    public String refreshToken;

    public SignInWithTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, refreshToken);
    }
}
