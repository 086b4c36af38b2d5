/*
 * Wraps a SafeParcels reader for five slots and builds empty arrays itself.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import authapi.SafeParcels;

/** Reads the fields UserInfo writes, by id. */
public final class UserInfoCreator implements Parcelable.Creator<UserInfo> {
    /**
     * Slot 0 has no class, and the lambda never reads f[0]; the values used are f[1] to f[4], two
     * strings followed by two Booleans.
     */
    private final Parcelable.Creator<UserInfo> reader = SafeParcels.creator(f -> new UserInfo((String) f[1], (String) f[2], (Boolean) f[3], (Boolean) f[4]), UserInfo[]::new,
            null, String.class, String.class, Boolean.class, Boolean.class);

    @Override
    public UserInfo createFromParcel(Parcel in) {
        return reader.createFromParcel(in);
    }

    @Override
    public UserInfo[] newArray(int size) {
        return new UserInfo[size];
    }
}
