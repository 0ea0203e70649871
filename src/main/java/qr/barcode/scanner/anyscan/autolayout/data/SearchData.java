/*
 * Layout component, serialized as "search", carrying a single required search hint. It can be
 * built in code through the one-argument constructor, which rejects null. It can also be decoded
 * through the bitmask constructor, which throws when the hint is missing. getLabel returns an
 * empty string, so this component contributes no label text.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import app.core.SearchDataCompanion;
import app.core.SearchDataSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@SerialName("search")
public final class SearchData implements ComponentData {

	public static final SearchDataCompanion Companion = new SearchDataCompanion();

	private final String searchHint;

	// Deserialization constructor: bit 0 of i marks that searchHint was present.
	public SearchData(int i, String searchHint) {
		// Bit 0 is required, so i = 0 throws instead of creating a SearchData with a null hint
		// that hashCode would dereference.
		if (1 != (i & 1)) {
			PluginExceptionsKt.throwMissingFieldException(i, 1, SearchDataSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.searchHint = searchHint;
	}

	public static final void writeSelf(SearchData self, CompositeEncoder output, SerialDescriptor serialDesc) {
		// Written unconditionally because the field has no default value that could be skipped.
		output.encodeStringElement(serialDesc, 0, self.searchHint);
	}

	public final String getSearchHint() {
		return this.searchHint;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		SearchData searchData = other instanceof SearchData ? (SearchData) other : null;
		return (searchData instanceof SearchData) && Intrinsics.areEqual(this.searchHint, searchData.searchHint);
	}

	@Override
	public final int hashCode() {
		return this.searchHint.hashCode();
	}

	@Override
	public final String getLabel() {
		return "";
	}

	@Override
	public final String toString() {
		return "SearchData(searchHint=" + this.searchHint + ")";
	}

	public SearchData(String searchHint) {
		Intrinsics.checkNotNullParameter(searchHint, "searchHint");
		this.searchHint = searchHint;
	}
}
