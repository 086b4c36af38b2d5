/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the video view: its player events, spinner and frame-grab state. */
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class u0_2 implements t0_2 {
    public final List<String> events = new ArrayList<>();
    public boolean i;
    public boolean s;
    public boolean l;
    public View r;
    public ViewGroup d;
    public Bitmap q;
    public TextureView h;
    public long g;
    public e_2 e;

    public void g(String event, String message) {
        events.add(event + ": " + message);
    }

    public void d(String event, String[] params) {
        events.add(event);
    }
}
