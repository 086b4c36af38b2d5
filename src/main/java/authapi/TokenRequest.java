/*
 * Carries a custom token and a tenant id as a two-field SafeParcel, with the token as field 1 and
 * the tenant id as field 2.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Signs in with a custom token (the account uid it names). */
public final class TokenRequest extends AbstractSafeParcelable {
    /**
     * A null token or tenant id is left out on write and read back as null.
     */
    public static final Parcelable.Creator<TokenRequest> CREATOR = SafeParcels.creator(f -> new TokenRequest((String) f[0], (String) f[1]), TokenRequest[]::new,
            String.class, String.class);

    public String token;
    public String tenantId;

    public TokenRequest(String token, String tenantId) {
        this.token = token;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, token, tenantId);
    }
}
