/*
 * Layout component, serialized as "qa", holding an optional title and icon plus a list of QAItem
 * entries. Every field is optional: the deserialization constructor fills null for title and icon
 * and an empty list for items when absent. writeSelf skips any field still at that default unless
 * the encoder asks for defaults. getLabel renders the title followed by each question and answer.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.core.ListSerializerProvider;
import app.core.QADataCompanion;
import app.core.QAItem;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
@SerialName("qa")
public final class QAData implements ComponentData {

	public static final QADataCompanion Companion = new QADataCompanion();

	/**
	 * Only index 2 (items) needs a lazily built list serializer; the string fields use
	 * StringSerializer directly in writeSelf, so their slots stay null.
	 */
	public static final Lazy[] serializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ListSerializerProvider(3))};

	private final String title;

	private final String icon;

	private final List<QAItem> items;

	// Deserialization constructor: each bit of i marks a field that was present.
	public QAData(int i, String title, String icon, List items) {
		// No bit is required here: i = 4 keeps only items and leaves title and icon null, and i =
		// 0 gives a fully empty block.
		this.title = (i & 1) == 0 ? null : title;
		if ((i & 2) == 0) {
			this.icon = null;
		} else {
			this.icon = icon;
		}
		if ((i & 4) == 0) {
			this.items = EmptyList.INSTANCE;
		} else {
			this.items = items;
		}
	}

	public static final void writeSelf(QAData self, CompositeEncoder output, SerialDescriptor serialDesc) {
		// A field equal to its default is left out of the output unless shouldEncodeElementDefault
		// asks for defaults; decoding that output restores the same default in the constructor, so
		// the decoded object equals the encoded one.
		if (output.shouldEncodeElementDefault(serialDesc, 0) || self.title != null) {
			output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.title);
		}
		if (output.shouldEncodeElementDefault(serialDesc, 1) || self.icon != null) {
			output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.icon);
		}
		// The check uses list equality, so any empty list counts as the default and is skipped,
		// not only EmptyList itself.
		if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.items, EmptyList.INSTANCE)) {
			output.encodeSerializableElement(serialDesc, 2, (SerializationStrategy) serializers[2].getValue(), self.items);
		}
	}

	public final String getIcon() {
		return this.icon;
	}

	public final List<QAItem> getItems() {
		return this.items;
	}

	public final String getTitle() {
		return this.title;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		QAData qAData = other instanceof QAData ? (QAData) other : null;
		return (qAData instanceof QAData) && Intrinsics.areEqual(this.title, qAData.title) && Intrinsics.areEqual(this.icon, qAData.icon) && Intrinsics.areEqual(this.items, qAData.items);
	}

	@Override
	public final int hashCode() {
		String str = this.title;
		// Null title and icon contribute 0, matching the null-safe comparisons in equals.
		int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
		String str2 = this.icon;
		return this.items.hashCode() + ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
	}

	@Override
	public final String getLabel() {
		String title = this.title;
		// A null title becomes "" but the space is still added before the items; each item renders
		// as "Q: question A: answer", joined by ", ", so title FAQ with one item x/y gives "FAQ Q:
		// x A: y".
		return (title == null ? "" : title) + " "
				+ kotlin.collections.CollectionsKt.joinToString((Iterable) this.items, ", ", "", "", -1, "...",
						(kotlin.jvm.functions.Function1<Object, CharSequence>) item -> "Q: " + ((QAItem) item).question + " A: " + ((QAItem) item).answer);
	}

	@Override
	public final String toString() {
		String title = this.title;
		String icon = this.icon;
		List<QAItem> items = this.items;
		return new StringBuilder("QAData(title=").append(title).append(", icon=").append(icon).append(", items=").append(items).append(")").toString();
	}
}
