/*
 * Parcelable request with a single string slot holding the ID token.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Gets the account of an ID token. */
public final class GetAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetAccountRequest> CREATOR = SafeParcels.creator(f -> new GetAccountRequest((String) f[0]), GetAccountRequest[]::new,
            String.class);

    /**
     * Public and mutable; the value held when writeToParcel runs is the one sent, and CREATOR
     * reads it back from f[0].
     */
    public String idToken;

    public GetAccountRequest(String idToken) {
        this.idToken = idToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken);
    }
}
