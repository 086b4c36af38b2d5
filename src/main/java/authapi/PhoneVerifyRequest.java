/*
 * Bundles a phone number with the options for sending it a code into an eight-field SafeParcel
 * numbered in constructor order: number, timeout, two flags, then four strings.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Starts the enrolment of a phone second factor: sends a code to the number. */
public final class PhoneVerifyRequest extends AbstractSafeParcelable {
    /**
     * Kinds 2 to 4 are Long and Boolean to match the boxed primitives that are written. The casts
     * unbox them, so those fields must be present in the parcel or construction throws.
     */
    public static final Parcelable.Creator<PhoneVerifyRequest> CREATOR = SafeParcels.creator(f -> new PhoneVerifyRequest((String) f[0], (Long) f[1], (Boolean) f[2], (Boolean) f[3], (String) f[4], (String) f[5], (String) f[6], (String) f[7]), PhoneVerifyRequest[]::new,
            String.class, Long.class, Boolean.class, Boolean.class, String.class, String.class, String.class, String.class);

    public String phoneNumber;
    public long timeoutMillis;
    public boolean forceResend;
    public boolean autoRetrievalDisabled;
    public String sessionInfo;
    public String appToken;
    public String languageCode;
    public String tenantId;

    public PhoneVerifyRequest(String phoneNumber, long timeoutMillis, boolean forceResend, boolean autoRetrievalDisabled, String sessionInfo, String appToken, String languageCode, String tenantId) {
        this.phoneNumber = phoneNumber;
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
        // The argument order here fixes each field id, so it must stay in step with the kinds list
        // in CREATOR.
        SafeParcels.write(out, phoneNumber, timeoutMillis, forceResend, autoRetrievalDisabled, sessionInfo, appToken, languageCode, tenantId);
    }
}
