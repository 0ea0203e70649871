/*
 * Describes a chemical composition component, serialized as chemical_composition, made of a
 * required title and a required list of composition strings. The static childSerializers array
 * supplies the list serializer lazily at index 1, the same index writeSelf uses for the
 * compositions element. Index 0 stays null because the title is written with the plain string
 * encoder. The label is built only from the compositions, not the title.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

import app.core.ChemicalCompositionCompanion;
import app.core.ChemicalCompositionSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.CompositionFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@SerialName("chemical_composition")
@Serializable
public final class ChemicalComposition implements ComponentData {
    public static final ChemicalCompositionCompanion Companion = new ChemicalCompositionCompanion();
    /**
     * PUBLICATION mode lets several threads run the initializer at once and keeps the first
     * result. Each run builds an equivalent list-of-strings serializer.
     */
    public static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
    private final List<String> compositions;
    private final String title;

    // Deserialization constructor: the bits of i mark which fields were present.
    public ChemicalComposition(int i, String title, List compositions) {
        // Both bits 0 and 1 must be set, so a payload without title or without compositions fails
        // here rather than producing a half-filled object.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, ChemicalCompositionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.compositions = compositions;
    }

    @Override
    public final String getLabel() {
        // Items are separated by a comma and space with no prefix or postfix. The limit of -1
        // means no truncation, so the ellipsis text is not used. Each item passes through a
        // CompositionFormatter created with the argument 8 before joining.
        return CollectionsKt.joinToString(this.compositions, ", ", "", "", -1, "...", new CompositionFormatter(8));
    }

    public static final void writeSelf(ChemicalComposition chemicalComposition, CompositeEncoder encoder, SerialDescriptor descriptor) {
        encoder.encodeStringElement(descriptor, 0, chemicalComposition.title);
        // The cast is needed because the Lazy array is raw, and index 1 here must stay aligned
        // with the compositions element index.
        encoder.encodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), chemicalComposition.compositions);
    }

    public final List<String> getCompositions() {
        return this.compositions;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        return "ChemicalComposition(title=" + this.title + ", compositions=" + this.compositions + ")";
    }

    @Override
    public final int hashCode() {
        return this.compositions.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChemicalComposition)) {
            return false;
        }
        ChemicalComposition chemicalComposition = (ChemicalComposition) obj;
        if (!Intrinsics.areEqual((Object) this.title, (Object) chemicalComposition.title)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.compositions, (Object) chemicalComposition.compositions)) {
            return false;
        }
        return true;
    }
}
