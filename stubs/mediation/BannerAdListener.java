/* Stand-in for the Google Mobile Ads SDK (not served; the ad service is not rebuilt): the listener a banner mediation adapter reports to. */
package mediation;

public interface BannerAdListener {
}
