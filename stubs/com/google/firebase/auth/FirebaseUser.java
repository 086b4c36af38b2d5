/* Stand-in for Firebase Auth (sign-in service not rebuilt; firebase-auth is not served): the signed-in user. */
package com.google.firebase.auth;

/**
 * Only uid and email here; Firebase's is abstract.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;

    protected FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
