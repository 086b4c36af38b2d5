/*
 * A Volley string request that sends a fixed GraphQL query for upcoming and not-started cricket
 * matches, with their squads and tours. The body, content type and headers are all overridden, and
 * the context argument is not stored.
 */
package app.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.belrelix.dreamteamgenerator.activity.CricketTeamsViewActivity;

import java.util.HashMap;
import java.util.Map;

public class CricketMatchesRequest extends StringRequest {

    public CricketMatchesRequest(CricketTeamsViewActivity context, int method, String url,
                                  Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Query and variables are hard-coded, so the slug is always cricket and only page 0 is
        // requested; getBytes uses the platform default charset.
        return "{\n    \"query\": \"query ShmeHomeSiteMatchQuery($slug: String!) { site(slug: $slug) {  slug name tours { id name } matches(page: 0, statuses: [NOT_STARTED, UP_COMING]) { edges { id name startTime status squads { id name shortName flagWithName { src type }} tour { id name slug } }}}}\",\n    \"variables\": {\n        \"slug\": \"cricket\"\n    }\n}".getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Sent as request headers alongside the type returned by getBodyContentType.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "*/*");
        headers.put("content-type", "application/json");
        return headers;
    }
}
