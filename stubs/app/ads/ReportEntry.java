/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a CSI report entry. */
package app.ads;

public class ReportEntry {
    public String label;
}
