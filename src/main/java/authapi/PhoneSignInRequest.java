/*
 * Carries a phone credential and a tenant id as a two-field SafeParcel, with the credential as
 * field 1 and the tenant id as field 2.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import auth.model.PhoneAuthCredential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Signs in or re-authenticates with a phone credential. */
public final class PhoneSignInRequest extends AbstractSafeParcelable {
    /**
     * The field named token holds a credential, not a string, and is read back with
     * PhoneAuthCredential.CREATOR as field 1.
     */
    public static final Parcelable.Creator<PhoneSignInRequest> CREATOR = SafeParcels.creator(f -> new PhoneSignInRequest((PhoneAuthCredential) f[0], (String) f[1]), PhoneSignInRequest[]::new,
            PhoneAuthCredential.CREATOR, String.class);

    public PhoneAuthCredential token;
    public String tenantId;

    public PhoneSignInRequest(PhoneAuthCredential token, String tenantId) {
        this.token = token;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, token, tenantId);
    }
}
