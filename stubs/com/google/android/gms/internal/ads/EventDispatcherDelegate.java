/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an event dispatcher delegate: its receiver gets the events. */
package com.google.android.gms.internal.ads;

import ads.AdEvent;

public class EventDispatcherDelegate {
    public Receiver receiver;

    public interface Receiver {
        void onEvent(AdEvent event);
    }
}
