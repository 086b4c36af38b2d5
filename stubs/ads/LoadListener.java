/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a media load listener. */
package ads;

public interface LoadListener {
}
