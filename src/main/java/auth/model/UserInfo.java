package auth.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import m.b_2;

public class UserInfo extends j4.a_2 {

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
        // photoUri is derived only here: null for a null or empty photoUrl, otherwise the parsed
        // Uri. Assigning photoUrl later leaves photoUri unchanged.
        this.photoUri = TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Ids start at 2 and photoUri is not written; it can be rebuilt from photoUrl.
        int headerSize = b_2.m(out, 20293);
        b_2.h(out, 2, this.displayName, false);
        b_2.h(out, 3, this.photoUrl, false);
        b_2.q(out, 4, 4);
        out.writeInt(this.isEmailVerified ? 1 : 0);
        b_2.q(out, 5, 4);
        out.writeInt(this.isNewUser ? 1 : 0);
        b_2.v(out, headerSize);
    }


}
