/*
 * Single-method callback that hands a ResultData to the implementer.
 */
package app.core;

public interface ResultListener2 {
    void onResult(ResultData result);
}
