/*
 * Callback interface that receives a Provider2 through its single onResult method.
 */
package app.core;

public interface ResultCallback2 {

    void onResult(Provider2 provider);
}
