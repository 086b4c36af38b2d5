/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the SDK's shared services. */
package runtime;

import app.ads.ListenerRegistry;

import com.google.android.gms.ads.internal.util.PreviewLinker;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public class ServiceHub {
    public static final ServiceHub instance = new ServiceHub();
    public final PreviewLinker previewLinker = new PreviewLinker();
    public final Clock clock = DefaultClock.getInstance();
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
}
