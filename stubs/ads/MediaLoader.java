/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a media loader and its load listener. */
package ads;

public class MediaLoader {
    public LoadListener listener;
}
