/*
 * Holds an email and a code and moves them across Binder as a SafeParcel, with email as field 1
 * and code as field 2.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A password reset code sent to an email. */
public final class PasswordResetResponse extends AbstractSafeParcelable {
    /**
     * f[0] and f[1] must follow the write order. Both are Strings, so a swap made in one place
     * only would go unnoticed.
     */
    public static final Parcelable.Creator<PasswordResetResponse> CREATOR = SafeParcels.creator(f -> new PasswordResetResponse((String) f[0], (String) f[1]), PasswordResetResponse[]::new,
            String.class, String.class);

    public String email;
    public String code;

    public PasswordResetResponse(String email, String code) {
        this.email = email;
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, email, code);
    }
}
