/*
 * Immutable holder: the base URL is fixed at construction and read through a public final field.
 */
package app.auth.internal;

/** An endpoint registered under a name in ApiEndpointRegistry: the base URL to use instead of the default. */
public final class EndpointConfig {
    public final String baseUrl;

    public EndpointConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
