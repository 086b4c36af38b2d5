/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an event: its parameters (d) and the sink they go to (e). */
package com.google.android.gms.internal.ads;

import java.util.Map;

public class q_2 {
    public Map<String, String> d;
    public Object e;
}
