/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad WebView. */
package app.ads;

import android.webkit.WebView;

public class WebViewWrapper {
    public WebView webView;
}
