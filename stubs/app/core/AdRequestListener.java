// Stand-in for the ads SDK's listener of a slot request: told about each ad the request loaded.
package app.core;

/**
 * Stand-in for the ads SDK's listener of a slot request: told about each ad the request loaded. The
 * ads stand-in loads none, so it is never called.
 */
public interface AdRequestListener {
    void onAdLoaded(AdAdapter ad);
}
