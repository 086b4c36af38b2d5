/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): builds the ad error for an error kind. */
package app.ads;

import com.google.android.gms.internal.ads.AdErrorKind;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static LoadFailure create(AdErrorKind kind, Object message, Object cause) {
        return new LoadFailure(kind);
    }
}
