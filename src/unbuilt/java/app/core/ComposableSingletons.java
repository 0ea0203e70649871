/*
 * Holds two shared instances, one of this class and one SingletonLambda, both created once in the
 * static initializer when the class loads.
 */
package app.core;

public final class ComposableSingletons {
    public static final ComposableSingletons instance;
    public static final SingletonLambda lambdaInstance;

    static {
        ComposableSingletons composableSingletons = new ComposableSingletons();
        instance = composableSingletons;
        SingletonLambda composableLambdaInstance = new SingletonLambda();
        lambdaInstance = composableLambdaInstance;
    }
}
