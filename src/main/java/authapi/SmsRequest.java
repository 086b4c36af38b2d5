/*
 * Carries a phone number and a tenant id as a two-field SafeParcel, with the number as field 1 and
 * the tenant id as field 2.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Sends a verification code by SMS to a phone number. */
public final class SmsRequest extends AbstractSafeParcelable {
    /**
     * f[0] and f[1] follow the write order. Both are Strings, so the order alone keeps them apart.
     */
    public static final Parcelable.Creator<SmsRequest> CREATOR = SafeParcels.creator(f -> new SmsRequest((String) f[0], (String) f[1]), SmsRequest[]::new,
            String.class, String.class);

    public String phoneNumber;
    public String tenantId;

    public SmsRequest(String phoneNumber, String tenantId) {
        this.phoneNumber = phoneNumber;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, phoneNumber, tenantId);
    }
}
