/*
 * Singleton ObjectEncoder whose static initializer registers a nested chain of SchemaTarget
 * encoder wrappers with EncoderRegistry when the class loads. The chain starts from Strategy(1)
 * and applies tags 2 through 8 in turn, each wrapped around the previous layer, so the outermost
 * layer carries tag 8.
 */
package app.core;

public final class PolymorphicRegistry implements ObjectEncoder {
	public static final PolymorphicRegistry INSTANCE = new PolymorphicRegistry();

	@Override
	public final void encode(Object obj, Object encoder) {
		if (obj == null) {
			SchemaSink sink = (SchemaSink) encoder;
			throw null;
		}

		throw new ClassCastException();
	}

	static {
		Class<SchemaTarget> c7 = SchemaTarget.class;
		Class<SchemaTarget> c6 = SchemaTarget.class;
		Class<SchemaTarget> c5 = SchemaTarget.class;
		Class<SchemaTarget> c4 = SchemaTarget.class;
		Class<SchemaTarget> c3 = SchemaTarget.class;
		Class<SchemaTarget> c2 = SchemaTarget.class;
		Class<SchemaTarget> c1 = SchemaTarget.class;
		EncoderRegistry.register(EncoderRegistry.wrap(SchemaTarget.class, Schemas.tag(8,
				EncoderRegistry.wrap(c1, Schemas.tag(7, EncoderRegistry.wrap(c2, Schemas.tag(6, EncoderRegistry.wrap(c3, Schemas.tag(5, EncoderRegistry.wrap(c4, Schemas.tag(4, EncoderRegistry.wrap(c5, Schemas.tag(3, EncoderRegistry.wrap(c6, Schemas.tag(2, EncoderRegistry.wrap(c7, new Strategy(1)))))))))))))))));
	}
}
