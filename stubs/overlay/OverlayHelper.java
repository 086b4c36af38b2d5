/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an overlay helper and its controller. */
package overlay;

public class OverlayHelper {
    public Object controller;
}
