/*
 * Builds a value chosen by kind, casting source and payload to the types that kind expects, so a
 * caller that pairs them wrongly gets a ClassCastException. Kind 0 creates a component through its
 * factory, handing it a container that lists the component's declared dependencies grouped by how
 * they are injected. Any other kind reads the data-collection default for a Firebase app from
 * preferences or manifest meta-data. Each get() call builds a new result; nothing is cached here.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentProvider implements Provider2 {
    public final int kind;
    public final Object source;
    public final Object payload;

    public ComponentProvider(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                RuntimeContainer runtime = (RuntimeContainer) this.source;
                ComponentSpec component = (ComponentSpec) this.payload;
                ComponentFactoryHolder factory = component.factory;
                RestrictedContainer container = new RestrictedContainer(0);
                HashSet directInjections = new HashSet<>();
                HashSet providerInjections = new HashSet<>();
                HashSet deferredInjections = new HashSet<>();
                HashSet directSetInjections = new HashSet<>();
                HashSet providerSetInjections = new HashSet<>();
                Set dependencies = component.dependencies;
                Set publishedEvents = component.publishedEvents;
                // Sort each dependency by how it is injected (direct, deferred or provider) and whether it is a set.
                for (DependencySpec dependency : (Set<DependencySpec>) dependencies) {
                    int injection = dependency.injection;
                    int type = dependency.type;
                    QualifiedType qualified = dependency.qualified;
                    if (injection == 0) {
                        if (type == 2) {
                            directSetInjections.add(qualified);
                            continue;
                        }
                        directInjections.add(qualified);
                        continue;
                    }
                    // Injection 2 goes to the deferred group whatever its type, so set-typed
                    // deferred dependencies are not split out.
                    if (injection == 2) {
                        deferredInjections.add(qualified);
                        continue;
                    }
                    // Every other injection value falls through to the provider groups; for
                    // example injection 1 with type 2 lands in providerSetInjections.
                    if (type == 2) {
                        providerSetInjections.add(qualified);
                        continue;
                    }
                    providerInjections.add(qualified);
                }
                // A component that publishes events gets EventPublisher listed among its direct
                // dependencies even if it did not declare it.
                if (!publishedEvents.isEmpty()) {
                    directInjections.add(QualifiedType.of(EventPublisher.class));
                }
                // The sets are wrapped as unmodifiable before being handed over, so the factory
                // cannot change which types the container lists.
                container.directInjections = Collections.unmodifiableSet(directInjections);
                container.providerInjections = Collections.unmodifiableSet(providerInjections);
                container.deferredInjections = Collections.unmodifiableSet(deferredInjections);
                container.directSetInjections = Collections.unmodifiableSet(directSetInjections);
                container.providerSetInjections = Collections.unmodifiableSet(providerSetInjections);
                // The runtime is set as the container's delegate before the factory runs with it.
                container.delegate = runtime;
                return factory.create(container);
            }
            default: {
                // Any kind other than 0 takes this path; source must be a Firebase app and payload
                // a Context.
                com.google.firebase.a_2 app = (com.google.firebase.a_2) this.source;
                Context context = (Context) this.payload;
                String appKey = app.f();
                EventPublisher publisher = (EventPublisher) app.d.a(EventPublisher.class);
                DataCollectionConfig config = new DataCollectionConfig();
                // Preferences are read from device-protected storage, which Android makes
                // available before the user first unlocks the device.
                Context deviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
                // One preferences file per app key, so several Firebase apps keep separate
                // settings.
                SharedPreferences sharedPreferences = deviceProtectedStorageContext.getSharedPreferences("com.google.firebase.common.prefs:" + appKey, 0);
                boolean enabled = true;
                // A value stored in preferences wins over the manifest meta-data; when neither
                // holds the key, enabled stays true.
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        PackageManager packageManager = deviceProtectedStorageContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                            // metaData to be filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(deviceProtectedStorageContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                }
                config.enabled = enabled;
                return config;
            }
        }
    }
}
