/*
 * Exposes one accessor that returns the holder's NodeProvider.
 */
package app.core;

public interface NodeProviderHolder {

   NodeProvider getNodeProvider();
}
