/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an ad's configuration values. */
package app.config;

public interface Config {
    int getInt(String key, int defaultValue);
}
