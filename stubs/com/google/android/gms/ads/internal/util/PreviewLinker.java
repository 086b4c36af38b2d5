/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the in-app preview linker: asks the preview server and shows the outcome. */
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class PreviewLinker {
    public final Object lock = new Object();
    public String token;
    public String status;

    public static String fetch(Context context, String url, String deviceId) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("X-Device-Id", deviceId);
            try (InputStream in = connection.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (IOException e) {
            return null;
        }
    }

    public Object buildUri(Context context, String baseUrl, String accountId, String deviceId) {
        return Uri.parse(baseUrl).buildUpon().appendQueryParameter("account_id", accountId).appendQueryParameter("device_id", deviceId).build();
    }

    public void showMessage(Context context, String message, boolean error, boolean linked) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showLinkPrompt(Context context, String accountId, String deviceId) {
        showMessage(context, "Link " + deviceId + " to " + accountId + " for creative preview.", false, false);
    }
}
