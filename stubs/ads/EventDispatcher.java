/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): dispatches ad events to its delegate. */
package ads;

public class EventDispatcher {
    public Object delegate;
}
