/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a video player listener. */
package com.google.android.gms.internal.ads;

public interface VideoPlayerListener {
}
