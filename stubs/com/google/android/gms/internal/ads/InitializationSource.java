/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an initialisation source and its status. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class InitializationSource {
    public InitializationStatus status;
}
