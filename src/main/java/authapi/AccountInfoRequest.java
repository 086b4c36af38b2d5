/*
 * Parcelable request holding an ID token and a tenant ID; writeToParcel and CREATOR both use the
 * order idToken then tenantId, so the two must change together.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Looks up the account of an ID token. */
public final class AccountInfoRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfoRequest> CREATOR = SafeParcels.creator(f -> new AccountInfoRequest((String) f[0], (String) f[1]), AccountInfoRequest[]::new,
            String.class, String.class);

    /**
     * Fields are public and mutable, so they can be changed after construction and before the
     * request is written.
     */
    public String idToken;
    public String tenantId;

    public AccountInfoRequest(String idToken, String tenantId) {
        this.idToken = idToken;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken, tenantId);
    }
}
