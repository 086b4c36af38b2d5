/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the SDK's clock. */
package core;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public class Services {
    public static final Services INSTANCE = new Services();
    public final Clock clock = DefaultClock.getInstance();
}
