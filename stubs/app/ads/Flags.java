/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): client flags read by the ad internals. */
package app.ads;

public final class Flags {
    public static final Flag<String> previewUrl = new Flag<>("gads:in_app_preview:url", "https://www.google.com/dfp/inAppPreview");
    public static final Flag<Boolean> initEvents = new Flag<>("gads:init:events", Boolean.TRUE);

    private Flags() {
    }
}
