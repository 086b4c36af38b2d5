/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): one CSI report: its entry and parameters. */
package com.google.android.gms.internal.ads;

import app.ads.ReportEntry;

import java.util.LinkedHashMap;
import java.util.Map;

public class CsiReport {
    public final ReportEntry entry = new ReportEntry();
    public final Map<String, String> params = new LinkedHashMap<>();

    public ReportEntry getEntry() {
        return entry;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }
}
