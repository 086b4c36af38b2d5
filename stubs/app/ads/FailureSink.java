/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): receives ad errors. */
package app.ads;

public interface FailureSink {
    void reportError(LoadFailure error);
}
