/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a client flag: its key and default value. */
package app.ads;

public class Flag<T> {
    public final String key;
    public final T defaultValue;

    public Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
