/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a mediation adapter could not be created. */
package ads;

public class AdapterCreationException extends Exception {
    public AdapterCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
