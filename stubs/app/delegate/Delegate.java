/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the native ad mapper's delegate that takes its media content. */
package app.delegate;

import app.ads.NativeMediaContent;

public class Delegate {
    public NativeMediaContent mediaContent;

    public void setMediaContent(NativeMediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
