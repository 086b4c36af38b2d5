/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad load failure of one error kind. */
package app.ads;

import com.google.android.gms.internal.ads.AdErrorKind;

public class LoadFailure {
    public final AdErrorKind kind;

    public LoadFailure(AdErrorKind kind) {
        this.kind = kind;
    }
}
