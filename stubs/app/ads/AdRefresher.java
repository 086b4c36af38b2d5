/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): refreshes an ad. */
package app.ads;

public interface AdRefresher {
    void refresh();
}
