/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): told when a custom-template native ad is loaded. */
package app.ads;

public interface CustomAdListener {
    void onCustomAdLoaded(Object ad);
}
