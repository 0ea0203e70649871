/*
 * Groups a list of nested components under an optional title and icon, serialized as group. The
 * items list is required and is encoded with a serializer supplied lazily by a
 * ComponentListSupplier at index 2 of childSerializers, the index writeSelf uses for that element.
 * Title and icon are nullable and are written only when set or when defaults are requested. A
 * second constructor builds a group directly from code. The label recurses into each child's
 * getLabel, so nested groups are rendered inside their parent's label.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.ComponentListSupplier;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.GroupDataCompanion;
import app.core.GroupDataSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@SerialName("group")
@Serializable
public final class GroupData implements ComponentData {
    public static final GroupDataCompanion Companion = new GroupDataCompanion();
    /**
     * Indexes 0 and 1 are null because title and icon are written with StringSerializer directly;
     * only items needs a lazily built serializer.
     */
    public static final Lazy[] childSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ComponentListSupplier(16))};
    private final String icon;
    private final List<ComponentData> items;
    private final String title;

    // Deserialization constructor: the bits of i mark which fields were present.
    public GroupData(int i, String title, String icon, List items) {
        // Mask 4 is bit 2, the items list. It is checked before the optional fields, so a payload
        // lacking items fails even when title and icon are present.
        if (4 != (i & 4)) {
            PluginExceptionsKt.throwMissingFieldException(i, 4, GroupDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((i & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((i & 2) == 0) {
            this.icon = null;
        } else {
            this.icon = icon;
        }
        this.items = items;
    }

    public static final void writeSelf(GroupData groupData, CompositeEncoder encoder, SerialDescriptor descriptor) {
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || groupData.title != null) {
            encoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, groupData.title);
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || groupData.icon != null) {
            encoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, groupData.icon);
        }
        encoder.encodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), groupData.items);
    }

    /**
     * Direct constructor without a presence mask. getLabel iterates items and hashCode hashes it,
     * so a list must be passed.
     */
    public GroupData(String title, String icon, ArrayList items) {
        this.title = title;
        this.icon = icon;
        this.items = items;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final List<ComponentData> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        String title = this.title;
        String icon = this.icon;
        List<ComponentData> items = this.items;
        StringBuilder builder = new StringBuilder("GroupData(title=").append(title).append(", icon=").append(icon).append(", items=");
        builder.append(items);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        int i = 0;
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String icon = this.icon;
        if (icon != null) {
            i = icon.hashCode();
        }
        // Folds title, icon and items in that order with factor 31, with null title or icon
        // counting as 0.
        return this.items.hashCode() + ((hashCode + i) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupData)) {
            return false;
        }
        GroupData groupData = (GroupData) obj;
        if (!Intrinsics.areEqual((Object) this.title, (Object) groupData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.icon, (Object) groupData.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.items, (Object) groupData.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getLabel() {
        // For example, title Care with children labelled A and B gives Care: A; B; with a
        // separator after the last item too. An empty list gives just Care: and a null title is
        // appended as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append(this.title);
        sb.append(": ");
        for (ComponentData item : this.items) {
            sb.append(item.getLabel());
            sb.append("; ");
        }
        String label = sb.toString();
        Intrinsics.checkNotNullExpressionValue(label, "toString(...)");
        return label;
    }
}
