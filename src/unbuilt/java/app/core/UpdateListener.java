/*
 * Callback interface with a single method that receives an UpdateEvent.
 */
package app.core;

public interface UpdateListener {
    void onUpdate(UpdateEvent event);
}
