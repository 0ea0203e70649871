/*
 * Callback interface with one method that receives a result value as an untyped Object.
 */
package app.core;

public interface ResultListener {
    void onResult(Object value);
}
