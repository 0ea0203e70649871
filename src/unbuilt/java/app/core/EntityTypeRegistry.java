/*
 * Singleton ProtoFieldHandler. Its static initializer registers a chain of tagged serializers
 * numbered 1 to 11 on SchemaTarget and passes the result to FormatUtil.finish. validate never
 * returns normally: a null first argument throws NullPointerException and any other value throws
 * ClassCastException.
 */
package app.core;

public final class EntityTypeRegistry implements ProtoFieldHandler {
    public static final EntityTypeRegistry INSTANCE = new EntityTypeRegistry();

    @Override
    public final void validate(Object obj, Object obj2) {
        if (obj == null) {
            // The cast runs before throw null, so a second argument that is not a FieldWriter
            // throws ClassCastException instead.
            FieldWriter writer = (FieldWriter) obj2;
            // throw null raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<SchemaTarget> cls1 = SchemaTarget.class;
        Class<SchemaTarget> cls2 = SchemaTarget.class;
        Class<SchemaTarget> cls3 = SchemaTarget.class;
        Class<SchemaTarget> cls4 = SchemaTarget.class;
        Class<SchemaTarget> cls5 = SchemaTarget.class;
        Class<SchemaTarget> cls6 = SchemaTarget.class;
        Class<SchemaTarget> cls7 = SchemaTarget.class;
        Class<SchemaTarget> cls8 = SchemaTarget.class;
        Class<SchemaTarget> cls9 = SchemaTarget.class;
        Class<SchemaTarget> cls10 = SchemaTarget.class;
        // Evaluation runs from the inside out. attach(cls1, new Strategy(1)) happens first, then
        // each tagged(k, ...) wraps the previous result, giving tags 1 through 11 with 11
        // outermost. Every cls local is SchemaTarget.class, so all eleven attachments target the
        // same class.
        FormatUtil.finish(FormatUtil.attach(SchemaTarget.class,
                SerializerFactory.tagged(11,
                FormatUtil.attach(cls10,
                SerializerFactory.tagged(10,
                FormatUtil.attach(cls9,
                SerializerFactory.tagged(9,
                FormatUtil.attach(cls8,
                SerializerFactory.tagged(8,
                FormatUtil.attach(cls7,
                SerializerFactory.tagged(7,
                FormatUtil.attach(cls6,
                SerializerFactory.tagged(6,
                FormatUtil.attach(cls5,
                SerializerFactory.tagged(5,
                FormatUtil.attach(cls4,
                SerializerFactory.tagged(4,
                FormatUtil.attach(cls3,
                SerializerFactory.tagged(3,
                FormatUtil.attach(cls2,
                SerializerFactory.tagged(2,
                FormatUtil.attach(cls1, new Strategy(1)))))))))))))))))))))));
    }
}
