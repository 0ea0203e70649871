/*
 * Field handler registered in a static block as a chain of tags linked to Message2. Its encode
 * method always throws.
 */
package app.core;

public final class ThrowingHandler implements ProtoFieldHandler {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        Class<Message2> tag1Class = Message2.class;
        Class<Message2> tag2Class = Message2.class;
        Class<Message2> tag3Class = Message2.class;
        Class<Message2> tag4Class = Message2.class;
        Class<Message2> tag5Class = Message2.class;
        // The chain nests from tag 6 at the outside down through tags 5, 4, 3 and 2 to a ChainEnd
        // of 1 at the innermost level.
        FieldRegistry.register(FieldChain.link(Message2.class,
                FieldChain.tag(6,
                FieldChain.link(tag5Class, FieldChain.tag(5, FieldChain.link(tag4Class, FieldChain.tag(4, FieldChain.link(tag3Class, FieldChain.tag(3, FieldChain.link(tag2Class, FieldChain.tag(2, FieldChain.link(tag1Class, new ChainEnd(1)))))))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            FieldWriter2 fieldWriter = (FieldWriter2) obj2;
            // "throw null" raises a NullPointerException, so a null first argument ends in a
            // NullPointerException and any other value ends in a ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }
}
