/*
 * Carries the nine values of a phone verification request across a Parcel in the SafeParcelable
 * layout. writeToParcel writes them under field ids 1 to 9 inside an object header. CREATOR
 * rebuilds an instance from an array of read field values, and its class list follows that same
 * order.
 */
package app.crypto;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import authapi.SafeParcels;

public final class PhoneVerifyRequest extends AbstractSafeParcelable {
    /**
     * A field value that arrives as null becomes 0L for the timestamp and false for each flag,
     * since the constructor takes primitives; the string fields stay null.
     */
    public static final Parcelable.Creator<PhoneVerifyRequest> CREATOR = SafeParcels.creator(f -> new PhoneVerifyRequest((String) f[0], (String) f[1], (String) f[2],
            f[3] == null ? 0L : (Long) f[3], f[4] != null && (Boolean) f[4], f[5] != null && (Boolean) f[5], (String) f[6], (String) f[7], f[8] != null && (Boolean) f[8]),
            PhoneVerifyRequest[]::new, String.class, String.class, String.class, Long.class, Boolean.class, Boolean.class, String.class, String.class, Boolean.class);
    public final String id;
    public final String tag;
    public final String label;
    public final long timestamp;
    public final boolean enabled;
    public final boolean locked;
    public final String token;
    public final String secret;
    public final boolean verified;
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header start is kept so finishObjectHeader can fill in the object's length after all
        // fields are written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null string is left out of the parcel rather than
        // written as a null entry.
        SafeParcelWriter.writeString(parcel, 1, this.id, false);
        SafeParcelWriter.writeString(parcel, 2, this.tag, false);
        SafeParcelWriter.writeString(parcel, 3, this.label, false);
        SafeParcelWriter.writeLong(parcel, 4, this.timestamp);
        SafeParcelWriter.writeBoolean(parcel, 5, this.enabled);
        SafeParcelWriter.writeBoolean(parcel, 6, this.locked);
        SafeParcelWriter.writeString(parcel, 7, this.token, false);
        SafeParcelWriter.writeString(parcel, 8, this.secret, false);
        SafeParcelWriter.writeBoolean(parcel, 9, this.verified);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
    public PhoneVerifyRequest(String id, String tag, String label, long timestamp, boolean enabled, boolean locked, String token, String secret, boolean verified) {
        this.id = id;
        this.tag = tag;
        this.label = label;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.locked = locked;
        this.token = token;
        this.secret = secret;
        this.verified = verified;
    }
}
