/*
 * Each invoke builds a new list serializer chosen by kind and caches nothing, so a caller that
 * wants a single instance must keep the result.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazily builds a collection serializer: kind 7 for similar breeds, 9 for a list of strings (table
 * headers), any other kind (10) for a list of string lists (table rows).
 */
public final class CollectionSerializerProvider implements Function0<Object> {
    public final int kind;

    public CollectionSerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7:
                return BuiltinSerializersKt.ListSerializer(BreedInfoSerializer.INSTANCE);
            case 9:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            default:
                // Kind 10, like any kind other than 7 or 9, decodes rows such as [["a","b"],["c"]]
                // into a list of two string lists.
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE));
        }
    }
}
