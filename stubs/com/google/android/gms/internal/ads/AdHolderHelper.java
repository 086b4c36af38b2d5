/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): a helper an ad holder keeps. */
package com.google.android.gms.internal.ads;

public class AdHolderHelper {
}
