/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the error a renderer is given with a response. */
package ads;

public class AdError {
}
