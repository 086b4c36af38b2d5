package app.crypto;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link PhoneVerifyRequest} back from the SafeParcel fields it writes (1 to 9).
 */
public final class PhoneVerifyRequestCreator implements Parcelable.Creator<PhoneVerifyRequest> {
    @Override
    public PhoneVerifyRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null, tag = null, label = null, token = null, secret = null;
        long timestamp = 0;
        boolean enabled = false, locked = false, verified = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: id = SafeParcelReader.createString(parcel, header); break;
                case 2: tag = SafeParcelReader.createString(parcel, header); break;
                case 3: label = SafeParcelReader.createString(parcel, header); break;
                case 4: timestamp = SafeParcelReader.readLong(parcel, header); break;
                case 5: enabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 6: locked = SafeParcelReader.readBoolean(parcel, header); break;
                case 7: token = SafeParcelReader.createString(parcel, header); break;
                case 8: secret = SafeParcelReader.createString(parcel, header); break;
                case 9: verified = SafeParcelReader.readBoolean(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PhoneVerifyRequest(id, tag, label, timestamp, enabled, locked, token, secret, verified);
    }

    @Override
    public PhoneVerifyRequest[] newArray(int size) {
        return new PhoneVerifyRequest[size];
    }
}
