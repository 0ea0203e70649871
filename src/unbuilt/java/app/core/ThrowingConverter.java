/*
 * Singleton field handler whose convert never returns normally. A null first argument ends in a
 * NullPointerException from throw null, unless the cast of obj2 to FieldWriter2 fails first. Any
 * other first argument ends in a ClassCastException. The static block builds a nested tag chain of
 * depths 4 down to 1 once, at class load, and discards the result.
 */
package app.core;

public final class ThrowingConverter implements ProtoFieldHandler {
    public static final ThrowingConverter INSTANCE = new ThrowingConverter();

    static {
        SharedHelpers.build(
                SharedHelpers.attach(FieldProperty.class, TagChain.wrap(4,
                        SharedHelpers.attach(FieldProperty.class, TagChain.wrap(3,
                                SharedHelpers.attach(FieldProperty.class, TagChain.wrap(2,
                                        SharedHelpers.attach(FieldProperty.class, new PropertyValue(1)))))))));
    }

    @Override
    public final void convert(Object obj, Object obj2) {
        if (obj == null) {
            FieldWriter2 defaultsBuilder = (FieldWriter2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
