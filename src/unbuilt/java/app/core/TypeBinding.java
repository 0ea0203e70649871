/*
 * Immutable pair tying a Class to a yc3 binding; the constructor takes type first.
 */
package app.core;

public final class TypeBinding {
    public final yc3 binding;
    public final Class type;

    public TypeBinding(Class type, yc3 binding) {
        this.binding = binding;
        this.type = type;
    }
}
