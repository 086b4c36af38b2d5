/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a list result of a holder. */
package com.google.android.gms.internal.ads;

public class HolderListResult {
}
