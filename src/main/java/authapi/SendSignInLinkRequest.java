/*
 * Carries an email, a credential and a tenant id as a three-field SafeParcel, with the credential
 * nested as field 2.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import auth.model.AuthCredential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Sends a sign-in link email. */
public final class SendSignInLinkRequest extends AbstractSafeParcelable {
    /**
     * The credential is rebuilt through AuthCredential.CREATOR. A null credential is omitted by
     * the writer and reaches the constructor as null.
     */
    public static final Parcelable.Creator<SendSignInLinkRequest> CREATOR = SafeParcels.creator(f -> new SendSignInLinkRequest((String) f[0], (AuthCredential) f[1], (String) f[2]), SendSignInLinkRequest[]::new,
            String.class, AuthCredential.CREATOR, String.class);

    public String email;
    public AuthCredential credential;
    public String tenantId;

    public SendSignInLinkRequest(String email, AuthCredential credential, String tenantId) {
        this.email = email;
        this.credential = credential;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, email, credential, tenantId);
    }
}
