/*
 * Parcelable request of three strings: email, continue URL and tenant ID.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Sends an out-of-band (password reset) email. */
public final class OobRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OobRequest> CREATOR = SafeParcels.creator(f -> new OobRequest((String) f[0], (String) f[1], (String) f[2]), OobRequest[]::new,
            String.class, String.class, String.class);

    public String email;
    public String continueUrl;
    public String tenantId;

    public OobRequest(String email, String continueUrl, String tenantId) {
        this.email = email;
        this.continueUrl = continueUrl;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order email, continueUrl, tenantId must match f[0] to f[2] in CREATOR; since all are
        // strings, a swap here would only show as mixed-up values after reading.
        SafeParcels.write(out, email, continueUrl, tenantId);
    }
}
