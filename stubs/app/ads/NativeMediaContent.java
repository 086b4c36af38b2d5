/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the media content of a native ad. */
package app.ads;

import com.google.android.gms.ads.MediaContent;

public class NativeMediaContent implements MediaContent {
}
