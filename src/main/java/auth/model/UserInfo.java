/*
 * Describes a signed-in user's display name, photo and two flags, parsing the photo URL into a Uri
 * once at construction and writing the other four values to a parcel.
 */
package auth.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class UserInfo extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public static final Parcelable.Creator<UserInfo> CREATOR = new UserInfoCreator();

    public String displayName;
    public Uri photoUri;
    public boolean isEmailVerified;
    public boolean isNewUser;
    public String photoUrl;

    public UserInfo(String displayName, String photoUrl, boolean isEmailVerified, boolean isNewUser) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.isEmailVerified = isEmailVerified;
        this.isNewUser = isNewUser;
        // An empty or null photoUrl leaves photoUri null instead of parsing an empty Uri.
        this.photoUri = TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int headerSize = SafeParcelWriter.beginObjectHeader(out);
        // Ids run 2 to 5 and photoUri is not written; it is derived from photoUrl in the
        // constructor.
        SafeParcelWriter.writeString(out, 2, this.displayName, false);
        SafeParcelWriter.writeString(out, 3, this.photoUrl, false);
        SafeParcelWriter.writeBoolean(out, 4, this.isEmailVerified);
        SafeParcelWriter.writeBoolean(out, 5, this.isNewUser);
        SafeParcelWriter.finishObjectHeader(out, headerSize);
    }


}
