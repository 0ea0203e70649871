package app.core;

/**
 * Function with a single argument.
 */
public interface Invokable extends FunctionBase {
    Object invoke(Object obj);
}
