/*
 * Final session type that passes the service and component name straight to BaseTabsSession and
 * adds no behavior.
 */
package app.core;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionImpl extends BaseTabsSession {
    public CustomTabsSessionImpl(ICustomTabsService customTabsService, ComponentName componentName) {
        super(customTabsService, componentName);
    }
}
