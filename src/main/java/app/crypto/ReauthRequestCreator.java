package app.crypto;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link ReauthRequest} back from its SafeParcel fields: 1 the name, 2 the credential request.
 */
public final class ReauthRequestCreator implements Parcelable.Creator<ReauthRequest> {
    @Override
    public ReauthRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        CredentialRequest payload = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: name = SafeParcelReader.createString(parcel, header); break;
                case 2: payload = SafeParcelReader.createParcelable(parcel, header, CredentialRequest.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ReauthRequest(name, payload);
    }

    @Override
    public ReauthRequest[] newArray(int size) {
        return new ReauthRequest[size];
    }
}
