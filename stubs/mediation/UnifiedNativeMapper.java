/* Stand-in for the Google Mobile Ads SDK (not served; the ad service is not rebuilt): a unified native ad mapper. */
package mediation;

public class UnifiedNativeMapper {
}
