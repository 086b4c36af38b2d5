/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): a task run for an ad, which may fail with an AdException. */
package ads;

public interface AdEventListener {
    void run() throws AdException;
}
