package app.crypto;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.DensityUtils;
import safeparcel.ParcelableBase;

public final class ReauthRequest extends ParcelableBase {
    public static final Parcelable.Creator<ReauthRequest> CREATOR = new ReauthRequestCreator();
    public final String name;
    public final CredentialRequest payload;
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = DensityUtils.beginObject(parcel, 20293);
        DensityUtils.writeString(parcel, 1, this.name, false);
        DensityUtils.writeParcelable(parcel, 2, this.payload, flags, false);
        DensityUtils.finishObject(parcel, headerStart);
    }
    public ReauthRequest(String name, CredentialRequest payload) {
        this.name = name;
        this.payload = payload;
    }
}
