/*
 * Shared singleton subclass of HolderBase that adds no members of its own.
 */
package app.core;

public final class DefaultHolder2 extends HolderBase {
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
