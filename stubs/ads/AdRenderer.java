/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): a renderer, which hands each request, response and error to its delegate. */
package ads;

public class AdRenderer {
    public final Delegate delegate;

    public AdRenderer(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void render(AdRequest request, AdResponse response, AdError error) throws AdException;
    }
}
