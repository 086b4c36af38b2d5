/*
 * Stand-in for Firebase Auth (the sign-in service is not rebuilt; firebase-auth is not served).
 * Signing in with a Google credential signs in the account that its ID token names (the JWT's
 * "sub", "email" and "name" claims) and keeps it as the current user until signOut(); a token that
 * names no account fails the task.
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {

    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        FirebaseUser user = credential instanceof GoogleAuthCredential
                ? userOf(((GoogleAuthCredential) credential).getIdToken()) : null;
        if (user == null) {
            source.setException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
        } else {
            currentUser = user;
            source.setResult(() -> user);
        }
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
    }

    private static FirebaseUser userOf(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                    StandardCharsets.UTF_8));
            String uid = claims.optString("sub", "");
            return uid.isEmpty() ? null
                    : new FirebaseUser(uid, claims.optString("email", null), claims.optString("name", null));
        } catch (Exception e) {
            return null;
        }
    }
}
