/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): receives ad events. */
package app.ads;

public interface AdListener {
    void onAdEvent(AdData adData);
}
