/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the media content of an ad. */
package com.google.android.gms.ads;

/**
 * No methods, unlike the SDK's.
 */
public interface MediaContent {
}
