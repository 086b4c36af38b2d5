/*
 * Email and password credential that writes both strings in order and reads them back through its
 * own CREATOR, which builds a CredentialsRequest directly.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import authapi.SafeParcels;

/** An email and password credential. */
public class CredentialsRequest extends AuthCredential {
    public static final Parcelable.Creator<CredentialsRequest> CREATOR = SafeParcels.creator(
            f -> new CredentialsRequest((String) f[0], (String) f[1]), CredentialsRequest[]::new, String.class, String.class);

    public final String email;
    public final String password;

    public CredentialsRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public AuthCredential copy() {
        // The copy is a new object holding the same two string references.
        return new CredentialsRequest(email, password);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order must match the CREATOR's slots: email is f[0] and password is f[1].
        SafeParcels.write(out, email, password);
    }
}
