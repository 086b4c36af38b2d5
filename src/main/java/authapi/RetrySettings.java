/*
 * Keeps only the hash given to the constructor and turns it into a one-entry JSON object on each
 * toJson call.
 */
package authapi;

import json.JsonMap;

import org.json.JSONObject;

/** Auto-retrieval settings sent with a code request: the app signature hash the SMS must carry. */
public final class RetrySettings {
    public final String appHash;

    public RetrySettings(String appHash, int version) {
        this.appHash = appHash;
    }

    public JSONObject toJson() {
        return new JsonMap().put("appSignatureHash", appHash);
    }
}
