/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad told when it is ready. */
package app.ads;

public interface ManagedAd {
    void notifyReady();
}
