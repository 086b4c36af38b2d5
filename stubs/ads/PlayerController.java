/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a video player controller. */
package ads;

public class PlayerController implements LoadListener {
    public PlayerCallback callback;
}
