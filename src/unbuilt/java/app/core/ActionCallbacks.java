/*
 * Callback pair: one receives each CallbackEvent, the other signals dismissal.
 */
package app.core;

public interface ActionCallbacks {
    void onEvent(CallbackEvent event);

    void onDismiss();
}
