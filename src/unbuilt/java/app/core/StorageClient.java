/*
 * Client tied to a host, a Firebase app and two dependency providers. getInstance keeps one client
 * per host inside the app's storage component and creates it the first time that host is
 * requested. The constructor registers a token change listener when the app-check provider
 * supplies a value.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;

public final class StorageClient {
    public final String host;
    public final FirebaseApp firebaseApp;
    public final DependencyProvider authProvider;
    public final DependencyProvider appCheckProvider;

    public StorageClient(String host, FirebaseApp app, DependencyProvider authProvider, DependencyProvider appCheckProvider) {
        this.host = host;
        this.firebaseApp = app;
        this.authProvider = authProvider;
        this.appCheckProvider = appCheckProvider;
        // get() is called once for the check and again for the cast. The listener is added only
        // when the provider exists and returns a non-null value.
        if(appCheckProvider != null && appCheckProvider.get() != null) {
            ((TokenSourceImpl)((TokenSource)appCheckProvider.get())).addListener(new TokenChangeListener());
        }
    }

    public static StorageClient getInstance(FirebaseApp app, Uri uri) {
        // A null uri leaves host null, and that null is also used as the cache key.
        String host = null;
        if(uri != null) {
            host = uri.getHost();
        }
        // Only a host is accepted. For example, a uri with the path "/images" throws, while an
        // empty path passes.
        if(uri != null && !TextUtils.isEmpty(uri.getPath())) {
            throw new IllegalArgumentException("The storage Uri cannot contain a path element.");
        }
        StorageComponent component = (StorageComponent)app.get(StorageComponent.class);
        Checks.checkNotNull(component, "Firebase Storage component is not present.");
        // Holding the component's lock makes the lookup and the insert one step, so concurrent
        // callers asking for the same host receive the same client.
        synchronized(component) {
            StorageClient client = (StorageClient)component.instances.get(host);
            if(client == null) {
                client = new StorageClient(host, component.app, component.authProvider, component.appCheckProvider);
                component.instances.put(host, client);
            }
            return client;
        }
    }
}
