/*
 * Represents a diagnose component, serialized as diagnose, whose title, content and action are all
 * optional strings that default to null. The bit-mask constructor sets each field from its own
 * bit, so no field is required and an empty payload yields an all-null object. writeSelf mirrors
 * this and emits a field only when it is non-null or the encoder asks for defaults. The label
 * renders title and content for display.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.DiagnoseDataCompanion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@SerialName("diagnose")
@Serializable
public final class DiagnoseData implements ComponentData {
    public static final DiagnoseDataCompanion Companion = new DiagnoseDataCompanion();
    private final String action;
    private final String content;
    private final String title;

    // Deserialization constructor: the bits of i mark which fields were present.
    public DiagnoseData(int i, String title, String content, String action) {
        // Bits 0, 1 and 2 map to title, content and action. For example, i = 5 keeps title and
        // action and leaves content null.
        if ((i & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((i & 2) == 0) {
            this.content = null;
        } else {
            this.content = content;
        }
        if ((i & 4) == 0) {
            this.action = null;
        } else {
            this.action = action;
        }
    }

    @Override
    public final String getLabel() {
        String text;
        String title = this.title;
        String content = this.content;
        // Only content is replaced by an empty string when null. A null title is concatenated as
        // the text null, so an all-null object labels as null: with nothing after the colon.
        if (content == null) {
            text = "";
        } else {
            text = content;
        }
        return title + ": " + text;
    }

    public static final void writeSelf(DiagnoseData diagnoseData, CompositeEncoder encoder, SerialDescriptor descriptor) {
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || diagnoseData.title != null) {
            // Nullable encoding is used because a null value still reaches this call when the
            // encoder requests defaults.
            encoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, diagnoseData.title);
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || diagnoseData.content != null) {
            encoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, diagnoseData.content);
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || diagnoseData.action != null) {
            encoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, diagnoseData.action);
        }
    }

    @Override
    public final String toString() {
        String title = this.title;
        String content = this.content;
        String action = this.action;
        return "DiagnoseData(title=" + title + ", content=" + content + ", action=" + action + ")";
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        int i = 0;
        // Null fields contribute 0, so the 31-based hash stays defined for any mix of missing
        // fields, folded in the order title, content, action.
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String content = this.content;
        int hashCode2 = (hashCode + (content == null ? 0 : content.hashCode())) * 31;
        String action = this.action;
        if (action != null) {
            i = action.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiagnoseData)) {
            return false;
        }
        DiagnoseData diagnoseData = (DiagnoseData) obj;
        if (!Intrinsics.areEqual((Object) this.title, (Object) diagnoseData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.content, (Object) diagnoseData.content)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.action, (Object) diagnoseData.action)) {
            return false;
        }
        return true;
    }
}
