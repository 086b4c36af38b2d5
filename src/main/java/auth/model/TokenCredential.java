package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import m.b_2;

/**
 * Credential carrying a single token string, written under field id 1.
 */
public class TokenCredential extends AuthCredential {

    public static final Parcelable.Creator<TokenCredential> CREATOR = new TokenCredentialCreator();
    public final String token;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int headerSize = b_2.m(out, 20293);
        b_2.h(out, 1, this.token, false);
        b_2.v(out, headerSize);
    }

    public TokenCredential(String token) {
        // C() copies by calling this constructor, so every copy passes the same check.
        Preconditions.e(token);
        this.token = token;
    }

    @Override
    public final AuthCredential C() {
        return new TokenCredential(this.token);
    }
}
