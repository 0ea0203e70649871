/*
 * Looks up the datastore protobuf ExtensionRegistry class once when the class loads, and holds
 * null when that class is not on the classpath.
 */
package app.core;

public abstract class ExtensionRegistryLoader {
    public static final Class extensionRegistryClass = getExtensionRegistryLiteClass();

    private static Class getExtensionRegistryLiteClass() {
        try {
            return Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }
}
