/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): initialisation state: ready once its future completes. */
package app.ads;

import java.util.concurrent.CompletableFuture;

public class InitState {
    public final CompletableFuture<Boolean> readyFuture = new CompletableFuture<>();
}
