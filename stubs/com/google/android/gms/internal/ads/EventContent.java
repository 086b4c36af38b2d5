/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an event: its parameters and the sink they go to. */
package com.google.android.gms.internal.ads;

import java.util.Map;

public class EventContent {
    public Map<String, String> params;
    public Object sink;
}
