/*
 * Builds the result intents the sign-in screen gets back from the account picker. For a chosen
 * account it takes the name from the part of the email before @ and the uid from the email's hash
 * in hex. It also forms an ID token from a base64url header and claims with an empty signature,
 * and packs all of this into a GoogleSignInAccount with a success status. Cancelling returns only
 * a status.
 */
package com.belrelix.dreamteamgenerator;

import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;

/**
 * The answers that Google's account picker (Play services, not here) hands back to the app's
 * sign-in request: an account chosen, with an ID token that names it, or the picker cancelled.
 */
public final class AccountPicker {

    private AccountPicker() {
    }

    public static Intent accountChosen(String email) {
        String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        String uid = Integer.toHexString(email.hashCode());
        String claims = "{\"sub\":\"" + uid + "\",\"email\":\"" + email + "\",\"name\":\"" + name + "\"}";
        // The token ends in a dot with nothing after it, so its third part is empty.
        String idToken = b64("{\"alg\":\"none\"}") + "." + b64(claims) + ".";
        // The expiry is an hour from now, counted in seconds.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(uid, idToken, email, name, name, null, null,
                System.currentTimeMillis() / 1000 + 3600, uid, new HashSet<Scope>());
        return new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    public static Intent cancelled() {
        return new Intent().putExtra("googleSignInStatus", new Status(12501));
    }

    private static String b64(String s) {
        // URL-safe, unwrapped and unpadded, as JWT segments are written.
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
