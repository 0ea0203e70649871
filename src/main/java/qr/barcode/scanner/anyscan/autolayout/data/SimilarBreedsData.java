/*
 * Layout component, serialized as "similar_breeds", holding a required list of BreedInfo entries.
 * Instances come from the deserialization constructor, which throws when the list is absent.
 * writeSelf always writes the list back through the lazily built collection serializer in
 * serializers. equals and hashCode delegate to the list, and getLabel joins the breeds into one
 * comma-separated line.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import app.core.BreedInfo;
import app.core.CollectionSerializerProvider;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.core.NameMapper;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.SerializationStrategy;
import app.core.SimilarBreedsDataCompanion;
import app.core.SimilarBreedsDataSerializer;

@Serializable
@SerialName("similar_breeds")
public final class SimilarBreedsData implements ComponentData {

	public static final SimilarBreedsDataCompanion Companion = new SimilarBreedsDataCompanion();

	/**
	 * A single lazy slot for the breeds element at index 0; PUBLICATION mode may run the
	 * initializer on more than one thread, but every caller gets the first stored value.
	 */
	public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new CollectionSerializerProvider(7))};

	private final List<BreedInfo> breeds;

	// Deserialization constructor: bit 0 of i marks that breeds was present.
	public SimilarBreedsData(int i, List breeds) {
		// breeds is required, so decoding without it fails here rather than leaving a null list
		// that hashCode and getLabel would dereference.
		if (1 != (i & 1)) {
			PluginExceptionsKt.throwMissingFieldException(i, 1, SimilarBreedsDataSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.breeds = breeds;
	}

	public static final void writeSelf(SimilarBreedsData self, CompositeEncoder output, SerialDescriptor serialDesc) {
		output.encodeSerializableElement(serialDesc, 0, (SerializationStrategy) serializers[0].getValue(), self.breeds);
	}

	public final List getBreeds() {
		return this.breeds;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		SimilarBreedsData similarBreedsData = other instanceof SimilarBreedsData ? (SimilarBreedsData) other : null;
		return (similarBreedsData instanceof SimilarBreedsData) && Intrinsics.areEqual(this.breeds, similarBreedsData.breeds);
	}

	@Override
	public final int hashCode() {
		return this.breeds.hashCode();
	}

	@Override
	public final String getLabel() {
		// Each breed is turned into text by NameMapper before joining with ", "; limit -1 means
		// all breeds appear and the "..." marker is never added.
		return kotlin.collections.CollectionsKt.joinToString((Iterable) this.breeds, ", ", "", "", -1, "...", new NameMapper(27));
	}

	@Override
	public final String toString() {
		return "SimilarBreedsData(breeds=" + this.breeds + ')';
	}
}
