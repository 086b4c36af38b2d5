/*
 * Sends a fixed GraphQL query through Volley and passes the raw response text to the caller's
 * listener, or a failure to the error listener. The caller picks the HTTP method and URL. The
 * body, its JSON content type, and the Accept and content-type headers come from the overrides
 * below.
 */
package app.lineup;

import com.belrelix.dreamteamgenerator.football.FootballTeamsViewActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class FootballMatchesRequest extends StringRequest {

    public FootballMatchesRequest(FootballTeamsViewActivity footballTeamsViewActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Only page 0 of matches with status NOT_STARTED or UP_COMING is requested, for the site
        // whose slug variable is bound to "football". Every instance sends this same text.
        String body = "{\n" +
                "    \"query\": \"query ShmeHomeSiteMatchQuery($slug: String!) { site(slug: $slug) {  slug name tours { id name } matches(page: 0, statuses: [NOT_STARTED, UP_COMING]) { edges { id name startTime status squads { id name shortName flagWithName { src type }} tour { id name slug } }}}}\",\n" +
                "    \"variables\": {\n" +
                "        \"slug\": \"football\"\n" +
                "    }\n" +
                "}";

        return body.getBytes();
    }

    @Override
    public String getBodyContentType(){
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Accept", "*/*");
        params.put("content-type","application/json");
        return params;
    }

}
