/*
 * Callback with a single method that receives an event as an untyped object.
 */
package app.core;

public interface Listener2 {
    void onEvent(Object obj);
}
