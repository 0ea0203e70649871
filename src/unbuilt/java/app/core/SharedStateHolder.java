/*
 * Singleton that holds SharedState.DEFAULT; constructing it also creates the LazySingleton
 * instance when none exists yet.
 */
package app.core;

public final class SharedStateHolder {
    public static final SharedStateHolder INSTANCE = new SharedStateHolder();
    public final SharedState state;

    public SharedStateHolder() {
        SharedState initial = SharedState.DEFAULT;
        if (LazySingleton.instance == null) {
            LazySingleton.instance = new LazySingleton(1);
        }
        this.state = initial;
    }
}
