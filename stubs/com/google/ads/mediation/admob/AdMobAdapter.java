/* Stand-in for the Google Mobile Ads SDK (not served; the ad service is not rebuilt): the AdMob network's own mediation adapter. */
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

/**
 * Empty here, unlike the SDK's adapter.
 */
public class AdMobAdapter implements MediationInterstitialAdapter, MediationNativeAdapter {
}
