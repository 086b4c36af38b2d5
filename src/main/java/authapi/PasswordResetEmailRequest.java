/*
 * Parcelable request of an email and an optional credential, written and read in that order.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import auth.model.AuthCredential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Sends a password reset email; the settings credential may be null. */
public final class PasswordResetEmailRequest extends AbstractSafeParcelable {
    /**
     * The second slot uses AuthCredential's shared CREATOR, so whatever kind was written comes
     * back as a ProofCredential or a TokenCredential, chosen by whether its second string slot is
     * set.
     */
    public static final Parcelable.Creator<PasswordResetEmailRequest> CREATOR = SafeParcels.creator(f -> new PasswordResetEmailRequest((String) f[0], (AuthCredential) f[1]), PasswordResetEmailRequest[]::new,
            String.class, AuthCredential.CREATOR);

    public String email;
    public AuthCredential credential;

    public PasswordResetEmailRequest(String email, AuthCredential credential) {
        this.email = email;
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, email, credential);
    }
}
