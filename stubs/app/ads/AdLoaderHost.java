/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad loader: its queue of initialisation events. */
package app.ads;

public class AdLoaderHost {
    public InitEventQueue initQueue;
}
