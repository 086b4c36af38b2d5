/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): work run when the ad is idle. */
package app.ads;

public interface IdleHandle {
    void onIdle();
}
