/* Stand-in for the Google Mobile Ads SDK internals (not served; the ad service is not rebuilt): the factory of an ad holder's executors. */
package ads;

public class AdExecutorFactory {
}
