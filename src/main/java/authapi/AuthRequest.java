package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Looks up the account of an ID token. */
public final class AuthRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthRequest> CREATOR = SafeParcels.creator(f -> new AuthRequest((String) f[0], (String) f[1]), AuthRequest[]::new,
            String.class, String.class);

    public String idToken;
    public String tenantId;

    public AuthRequest(String idToken, String tenantId) {
        this.idToken = idToken;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken, tenantId);
    }
}
