/*
 * Parcelable request with one string slot, the ID token, written and read alone.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Deletes the account of an ID token. */
public final class DeleteRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeleteRequest> CREATOR = SafeParcels.creator(f -> new DeleteRequest((String) f[0]), DeleteRequest[]::new,
            String.class);

    /**
     * Public and mutable; whatever value it holds when writeToParcel runs is what is sent.
     */
    public String idToken;

    public DeleteRequest(String idToken) {
        this.idToken = idToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken);
    }
}
