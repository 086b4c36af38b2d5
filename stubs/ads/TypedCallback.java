/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): a callback for values of one type. */
package ads;

public interface TypedCallback<T> {
}
