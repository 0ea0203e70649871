/*
 * Layout component, serialized as "text", with an optional title and icon and a required content
 * string. The bitmask constructor checks that content (bit 2) was decoded and fills null for a
 * missing title or icon. writeSelf writes title and icon only when set or when the encoder wants
 * defaults, and always writes content. getLabel joins title and content with a colon.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import app.core.TextDataCompanion;
import app.core.TextDataSerializer;

@Serializable
@SerialName("text")
public final class TextData implements ComponentData {

	public static final TextDataCompanion Companion = new TextDataCompanion();

	private final String title;

	private final String icon;

	private final String content;

	// Deserialization constructor: each bit of i marks a field that was present.
	public TextData(int i, String title, String icon, String content) {
		// Only content is required: (i & 4) must be 4, so i = 3 (title and icon but no content)
		// throws, while i = 4 gives a TextData with null title and icon.
		if (4 != (i & 4)) {
			PluginExceptionsKt.throwMissingFieldException(i, 4, TextDataSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.title = (i & 1) == 0 ? null : title;
		if ((i & 2) == 0) {
			this.icon = null;
		} else {
			this.icon = icon;
		}
		this.content = content;
	}

	public static final void writeSelf(TextData self, CompositeEncoder output, SerialDescriptor serialDesc) {
		if (output.shouldEncodeElementDefault(serialDesc, 0) || self.title != null) {
			output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.title);
		}
		if (output.shouldEncodeElementDefault(serialDesc, 1) || self.icon != null) {
			output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.icon);
		}
		// content has no default, so it is written unconditionally as a plain string element at
		// index 2.
		output.encodeStringElement(serialDesc, 2, self.content);
	}

	public final String getContent() {
		return this.content;
	}

	public final String getIcon() {
		return this.icon;
	}

	public final String getTitle() {
		return this.title;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		TextData textData = other instanceof TextData ? (TextData) other : null;
		return (textData instanceof TextData) && Intrinsics.areEqual(this.title, textData.title) && Intrinsics.areEqual(this.icon, textData.icon) && Intrinsics.areEqual(this.content, textData.content);
	}

	@Override
	public final int hashCode() {
		String str = this.title;
		int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
		String str2 = this.icon;
		// Null title and icon add 0 to the fold, matching the null-safe comparisons in equals.
		return this.content.hashCode() + ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
	}

	@Override
	public final String getLabel() {
		String title = this.title;
		// A null title becomes "", so an untitled block reads ":" followed by the content with no
		// space; title Note and content hi give "Note:hi".
		return (title == null ? "" : title) + ":" + this.content;
	}

	@Override
	public final String toString() {
		String title = this.title;
		String icon = this.icon;
		String content = this.content;
		return new StringBuilder("TextData(title=").append(title).append(", icon=").append(icon).append(", content=").append(content).append(")").toString();
	}
}
