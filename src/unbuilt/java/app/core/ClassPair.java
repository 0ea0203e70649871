/*
 * Holds a key class, a value class and their TypeCodec; all three are final and set once.
 */
package app.core;

public final class ClassPair {
    public final TypeCodec codec;
    public final Class keyType;
    public final Class valueType;

    public ClassPair(Class cls, Class cls2, TypeCodec codec) {
        this.codec = codec;
        this.keyType = cls;
        this.valueType = cls2;
    }
}
