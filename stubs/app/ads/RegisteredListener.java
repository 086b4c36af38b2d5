/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a registered ad listener. */
package app.ads;

public class RegisteredListener {
}
