/*
 * Holds a list component with an optional title and icon, an ordered flag and required string
 * items, and converts it to and from a serialized form tagged "list". The bitmask constructor
 * rebuilds an instance from whichever fields were present. writeSelf writes it back out, leaving
 * out fields still at their defaults, so reading them again restores the same values. getLabel
 * flattens the title and items into one line of text, and equals and hashCode compare all four
 * fields.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import app.core.TextListDataCompanion;
import app.core.TextListDataSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerialName;

@SerialName("list")
@Serializable
public final class TextListData implements ComponentData {
    public static final TextListDataCompanion Companion = new TextListDataCompanion();
    /**
     * Indexed by element position 0 to 3, and only the items list needs its own serializer. It is
     * built lazily on first use; under PUBLICATION mode, concurrent first calls may each build
     * one, but a single value is kept.
     */
    public static final Lazy[] childSerializers = {
            null,
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))
    };

    private final String title;
    private final String icon;
    private final boolean ordered;
    private final List<String> items;

    /**
     * Each bit of seen marks a field that was present: 1 title, 2 icon, 4 ordered, 8 items. Items
     * is required, so seen 7 throws a missing-field error. Seen 9 keeps the title and items and
     * leaves icon null and ordered false.
     */
    public TextListData(int seen, String title, String icon, boolean ordered, List items) {
        if (8 != (seen & 8)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 8, TextListDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen & 2) == 0) {
            this.icon = null;
        } else {
            this.icon = icon;
        }
        if ((seen & 4) == 0) {
            this.ordered = false;
        } else {
            this.ordered = ordered;
        }
        this.items = items;
    }

    /**
     * Element indices match the constructor's bits. Title, icon and ordered are written only when
     * they differ from their defaults or the encoder asks for defaults, while items is always
     * written. For example, title null, icon "x" and ordered false write only elements 1 and 3.
     */
    public static final void writeSelf(TextListData data, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || data.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, data.title);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || data.icon != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, data.icon);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || data.ordered) {
            output.encodeBooleanElement(serialDesc, 2, data.ordered);
        }
        output.encodeSerializableElement(serialDesc, 3, (KSerializer) childSerializers[3].getValue(), data.items);
    }

    public final String getIcon() {
        return icon;
    }

    public final List<String> getItems() {
        return items;
    }

    public final boolean getOrdered() {
        return ordered;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextListData)) {
            return false;
        }
        TextListData data = (TextListData) o;
        if (!Intrinsics.areEqual(title, data.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, data.icon)) {
            return false;
        }
        if (ordered != data.ordered) {
            return false;
        }
        if (!Intrinsics.areEqual(items, data.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        // A null string hashes as 0, so instances with null titles or icons still hash alike,
        // which matches equals.
        int i = (title == null ? 0 : title.hashCode()) * 31;
        String icon = this.icon;
        int c = ((((i + (icon != null ? icon.hashCode() : 0)) * 31) + Boolean.hashCode(ordered)) * 31);
        return items.hashCode() + c;
    }

    @Override
    public final String getLabel() {
        String title = this.title;
        // Joins every item with ", " and no limit after a colon, and a null title gives an empty
        // prefix. Title "Steps" with items [a, b] gives "Steps:a, b", and title null gives ":a,
        // b".
        return (title == null ? "" : title) + ":" + kotlin.collections.CollectionsKt.joinToString((Iterable) items, ", ", "", "", -1, "...", null);
    }

    @Override
    public final String toString() {
        String title = this.title;
        String icon = this.icon;
        boolean ordered = this.ordered;
        List<String> items = this.items;
        return new StringBuilder("TextListData(title=").append(title).append(", icon=").append(icon).append(", ordered=").append(ordered).append(", items=").append(items).append(")").toString();
    }
}
