/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the CSI reporter: queued reports (queue) are sent with the shared parameters (sharedParams). */
package com.google.android.gms.internal.ads;

import app.ads.ReportEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CsiReporter {
    public final BlockingQueue<CsiReport> queue = new LinkedBlockingQueue<>();
    public final Map<String, String> sharedParams = new LinkedHashMap<>();
    public final List<String> sent = new ArrayList<>();

    public Map<String, String> mergeParams(Map<String, String> shared, Map<String, String> own) {
        Map<String, String> all = new LinkedHashMap<>(shared);
        all.putAll(own);
        return all;
    }

    public void send(Map<String, String> params, ReportEntry entry) {
        sent.add(entry.label + params);
    }
}
