package authapi;

import org.json.JSONException;
import org.json.JSONObject;

/** Auto-retrieval settings sent with a code request: the app signature hash the SMS must carry. */
public final class RetrySettings {
    public final String appHash;
    public final int version;

    public RetrySettings(String appHash, int version) {
        this.appHash = appHash;
        this.version = version;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("appSignatureHash", appHash);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
