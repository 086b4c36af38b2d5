/*
 * Carries an ID token and a tenant id as a two-field SafeParcel, with the ID token as field 1 and
 * the tenant id as field 2.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Ends the session of an ID token. */
public final class SignOutRequest extends AbstractSafeParcelable {
    /**
     * A null tenant id is omitted on write and comes back as null.
     */
    public static final Parcelable.Creator<SignOutRequest> CREATOR = SafeParcels.creator(f -> new SignOutRequest((String) f[0], (String) f[1]), SignOutRequest[]::new,
            String.class, String.class);

    public String idToken;
    public String tenantId;

    public SignOutRequest(String idToken, String tenantId) {
        this.idToken = idToken;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken, tenantId);
    }
}
