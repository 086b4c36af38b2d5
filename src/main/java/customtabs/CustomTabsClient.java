/*
 * Abstract base that holds a bound service's binder interface and that service's component name;
 * the protected constructor sets both, and they are never reassigned.
 */
package customtabs;

import android.content.ComponentName;

import service.ICustomTabsService;

/** A connection to a browser's Custom Tabs service. */
public abstract class CustomTabsClient {
    public final ICustomTabsService service;
    public final ComponentName componentName;

    protected CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
