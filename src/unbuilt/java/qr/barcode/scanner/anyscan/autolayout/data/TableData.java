package qr.barcode.scanner.anyscan.autolayout.data;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.a_2;
import kotlin.collections.EmptyList;

import app.core.CollectionSerializerProvider;
import app.core.DataClassSupport;
import app.core.ElementEncoder;
import app.core.Intrinsics;
import app.core.LazyValue;
import app.core.SerialDescriptor;
import app.core.SerialName;
import app.core.Serializable;
import app.core.SerializationStrategy;
import app.core.StringSerializer;
import app.core.TableDataCompanion;
import app.core.ValueSupport;

/**
 * Layout component with the serial name "table"; title and icon default to null, and headers and
 * rows default to empty lists.
 */
@Serializable
@SerialName("table")
public final class TableData implements ComponentData {

	public static final TableDataCompanion Companion = new TableDataCompanion();

	public static final LazyValue[] serializers;

	private final String title;

	private final String icon;

	private final List<String> headers;

	private final List<List<String>> rows;

	static {
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
		// Only slots 2 and 3 need list serializers; the string fields in slots 0 and 1 use
		// StringSerializer directly.
		serializers = new LazyValue[]{null, null, a_2.a(mode, new CollectionSerializerProvider(9)), a_2.a(mode, new CollectionSerializerProvider(10))};
	}

	// Deserialization constructor: each bit of i marks a field that was present.
	public TableData(int i, String title, String icon, List headers, List rows) {
		this.title = (i & 1) == 0 ? null : title;
		if ((i & 2) == 0) {
			this.icon = null;
		} else {
			this.icon = icon;
		}
		if ((i & 4) == 0) {
			this.headers = EmptyList.INSTANCE;
		} else {
			this.headers = headers;
		}
		if ((i & 8) == 0) {
			this.rows = EmptyList.INSTANCE;
		} else {
			this.rows = rows;
		}
	}

	public static final void writeSelf(TableData self, ElementEncoder output, SerialDescriptor serialDesc) {
		if (output.shouldEncodeDefaults(serialDesc) || self.title != null) {
			output.encodeNullable(serialDesc, 0, StringSerializer.INSTANCE, self.title);
		}
		if (output.shouldEncodeDefaults(serialDesc) || self.icon != null) {
			output.encodeNullable(serialDesc, 1, StringSerializer.INSTANCE, self.icon);
		}
		boolean encodeDefaults = output.shouldEncodeDefaults(serialDesc);
		LazyValue[] serializers = TableData.serializers;
		// Headers and rows are omitted only when they equal the empty list and the encoder does
		// not encode defaults.
		if (encodeDefaults || !Intrinsics.areEqual(self.headers, EmptyList.INSTANCE)) {
			output.encodeSerializable(serialDesc, 2, (SerializationStrategy) serializers[2].getValue(), self.headers);
		}
		if (output.shouldEncodeDefaults(serialDesc) || !Intrinsics.areEqual(self.rows, EmptyList.INSTANCE)) {
			output.encodeSerializable(serialDesc, 3, (SerializationStrategy) serializers[3].getValue(), self.rows);
		}
	}

	public final List getHeaders() {
		return this.headers;
	}

	public final String getIcon() {
		return this.icon;
	}

	public final List getRows() {
		return this.rows;
	}

	public final String getTitle() {
		return this.title;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		TableData tableData = other instanceof TableData ? (TableData) other : null;
		return (tableData instanceof TableData) && Intrinsics.areEqual(this.title, tableData.title) && Intrinsics.areEqual(this.icon, tableData.icon) && Intrinsics.areEqual(this.headers, tableData.headers) && Intrinsics.areEqual(this.rows, tableData.rows);
	}

	@Override
	public final int hashCode() {
		String str = this.title;
		int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
		String str2 = this.icon;
		int withIcon = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
		int withHeaders = ValueSupport.hashObject(this.headers, withIcon, 31);
		return this.rows.hashCode() + withHeaders;
	}

	@Override
	public final String getLabel() {
		StringBuilder sb = new StringBuilder();
		// A null title is appended as "null"; for example, headers [a,b] with row [1,2] give
		// "null: a=b; 1=2".
		sb.append(this.title);
		sb.append(": ");
		sb.append(kotlin.collections.a_2.B((Iterable) this.headers, "=", null, null, 0, null, 62));
		for (List<String> list : this.rows) {
			sb.append("; ");
			sb.append(kotlin.collections.a_2.B((Iterable) list, "=", null, null, 0, null, 62));
		}
		String string = sb.toString();
		Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
		return string;
	}

	@Override
	public final String toString() {
		String title = this.title;
		String icon = this.icon;
		List<String> headers = this.headers;
		List<List<String>> rows = this.rows;
		return DataClassSupport.startBuilder("TableData(title=", title, ", icon=", icon, ", headers=").append(headers).append(", rows=")
				.append(rows).append(")").toString();
	}
}
