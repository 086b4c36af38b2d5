/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the kind of a native ad. */
package ads;

public class NativeAdType {
}
