/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the ad response a renderer is given. */
package ads;

public class AdResponse {
}
