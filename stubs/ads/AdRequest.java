/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the request a renderer is given (not the public AdRequest the screens build). */
package ads;

public class AdRequest {
}
