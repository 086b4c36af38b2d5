/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the error a renderer throws. */
package ads;

public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }
}
