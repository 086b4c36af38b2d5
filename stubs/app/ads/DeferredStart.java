/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): work started later. */
package app.ads;

public interface DeferredStart {
    void start();
}
