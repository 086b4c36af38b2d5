/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): work stopped later. */
package app.ads;

public interface DeferredStop {
    void stop();
}
