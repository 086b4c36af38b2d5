/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): ad error kinds. */
package com.google.android.gms.internal.ads;

public enum AdErrorKind {
    NO_FILL,
    APP_ID_MISSING
}
