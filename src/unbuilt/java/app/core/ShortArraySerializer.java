/*
 * Serializes short[] values element by element under fieldTag, passing each element's index.
 * Decoding appends elements to a ShortArrayBuilder that toBuilder seeds from an existing array.
 */
package app.core;

public final class ShortArraySerializer extends ArraySerializer {
	public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortArrays.EMPTY);

	@Override
	public final int sizeOf(Object obj) {
		short[] collection = (short[]) obj;
		Intrinsics.checkNotNullParameter(collection, "<this>");
		return collection.length;
	}

	@Override
	public final void readInto(Reader decoder, int i, Object obj) {
		ShortArrayBuilder builder = (ShortArrayBuilder) obj;
		Intrinsics.checkNotNullParameter(builder, "builder");
		// The element is appended at builder.size, and size then grows by one.
		short s = decoder.readShort(this.fieldTag, i);
		ArrayBuilders.ensureUnfrozen(builder);
		int i2 = builder.size;
		builder.size = i2 + 1;
		builder.data[i2] = s;
	}

	@Override
	public final Object toBuilder(Object obj) {
		short[] collection = (short[]) obj;
		Intrinsics.checkNotNullParameter(collection, "<this>");
		ShortArrayBuilder builder = new ShortArrayBuilder();
		// The builder starts with the given array as its storage and its full length as its size
		// before capacity is requested.
		builder.data = collection;
		builder.size = collection.length;
		builder.ensureCapacity(10);
		return builder;
	}

	@Override
	public final Object newEmptyArray() {
		return new short[0];
	}

	@Override
	public final void writeTo(Writer encoder, Object obj, int i) {
		short[] collection = (short[]) obj;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(collection, "content");
		// Only the first i elements are written, so i = 0 writes nothing and i greater than the
		// length throws.
		for (int i2 = 0; i2 < i; i2++) {
			encoder.writeShort(this.fieldTag, i2, collection[i2]);
		}
	}

	public ShortArraySerializer(Resolved resolved) {
		super(resolved);
	}
}
