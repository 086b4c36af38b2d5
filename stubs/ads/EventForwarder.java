/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): forwards messages to a target. */
package ads;

public class EventForwarder {
    public Target target;

    public interface Target {
        void deliver(String message);
    }
}
