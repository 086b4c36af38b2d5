/* Stand-in for the Google Mobile Ads SDK (ad service not rebuilt): the result of initialising. */
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public class InitializationStatus {
}
