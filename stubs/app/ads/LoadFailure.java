/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad load failure of one error kind. */
package app.ads;

import com.google.android.gms.internal.ads.z5_2;

public class LoadFailure {
    public final z5_2 kind;

    public LoadFailure(z5_2 kind) {
        this.kind = kind;
    }
}
