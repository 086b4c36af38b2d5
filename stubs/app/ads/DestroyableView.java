/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad view that can be destroyed. */
package app.ads;

public interface DestroyableView {
    void destroy();
}
