/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the ad configuration an ad holder keeps. */
package ads;

public class AdConfig {
}
