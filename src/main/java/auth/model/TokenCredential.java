/*
 * Holds one non-empty token as an AuthCredential, writes it to a parcel as field 1, and copies by
 * building a new instance from the same token.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class TokenCredential extends AuthCredential {

    public static final Parcelable.Creator<TokenCredential> CREATOR = new TokenCredentialCreator();
    /**
     * Final and checked non-empty at construction, so it stays non-empty for the object's life.
     */
    public final String token;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int headerSize = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.token, false);
        SafeParcelWriter.finishObjectHeader(out, headerSize);
    }

    public TokenCredential(String token) {
        // copy() copies by calling this constructor, so every copy passes the same check.
        Preconditions.checkNotEmpty(token);
        this.token = token;
    }

    @Override
    public final AuthCredential copy() {
        return new TokenCredential(this.token);
    }
}
