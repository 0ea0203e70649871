/*
 * Callback with one no-argument method that is invoked on finishing.
 */
package app.core;

public interface FinishListener {
    void onFinish();
}
