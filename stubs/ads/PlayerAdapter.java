/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a video player adapter and its listener. */
package ads;

import com.google.android.gms.internal.ads.VideoPlayerListener;

public class PlayerAdapter {
    public VideoPlayerListener listener;
}
