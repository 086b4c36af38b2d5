/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the shared client flags. */
package app.ads;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final FlagReader reader = new FlagReader();
}
