/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): an initialisation request. */
package ads;

public class InitRequest {
    public AdapterInitializer initializer;
}
