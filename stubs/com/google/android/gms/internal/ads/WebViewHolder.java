/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a WebView holder. */
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}
