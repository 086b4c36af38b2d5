/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): data of an ad event. */
package app.ads;

public class AdData {
}
