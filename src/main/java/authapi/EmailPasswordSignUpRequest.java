/*
 * Parcelable request of email, password and tenant ID with the same three-slot layout as the
 * sign-in request, so the type is what tells the two apart.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Creates an account with an email and password. */
public final class EmailPasswordSignUpRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmailPasswordSignUpRequest> CREATOR = SafeParcels.creator(f -> new EmailPasswordSignUpRequest((String) f[0], (String) f[1], (String) f[2]), EmailPasswordSignUpRequest[]::new,
            String.class, String.class, String.class);

    public String email;
    public String password;
    public String tenantId;

    public EmailPasswordSignUpRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Keep email, password, tenantId in the order CREATOR reads them as f[0] to f[2]; all
        // three are strings, so a swap would pass silently and only show in the values read back.
        SafeParcels.write(out, email, password, tenantId);
    }
}
