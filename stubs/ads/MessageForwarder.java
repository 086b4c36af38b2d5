/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): forwards messages to a handler. */
package ads;

public class MessageForwarder {
    public Target target;

    public interface Target {
        void handle(String message);
    }
}
