/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an in-app preview step. */
package preview;

public interface PreviewAction {
    void perform();
}
