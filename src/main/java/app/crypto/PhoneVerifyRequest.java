package app.crypto;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.DensityUtils;
import safeparcel.ParcelableBase;

public final class PhoneVerifyRequest extends ParcelableBase {
    public static final Parcelable.Creator<PhoneVerifyRequest> CREATOR = new PhoneVerifyRequestCreator();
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
        int headerStart = DensityUtils.beginObject(parcel, 20293);
        DensityUtils.writeString(parcel, 1, this.id, false);
        DensityUtils.writeString(parcel, 2, this.tag, false);
        DensityUtils.writeString(parcel, 3, this.label, false);
        DensityUtils.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.timestamp);
        DensityUtils.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        DensityUtils.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.locked ? 1 : 0);
        DensityUtils.writeString(parcel, 7, this.token, false);
        DensityUtils.writeString(parcel, 8, this.secret, false);
        DensityUtils.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.verified ? 1 : 0);
        DensityUtils.finishObject(parcel, headerStart);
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
