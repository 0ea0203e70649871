/*
 * Supplies a kotlinx list serializer whose element serializer depends on the kind given at
 * construction. Each invoke builds a new ListSerializer, so any reuse is up to the caller.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazily builds a list serializer: kind 3 for QA items, 2 and 4 for property rows (a property
 * list, tags), any other kind (5) for plain strings.
 */
public final class ListSerializerProvider implements Function0<Object> {
    public final int kind;

    public ListSerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 1, 0 and any other unlisted value all fall through to the string list.
        switch (this.kind) {
            case 3:
                return BuiltinSerializersKt.ListSerializer(QAItemSerializer.INSTANCE);
            case 2:
            case 4:
                return BuiltinSerializersKt.ListSerializer(PropertyDataSerializer.INSTANCE);
            default:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
        }
    }
}
