/*
 * Extends InAppUpdateProvider with setters for an ad event callback and a banner refresh callback.
 */
package app.core;

public interface AdCallbackRegistry extends InAppUpdateProvider {
    void setAdEventCallback(QrVersion callback);

    void setBannerAdRefreshCallback(Marker16 callback);
}
