/*
 * Carries an ID token and a reCAPTCHA token as a two-field SafeParcel, with the ID token first.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Checks a reCAPTCHA token for the account of an ID token. */
public final class RecaptchaRequest extends AbstractSafeParcelable {
    /**
     * Both are Strings, so a mismatched order between this list, the f indexes and writeToParcel
     * would exchange the two tokens without any error.
     */
    public static final Parcelable.Creator<RecaptchaRequest> CREATOR = SafeParcels.creator(f -> new RecaptchaRequest((String) f[0], (String) f[1]), RecaptchaRequest[]::new,
            String.class, String.class);

    public String idToken;
    public String recaptchaToken;

    public RecaptchaRequest(String idToken, String recaptchaToken) {
        this.idToken = idToken;
        this.recaptchaToken = recaptchaToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken, recaptchaToken);
    }
}
