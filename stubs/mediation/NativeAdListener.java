/* Stand-in for the Google Mobile Ads SDK (not served; the ad service is not rebuilt): the listener a native mediation adapter reports to. */
package mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public interface NativeAdListener {
    void onNativeAdLoaded(MediationNativeAdapter adapter, UnifiedNativeMapper nativeAd);
}
