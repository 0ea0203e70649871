/*
 * Layout component holding a list of PropertyData entries, serialized under the name "property".
 * Instances come only from the deserialization constructor, which requires the properties field.
 * writeSelf encodes that list back through the lazily created list serializer held in serializers.
 * getLabel flattens the list into one line of text for the ComponentData contract.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.core.ListSerializerProvider;
import app.core.PropertyListDataCompanion;
import app.core.PropertyListDataSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.SerializationStrategy;

@Serializable
@SerialName("property")
public final class PropertyListData implements ComponentData {

	public static final PropertyListDataCompanion Companion = new PropertyListDataCompanion();

	/**
	 * One lazy slot per serial field; PUBLICATION mode lets several threads run the initializer at
	 * once, but every caller sees the first value stored.
	 */
	public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ListSerializerProvider(2))};

	private final List<PropertyData> properties;

	// Deserialization constructor: bit 0 of i marks that properties was present.
	public PropertyListData(int i, List properties) {
		// properties (bit 0) is required; a missing list raises the missing-field exception
		// instead of leaving the field null for hashCode to dereference.
		if (1 != (i & 1)) {
			PluginExceptionsKt.throwMissingFieldException(i, 1, PropertyListDataSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.properties = properties;
	}

	public static final void writeSelf(PropertyListData self, CompositeEncoder output, SerialDescriptor serialDesc) {
		// Always written, since the field has no default value that could be skipped.
		output.encodeSerializableElement(serialDesc, 0, (SerializationStrategy) serializers[0].getValue(), self.properties);
	}

	public final List getProperties() {
		return this.properties;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		PropertyListData propertyListData = other instanceof PropertyListData ? (PropertyListData) other : null;
		return (propertyListData instanceof PropertyListData) && Intrinsics.areEqual(this.properties, propertyListData.properties);
	}

	@Override
	public final int hashCode() {
		return this.properties.hashCode();
	}

	@Override
	public final String getLabel() {
		// Items are joined with ", " and no prefix or postfix; limit -1 means no truncation, so
		// "..." is never added. For example one item with title Size, name Width and content 3 cm
		// gives "Size, Width: 3 cm".
		return kotlin.collections.CollectionsKt.joinToString((Iterable) this.properties, ", ", "", "", -1, "...",
				(kotlin.jvm.functions.Function1<Object, CharSequence>) item -> {
					PropertyData data = (PropertyData) item;
					// A null content is shown as an empty string.
					return data.title + ", " + data.name + ": " + (data.content == null ? "" : data.content);
				});
	}

	@Override
	public final String toString() {
		return "PropertyListData(properties=" + this.properties + ')';
	}
}
