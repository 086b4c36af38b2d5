/* Stand-in for the Google Mobile Ads SDK (ad service not rebuilt): an error met while loading. */
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getResponseInfo.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
