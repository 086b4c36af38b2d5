/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the banner view an ad holder keeps. */
package ads;

public class AdView {
}
