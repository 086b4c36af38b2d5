/*
 * Bundles the inputs for sending a second-factor code to an enrolled phone into a SafeParcel of
 * eight fields, numbered 1 to 8 in constructor order, with the enrolled factor nested as a
 * parcelable.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.firebase.auth.PhoneMultiFactorInfo;

/** Starts a second-factor sign-in: sends a code to the enrolled number. */
public final class PhoneCodeRequest extends AbstractSafeParcelable {
    /**
     * Field 1 is read through PhoneMultiFactorInfo.CREATOR. Fields 2 to 4 arrive boxed and the
     * casts unbox them, so a parcel must carry all three or the unboxing throws a
     * NullPointerException here.
     */
    public static final Parcelable.Creator<PhoneCodeRequest> CREATOR = SafeParcels.creator(f -> new PhoneCodeRequest((PhoneMultiFactorInfo) f[0], (Long) f[1], (Boolean) f[2], (Boolean) f[3], (String) f[4], (String) f[5], (String) f[6], (String) f[7]), PhoneCodeRequest[]::new,
            PhoneMultiFactorInfo.CREATOR, Long.class, Boolean.class, Boolean.class, String.class, String.class, String.class, String.class);

    public PhoneMultiFactorInfo credential;
    public long timeoutMillis;
    public boolean forceResend;
    public boolean autoRetrievalDisabled;
    public String sessionInfo;
    public String appToken;
    public String languageCode;
    public String tenantId;

    public PhoneCodeRequest(PhoneMultiFactorInfo credential, long timeoutMillis, boolean forceResend, boolean autoRetrievalDisabled, String sessionInfo, String appToken, String languageCode, String tenantId) {
        this.credential = credential;
        this.timeoutMillis = timeoutMillis;
        this.forceResend = forceResend;
        this.autoRetrievalDisabled = autoRetrievalDisabled;
        this.sessionInfo = sessionInfo;
        this.appToken = appToken;
        this.languageCode = languageCode;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Varargs boxes the long and the two booleans, which is how SafeParcels picks writeLong
        // and writeBoolean for them. A null string is left out of the parcel.
        SafeParcels.write(out, credential, timeoutMillis, forceResend, autoRetrievalDisabled, sessionInfo, appToken, languageCode, tenantId);
    }
}
