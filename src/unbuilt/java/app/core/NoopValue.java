/*
 * Exposes one shared ValueBase instance, INSTANCE, with no state or behavior of its own.
 */
package app.core;

public final class NoopValue extends ValueBase {
    public static final NoopValue INSTANCE = new NoopValue();
}
