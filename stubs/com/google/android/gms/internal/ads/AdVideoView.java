/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the video view: its player events, spinner and frame-grab state. */
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AdVideoView implements VideoPlayerListener {
    public final List<String> events = new ArrayList<>();
    public boolean containsMutedChild;
    public boolean frameGrabbed;
    public boolean spinnerEnabled;
    public View childView;
    public ViewGroup container;
    public Bitmap spinnerFrame;
    public TextureView textureView;
    public long jankThresholdMillis;
    public CsiReport csiReport;

    public void onError(String event, String message) {
        events.add(event + ": " + message);
    }

    public void dispatchEvent(String event, String[] params) {
        events.add(event);
    }
}
