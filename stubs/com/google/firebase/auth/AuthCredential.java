/* Stand-in for Firebase Auth (sign-in service not rebuilt; firebase-auth is not served): a credential. */
package com.google.firebase.auth;

public abstract class AuthCredential extends auth.model.AuthCredential {
}
