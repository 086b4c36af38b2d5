package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Signs in a new anonymous account. */
public final class CustomTokenRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CustomTokenRequest> CREATOR = SafeParcels.creator(f -> new CustomTokenRequest((String) f[0]), CustomTokenRequest[]::new,
            String.class);

    public String tenantId;

    public CustomTokenRequest(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, tenantId);
    }
}
