/*
 * Layout component, serialized as "table", with an optional title and icon, a header row and a
 * list of body rows, each row a list of strings. No field is required: a missing title or icon
 * decodes as null, and missing headers or rows as an empty list. writeSelf leaves out any field
 * still at that default unless the encoder asks for defaults. getLabel flattens the whole table
 * into a single line of text.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

import app.core.CollectionSerializerProvider;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.internal.StringSerializer;
import app.core.TableDataCompanion;

@Serializable
@SerialName("table")
public final class TableData implements ComponentData {

	public static final TableDataCompanion Companion = new TableDataCompanion();

	/**
	 * Slots 2 and 3 hold lazily built serializers for headers and rows; title and icon use
	 * StringSerializer directly, so their slots are null.
	 */
	public static final Lazy[] serializers;

	private final String title;

	private final String icon;

	private final List<String> headers;

	private final List<List<String>> rows;

	static {
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
		serializers = new Lazy[]{null, null, LazyKt.lazy(mode, new CollectionSerializerProvider(9)), LazyKt.lazy(mode, new CollectionSerializerProvider(10))};
	}

	// Deserialization constructor: each bit of i marks a field that was present.
	public TableData(int i, String title, String icon, List headers, List rows) {
		// For example i = 12 (bits 2 and 3) keeps headers and rows and leaves title and icon null,
		// while i = 0 yields a table with no title and two empty lists.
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

	public static final void writeSelf(TableData self, CompositeEncoder output, SerialDescriptor serialDesc) {
		// A null title or icon is skipped unless defaults are to be encoded; decoding the result
		// restores null through the constructor, so the round trip keeps equality.
		if (output.shouldEncodeElementDefault(serialDesc, 0) || self.title != null) {
			output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.title);
		}
		if (output.shouldEncodeElementDefault(serialDesc, 1) || self.icon != null) {
			output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.icon);
		}
		// headers and rows are compared with the empty list by list equality, so any empty list
		// counts as the default and is skipped.
		boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 2);
		// The static array is read into a local once and reused for both list elements.
		Lazy[] serializers = TableData.serializers;
		if (encodeDefaults || !Intrinsics.areEqual(self.headers, EmptyList.INSTANCE)) {
			output.encodeSerializableElement(serialDesc, 2, (SerializationStrategy) serializers[2].getValue(), self.headers);
		}
		if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.rows, EmptyList.INSTANCE)) {
			output.encodeSerializableElement(serialDesc, 3, (SerializationStrategy) serializers[3].getValue(), self.rows);
		}
	}

	public final List<String> getHeaders() {
		return this.headers;
	}

	public final String getIcon() {
		return this.icon;
	}

	public final List<List<String>> getRows() {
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
		// title, icon, headers and rows are folded in the same order that equals compares them,
		// with null title or icon adding 0.
		int withIcon = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
		int withHeaders = (withIcon + this.headers.hashCode()) * 31;
		return this.rows.hashCode() + withHeaders;
	}

	@Override
	public final String getLabel() {
		StringBuilder sb = new StringBuilder();
		// StringBuilder appends a null title as the four letters null, not as an empty string.
		sb.append(this.title);
		sb.append(": ");
		// Cells in a row are joined with "=" and each body row is preceded by "; ", so title T,
		// headers [a, b] and rows [[1, 2]] give "T: a=b; 1=2"; with no rows only the title and
		// header part remain.
		sb.append(kotlin.collections.CollectionsKt.joinToString((Iterable) this.headers, "=", "", "", -1, "...", null));
		for (List<String> list : this.rows) {
			sb.append("; ");
			sb.append(kotlin.collections.CollectionsKt.joinToString((Iterable) list, "=", "", "", -1, "...", null));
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
		return new StringBuilder("TableData(title=").append(title).append(", icon=").append(icon).append(", headers=").append(headers).append(", rows=")
				.append(rows).append(")").toString();
	}
}
