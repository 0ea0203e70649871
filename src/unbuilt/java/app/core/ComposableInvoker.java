package app.core;

/**
 * A function taking six arguments.
 */
public interface ComposableInvoker extends FunctionMarker {
    /**
     * The flags argument carries composer change bits for the target.
     */
    Object invokeComposable(Object receiver, LambdaTarget target, LambdaBlock block, Object extra, LambdaContext context, Integer flags);
}
