/*
 * Carries an email and a link as a two-field SafeParcel, with the email as field 1 and the link as
 * field 2.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A sign-in link sent to an email. */
public final class SignInResultResponse extends AbstractSafeParcelable {
    /**
     * A field absent from the incoming parcel, such as a link that was null on the sending side,
     * reaches the constructor as null.
     */
    public static final Parcelable.Creator<SignInResultResponse> CREATOR = SafeParcels.creator(f -> new SignInResultResponse((String) f[0], (String) f[1]), SignInResultResponse[]::new,
            String.class, String.class);

    public String email;
    public String link;

    public SignInResultResponse(String email, String link) {
        this.email = email;
        this.link = link;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, email, link);
    }
}
