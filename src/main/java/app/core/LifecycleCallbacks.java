/*
 * Declares start, stop and destroy hooks for implementers to receive lifecycle events.
 */
package app.core;

public interface LifecycleCallbacks {
    void onDestroy();
    void onStart();
    void onStop();
}
