/*
 * Function type taking five untyped arguments and returning an untyped result.
 */
package app.core;

public interface FiveArgFunction extends FunctionBase {
    Object invoke(Object a, Object b, Object c, Object d, Object e);
}
