/*
 * Exposes a single shared ProtoFieldHandler. When the class loads, it registers a chain of
 * ProtoMessage2 entries nested five deep, with field mappings 5, 4, 3 and 2 wrapping a SchemaField
 * for field 1.
 */
package app.core;

public final class ParserRegistry implements ProtoFieldHandler {
	public static final ParserRegistry INSTANCE = new ParserRegistry();

	static {
		FormatUtil.register(FormatUtil.entry(ProtoMessage2.class, FormatUtil.fieldMapping(5, FormatUtil.entry(ProtoMessage2.class, FormatUtil.fieldMapping(4, FormatUtil.entry(ProtoMessage2.class, FormatUtil.fieldMapping(3, FormatUtil.entry(ProtoMessage2.class, FormatUtil.fieldMapping(2, FormatUtil.entry(ProtoMessage2.class, new SchemaField(1)))))))))));
	}

	@Override
	public final void encode(Object obj, Object obj2) {
		if (obj == null) {
			FieldWriter2 fieldWriter2 = (FieldWriter2) obj2;
			throw null;
		} else {
			throw new ClassCastException();
		}
	}
}
