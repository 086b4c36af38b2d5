/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the size an ad holder keeps. */
package app.ads;

public class AdSize {
}
