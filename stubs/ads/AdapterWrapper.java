/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): a created mediation adapter. */
package ads;

public class AdapterWrapper {
    public final MediationAdapter adapter;

    public AdapterWrapper(MediationAdapter adapter) {
        this.adapter = adapter;
    }
}
