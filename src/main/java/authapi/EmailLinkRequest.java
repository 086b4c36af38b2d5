/*
 * Parcelable request of three strings: email, link and tenant ID.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Signs in with an email and the sign-in link sent to it. */
public final class EmailLinkRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmailLinkRequest> CREATOR = SafeParcels.creator(f -> new EmailLinkRequest((String) f[0], (String) f[1], (String) f[2]), EmailLinkRequest[]::new,
            String.class, String.class, String.class);

    public String email;
    public String link;
    public String tenantId;

    public EmailLinkRequest(String email, String link, String tenantId) {
        this.email = email;
        this.link = link;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order email, link, tenantId must match f[0] to f[2] in CREATOR; all three are
        // strings, so a swap here would only show as mixed-up values after reading.
        SafeParcels.write(out, email, link, tenantId);
    }
}
