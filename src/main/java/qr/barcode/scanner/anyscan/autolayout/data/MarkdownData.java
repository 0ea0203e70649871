/*
 * Carries a markdown text block, serialized as md, with required content, an optional nullable
 * title and two flags, copyable and expandable, that default to false. Objects come from the
 * bit-mask constructor during decoding or from the two direct constructors. The shorter
 * constructor fills in a null title and both flags false, and copyWithContent rebuilds an instance
 * with new content and the other fields kept. writeSelf omits the title when null and each flag
 * when false, unless defaults are requested. shouldReload simply reports the expandable flag.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import app.core.MarkdownDataCompanion;
import app.core.MarkdownDataSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@SerialName("md")
@Serializable
public final class MarkdownData implements ComponentData {
    public static final MarkdownDataCompanion Companion = new MarkdownDataCompanion();
    private final String content;
    private final boolean copyable;
    private final boolean expandable;
    private final String title;

    // Deserialization constructor: the bits of i mark which fields were present.
    public MarkdownData(int i, String title, String content, boolean copyable, boolean expandable) {
        // Mask 2 is bit 1, the content. Title is bit 0 and the flags use bits 2 and 3, so i = 10
        // sets content and expandable while title stays null and copyable false.
        if (2 != (i & 2)) {
            PluginExceptionsKt.throwMissingFieldException(i, 2, MarkdownDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((i & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        // Content comes straight from the decoder here; only the four-argument direct constructor
        // checks it for null.
        this.content = content;
        if ((i & 4) == 0) {
            this.copyable = false;
        } else {
            this.copyable = copyable;
        }
        if ((i & 8) == 0) {
            this.expandable = false;
        } else {
            this.expandable = expandable;
        }
    }

    // Copy of data with only the content replaced.
    public static MarkdownData copyWithContent(MarkdownData data, String content) {
        // Reads title and both flags from the source so only content differs. The source object is
        // left unchanged, and the new content goes through the four-argument constructor's null
        // check.
        String title = data.title;
        boolean copyable = data.copyable;
        boolean expandable = data.expandable;
        return new MarkdownData(title, content, copyable, expandable);
    }

    @Override
    public final String getLabel() {
        String title = this.title;
        // A null title becomes empty, so a title-less block labels as a colon followed by the
        // content. For example, title Notes and content hi give Notes:hi.
        if (title == null) {
            title = "";
        }
        return title + ":" + this.content;
    }

    public static final void writeSelf(MarkdownData markdownData, CompositeEncoder encoder, SerialDescriptor descriptor) {
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || markdownData.title != null) {
            encoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, markdownData.title);
        }
        encoder.encodeStringElement(descriptor, 1, markdownData.content);
        // Flags are written only when true or when the format wants defaults, matching the false
        // the decoder assigns when bits 2 or 3 are absent.
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || markdownData.copyable) {
            encoder.encodeBooleanElement(descriptor, 2, markdownData.copyable);
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || markdownData.expandable) {
            encoder.encodeBooleanElement(descriptor, 3, markdownData.expandable);
        }
    }

    public MarkdownData(String content) {
        // Delegates with title null and both flags false, the same values the decoder assigns when
        // those fields are absent.
        this(null, content, false, false);
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean getCopyable() {
        return this.copyable;
    }

    public final boolean getExpandable() {
        return this.expandable;
    }

    /** Whether the view renders the text again once it is loaded: for expandable sections. */
    public final boolean shouldReload() {
        return this.expandable;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        String title = this.title;
        String content = this.content;
        boolean copyable = this.copyable;
        boolean expandable = this.expandable;
        StringBuilder builder = new StringBuilder("MarkdownData(title=").append(title).append(", content=").append(content).append(", copyable=");
        builder.append(copyable);
        builder.append(", expandable=");
        builder.append(expandable);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        int i = 0;
        if (title != null) {
            i = title.hashCode();
        }
        // Combines title, content, copyable and expandable in that order with factor 31, with a
        // null title counting as 0.
        return Boolean.hashCode(this.expandable) + ((((i * 31) + this.content.hashCode()) * 31) + Boolean.hashCode(this.copyable)) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkdownData)) {
            return false;
        }
        MarkdownData markdownData = (MarkdownData) obj;
        if (!Intrinsics.areEqual((Object) this.title, (Object) markdownData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.content, (Object) markdownData.content)) {
            return false;
        }
        if (this.copyable != markdownData.copyable) {
            return false;
        }
        if (this.expandable != markdownData.expandable) {
            return false;
        }
        return true;
    }

    public MarkdownData(String title, String content, boolean copyable, boolean expandable) {
        // Rejects a null content with an exception naming the parameter content. The label, hash
        // and writeSelf all read content directly.
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
        this.copyable = copyable;
        this.expandable = expandable;
    }
}
