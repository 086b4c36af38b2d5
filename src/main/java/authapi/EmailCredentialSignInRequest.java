/*
 * Parcelable wrapper whose single slot carries a CredentialsRequest.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import auth.model.CredentialsRequest;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Signs in or re-authenticates with an email credential. */
public final class EmailCredentialSignInRequest extends AbstractSafeParcelable {
    /**
     * The slot is read with CredentialsRequest.CREATOR, so it always comes back as an email
     * credential with email then password, matching what CredentialsRequest writes.
     */
    public static final Parcelable.Creator<EmailCredentialSignInRequest> CREATOR = SafeParcels.creator(f -> new EmailCredentialSignInRequest((CredentialsRequest) f[0]), EmailCredentialSignInRequest[]::new,
            CredentialsRequest.CREATOR);

    public CredentialsRequest credential;

    public EmailCredentialSignInRequest(CredentialsRequest credential) {
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, credential);
    }
}
