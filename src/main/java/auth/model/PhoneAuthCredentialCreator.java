/*
 * Wraps a SafeParcels reader for seven typed slots and builds empty arrays itself.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import authapi.SafeParcels;

/** Reads the fields PhoneAuthCredential writes, by id. */
public final class PhoneAuthCredentialCreator implements Parcelable.Creator<PhoneAuthCredential> {
    /**
     * The lambda passes f[0] to f[6] in order as the seven constructor arguments, so this class
     * list and the constructor's parameter order must change together; two of the slots are
     * Boolean.
     */
    private final Parcelable.Creator<PhoneAuthCredential> reader = SafeParcels.creator(f -> new PhoneAuthCredential((String) f[0], (String) f[1], (Boolean) f[2], (String) f[3], (Boolean) f[4], (String) f[5], (String) f[6]), PhoneAuthCredential[]::new,
            String.class, String.class, Boolean.class, String.class, Boolean.class, String.class, String.class);

    @Override
    public PhoneAuthCredential createFromParcel(Parcel in) {
        return reader.createFromParcel(in);
    }

    @Override
    public PhoneAuthCredential[] newArray(int size) {
        return new PhoneAuthCredential[size];
    }
}
