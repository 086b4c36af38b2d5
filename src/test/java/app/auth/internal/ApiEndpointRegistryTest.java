/*
 * Checks that an endpoint registered under an app name overrides the default for that name only.
 */
package app.auth.internal;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class ApiEndpointRegistryTest {
    /**
     * instances is static, so clearing it after each test keeps a registration from leaking into
     * other tests.
     */
    @After
    public void unregister() {
        ApiEndpointRegistry.instances.clear();
    }

    @Test
    public void aRegisteredEndpointIsUsedInsteadOfTheDefault() {
        assertEquals("https://www.googleapis.com/identitytoolkit/v3/relyingparty", ApiEndpointRegistry.getEndpoint("app"));
        ApiEndpointRegistry.instances.put("app", new EndpointConfig("http://127.0.0.1:9099/relyingparty"));
        assertEquals("http://127.0.0.1:9099/relyingparty", ApiEndpointRegistry.getEndpoint("app"));
        // Names that were never registered still get the default.
        assertEquals("https://www.googleapis.com/identitytoolkit/v3/relyingparty", ApiEndpointRegistry.getEndpoint("other"));
    }
}
