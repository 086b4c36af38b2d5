/* Stand-in for Firebase Auth (sign-in service not rebuilt; firebase-auth is not served): a sign-in result. */
package com.google.firebase.auth;

/**
 * Lacks getAdditionalUserInfo and getCredential.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
