/* Stand-in for Firebase Auth (sign-in service not rebuilt; firebase-auth is not served): a Google ID token credential. */
package com.google.firebase.auth;

import android.os.Parcel;

import authapi.SafeParcels;

public class GoogleAuthCredential extends AuthCredential {
    private final String idToken;
    private final String accessToken;

    /**
     * Public here, while Firebase creates it through GoogleAuthProvider.getCredential.
     */
    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public auth.model.AuthCredential copy() {
        return new GoogleAuthCredential(idToken, accessToken);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, idToken, accessToken);
    }
}
