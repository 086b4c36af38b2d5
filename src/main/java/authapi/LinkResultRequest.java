package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Signs in with an email and password. */
public final class LinkResultRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LinkResultRequest> CREATOR = SafeParcels.creator(f -> new LinkResultRequest((String) f[0], (String) f[1], (String) f[2]), LinkResultRequest[]::new,
            String.class, String.class, String.class);

    public String email;
    public String password;
    public String tenantId;

    public LinkResultRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, email, password, tenantId);
    }
}
