/*
 * Carries one email as field 1 of a SafeParcel.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Lists the sign-in providers of an email. */
public final class ProviderLookupRequest extends AbstractSafeParcelable {
    /**
     * Any field id other than 1 in an incoming parcel is skipped, and a missing email reaches the
     * constructor as null.
     */
    public static final Parcelable.Creator<ProviderLookupRequest> CREATOR = SafeParcels.creator(f -> new ProviderLookupRequest((String) f[0]), ProviderLookupRequest[]::new,
            String.class);

    public String email;

    public ProviderLookupRequest(String email) {
        this.email = email;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, email);
    }
}
