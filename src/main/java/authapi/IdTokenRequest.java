/*
 * Parcelable wrapper whose single slot carries an IdTokenInfo.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Checks an ID token. */
public final class IdTokenRequest extends AbstractSafeParcelable {
    /**
     * The nested value is read with IdTokenInfo.CREATOR, so the token travels one level down
     * inside this request.
     */
    public static final Parcelable.Creator<IdTokenRequest> CREATOR = SafeParcels.creator(f -> new IdTokenRequest((IdTokenInfo) f[0]), IdTokenRequest[]::new,
            IdTokenInfo.CREATOR);

    public IdTokenInfo info;

    public IdTokenRequest(IdTokenInfo info) {
        this.info = info;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, info);
    }
}
