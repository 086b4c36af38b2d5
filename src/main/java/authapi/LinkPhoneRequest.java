/*
 * Parcelable request pairing an ID token with a phone credential, written and read in that order.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import auth.model.PhoneAuthCredential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Links a phone credential to the account of an ID token. */
public final class LinkPhoneRequest extends AbstractSafeParcelable {
    /**
     * f[0] is the token string and f[1] is read with PhoneAuthCredential.CREATOR, so the
     * credential arrives whole in one nested slot; the order here must match writeToParcel.
     */
    public static final Parcelable.Creator<LinkPhoneRequest> CREATOR = SafeParcels.creator(f -> new LinkPhoneRequest((String) f[0], (PhoneAuthCredential) f[1]), LinkPhoneRequest[]::new,
            String.class, PhoneAuthCredential.CREATOR);

    public String idToken;
    public PhoneAuthCredential credential;

    public LinkPhoneRequest(String idToken, PhoneAuthCredential credential) {
        this.idToken = idToken;
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken, credential);
    }
}
