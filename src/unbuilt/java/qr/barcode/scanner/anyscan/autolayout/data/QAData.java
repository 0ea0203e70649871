package qr.barcode.scanner.anyscan.autolayout.data;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.a_2;
import kotlin.collections.EmptyList;

import app.core.DataClassSupport;
import app.core.ElementEncoder;
import app.core.Intrinsics;
import app.core.LabelMapper;
import app.core.LazyValue;
import app.core.ListSerializerProvider;
import app.core.QADataCompanion;
import app.core.QAItem;
import app.core.SerialDescriptor;
import app.core.SerialName;
import app.core.Serializable;
import app.core.SerializationStrategy;
import app.core.StringSerializer;
import app.core.ValueSupport;

/**
 * Layout component with the serial name "qa"; every field is optional, with title and icon
 * defaulting to null and items to an empty list.
 */
@Serializable
@SerialName("qa")
public final class QAData implements ComponentData {

	public static final QADataCompanion Companion = new QADataCompanion();

	public static final LazyValue[] serializers = {null, null, a_2.a(LazyThreadSafetyMode.PUBLICATION, new ListSerializerProvider(3))};

	private final String title;

	private final String icon;

	private final List<QAItem> items;

	// Deserialization constructor: each bit of i marks a field that was present.
	public QAData(int i, String title, String icon, List items) {
		// Each absent field takes the same default that writeSelf compares against, so that
		// skipped fields round-trip.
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

	public static final void writeSelf(QAData self, ElementEncoder output, SerialDescriptor serialDesc) {
		if (output.shouldEncodeDefaults(serialDesc) || self.title != null) {
			output.encodeNullable(serialDesc, 0, StringSerializer.INSTANCE, self.title);
		}
		if (output.shouldEncodeDefaults(serialDesc) || self.icon != null) {
			output.encodeNullable(serialDesc, 1, StringSerializer.INSTANCE, self.icon);
		}
		// The items list is left out only when it equals the empty list, unless the encoder is set
		// to encode defaults.
		if (output.shouldEncodeDefaults(serialDesc) || !Intrinsics.areEqual(self.items, EmptyList.INSTANCE)) {
			output.encodeSerializable(serialDesc, 2, (SerializationStrategy) serializers[2].getValue(), self.items);
		}
	}

	public final String getIcon() {
		return this.icon;
	}

	public final List getItems() {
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
		int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
		String str2 = this.icon;
		return this.items.hashCode() + ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
	}

	@Override
	public final String getLabel() {
		String title = this.title;
		// A null title becomes "", so the label starts with a space when there is no title.
		return ValueSupport.join(title == null ? "" : title, " ",
				kotlin.collections.a_2.B((Iterable) this.items, null, null, null, 0, new LabelMapper(15), 31));
	}

	@Override
	public final String toString() {
		String title = this.title;
		String icon = this.icon;
		List<QAItem> items = this.items;
		return DataClassSupport.startBuilder("QAData(title=", title, ", icon=", icon, ", items=").append(items).append(")").toString();
	}
}
