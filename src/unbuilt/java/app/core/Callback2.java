/*
 * Listener contract with notifications for start, for a result and for an error.
 */
package app.core;

public interface Callback2 {

    void onStart();

    void onResult(CallbackResult result);

    void onError(CallbackError error);
}
