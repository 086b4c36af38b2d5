/* Stand-in for the Google Mobile Ads SDK (not served; the ad service is not rebuilt): a mediation adapter for native ads. */
package com.google.android.gms.ads.mediation;

/**
 * No SDK methods here.
 */
public interface MediationNativeAdapter {
}
