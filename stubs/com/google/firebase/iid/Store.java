/* Stand-in for Firebase Instance ID (firebase-iid is not served): the token store in shared preferences. */
package com.google.firebase.iid;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class Store {
    public final SharedPreferences preferences;

    public Store(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The key of a token: instance id, authorized entity and scope. */
    public String createTokenKey(String id, String authorizedEntity, String scope) {
        return id + "|T|" + authorizedEntity + "|" + scope;
    }

    public static final class Token {
        private Token() {
        }

        /** A stored token entry: the token, the app version it was issued for and when; null if it cannot be written. */
        public static String encode(String token, String appVersion, long timestamp) {
            try {
                return new JSONObject().put("token", token).put("appVersion", appVersion).put("timestamp", timestamp).toString();
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
