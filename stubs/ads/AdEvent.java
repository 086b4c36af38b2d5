/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad event. */
package ads;

public class AdEvent {
}
