/*
 * Parcelable holder of one ID token, used as the nested value inside IdTokenRequest.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** An ID token to check. */
public final class IdTokenInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdTokenInfo> CREATOR = SafeParcels.creator(f -> new IdTokenInfo((String) f[0]), IdTokenInfo[]::new,
            String.class);

    public String idToken;

    public IdTokenInfo(String idToken) {
        this.idToken = idToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The single slot written here is what IdTokenInfo.CREATOR reads as f[0].
        SafeParcels.write(out, idToken);
    }
}
