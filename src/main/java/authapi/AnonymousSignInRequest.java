/*
 * Parcelable request whose only value is tenantId, written and read as a single string slot.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Signs in a new anonymous account. */
public final class AnonymousSignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AnonymousSignInRequest> CREATOR = SafeParcels.creator(f -> new AnonymousSignInRequest((String) f[0]), AnonymousSignInRequest[]::new,
            String.class);

    public String tenantId;

    public AnonymousSignInRequest(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeToParcel and CREATOR each handle exactly this one slot, so adding a field means
        // extending both.
        SafeParcels.write(out, tenantId);
    }
}
