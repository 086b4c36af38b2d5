/*
 * Only its Builder can construct it, and that Builder's build() reads call, ignoring the inherited
 * operation field.
 */
package apicall;

/** The same call as ApiCall, built through the field name {@code call}. */
public class RemoteCall<A, R> extends ApiCall<A, R> {
    private RemoteCall(Object call) {
        super(call);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ApiCall.Builder {
        public Object call;

        @Override
        public RemoteCall build() {
            return new RemoteCall(call);
        }
    }
}
