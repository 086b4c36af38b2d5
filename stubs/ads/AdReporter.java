/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the video controller made for a native ad. */
package ads;

public class AdReporter {
}
