/*
 * Recognition result record: a required category and entity, optional texts, a list of
 * PropertyData tags, a list of strings for qaItems, a timestamp and a plan id. It moves between
 * components as a Parcel, written by writeToParcel and read back by CREATOR, and as JSON through
 * kotlinx.serialization, which also backs toString. Decoded objects get defaults for absent
 * fields, including the current time for a missing timestamp. The public constructor and
 * copy$default demand a non-null category, entity, description, qaItems and planId.
 * isFeatureCategory checks the category against the ids of the FeatureCategory entries.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import app.core.LazyHolder;
import kotlin.Lazy;
import app.core.ListSerializerProvider;
import app.core.ParcelCreator;
import app.core.RecognizeObjectCompanion;
import app.core.RecognizeObjectSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.SerializationStrategy;

import qr.barcode.scanner.camerax.feature.FeatureCategory;
import qr.barcode.scanner.camerax.feature.FeatureCategoryKt;

@Serializable
public final class RecognizeObject implements Parcelable {

	public static final RecognizeObjectCompanion Companion = new RecognizeObjectCompanion();

	public static final Parcelable.Creator<RecognizeObject> CREATOR = new ParcelCreator(14);

	/**
	 * Slots 6 and 7 hold lazily built list serializers for tags and qaItems; the other eight
	 * fields need none, so their slots are null.
	 */
	public static final Lazy[] serializers;

	public final String category;

	public final String entity;

	public final String subtitle;

	public final String imageUrl;

	public final String source;

	public final String description;

	public final List tags;

	public final List qaItems;

	public final long timestamp;

	public final String planId;

	static {
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
		serializers = new Lazy[]{null, null, null, null, null, null, LazyKt.lazy(mode, new ListSerializerProvider(4)), LazyKt.lazy(mode, new ListSerializerProvider(5)), null, null};
	}

	// Deserialization constructor: each bit of i marks a field that was present.
	public RecognizeObject(int i, String category, String entity, String subtitle, String imageUrl, String source, String description, List tags, List qaItems, long timestamp, String planId) {
		// category (bit 0) and entity (bit 1) are both required: (i & 3) must equal 3, so for
		// example i = 1, with only category present, raises the missing-field exception.
		if (3 != (i & 3)) {
			PluginExceptionsKt.throwMissingFieldException(i, 3, RecognizeObjectSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.category = category;
		this.entity = entity;
		this.subtitle = (i & 4) == 0 ? null : subtitle;
		this.imageUrl = (i & 8) == 0 ? null : imageUrl;
		this.source = (i & 16) == 0 ? null : source;
		// description and planId default to "" rather than null, matching the non-null checks in
		// the public constructor; with i = 3 subtitle, imageUrl and source are null and both lists
		// are empty.
		this.description = (i & 32) == 0 ? "" : description;
		this.tags = (i & 64) == 0 ? EmptyList.INSTANCE : tags;
		this.qaItems = (i & 128) == 0 ? EmptyList.INSTANCE : qaItems;
		// A missing timestamp is set to the decode time, so decoding the same JSON twice without a
		// timestamp can give objects that differ in equals and hashCode, both of which include
		// timestamp.
		this.timestamp = (i & 256) == 0 ? System.currentTimeMillis() : timestamp;
		this.planId = (i & 512) == 0 ? "" : planId;
	}

	/**
	 * Builds a record in code; the five checked parameters must be non-null, while subtitle,
	 * imageUrl and source may be null.
	 */
	public RecognizeObject(String category, String entity, String subtitle, String imageUrl, String source, String description, List tags, List qaItems, long timestamp, String planId) {
		Intrinsics.checkNotNullParameter(category, "category");
		Intrinsics.checkNotNullParameter(entity, "entity");
		Intrinsics.checkNotNullParameter(description, "description");
		Intrinsics.checkNotNullParameter(qaItems, "qaItems");
		Intrinsics.checkNotNullParameter(planId, "planId");
		this.category = category;
		this.entity = entity;
		this.subtitle = subtitle;
		this.imageUrl = imageUrl;
		this.source = source;
		this.description = description;
		this.tags = tags;
		this.qaItems = qaItems;
		this.timestamp = timestamp;
		this.planId = planId;
	}

	// Copies the object; bits 0x80, 0x100 and 0x200 of mask keep the original qaItems, timestamp and planId.
	public static RecognizeObject copy$default(RecognizeObject recognizeObject, List list, long j, String str, int mask) {
		String category = recognizeObject.category;
		String entity = recognizeObject.entity;
		String subtitle = recognizeObject.subtitle;
		String imageUrl = recognizeObject.imageUrl;
		String source = recognizeObject.source;
		String description = recognizeObject.description;
		List tags = recognizeObject.tags;
		// When a mask bit is clear, the passed argument replaces that field; for example mask 0x80
		// keeps qaItems but takes j and str as the new timestamp and planId, and every other field
		// is copied from the source.
		List qaItems = (mask & 0x80) != 0 ? recognizeObject.qaItems : list;
		long timestamp = (mask & 0x100) != 0 ? recognizeObject.timestamp : j;
		String planId = (mask & 0x200) != 0 ? recognizeObject.planId : str;
		recognizeObject.getClass();
		// The copy goes through the same null checks as the public constructor, so a null qaItems
		// or planId passed in with its mask bit clear throws here.
		Intrinsics.checkNotNullParameter(category, "category");
		Intrinsics.checkNotNullParameter(entity, "entity");
		Intrinsics.checkNotNullParameter(description, "description");
		Intrinsics.checkNotNullParameter(tags, "tags");
		Intrinsics.checkNotNullParameter(qaItems, "qaItems");
		Intrinsics.checkNotNullParameter(planId, "planId");
		return new RecognizeObject(category, entity, subtitle, imageUrl, source, description, tags, qaItems, timestamp, planId);
	}

	/**
	 * Scans every enum entry in order and returns true on the first whose categoryId equals
	 * category; an empty entry list gives false.
	 */
	public final boolean isFeatureCategory() {
		EnumEntries entries = FeatureCategory.getEntries();
		if (entries != null && entries.isEmpty()) {
			return false;
		}
		Iterator iterator = entries.iterator();
		while (iterator.hasNext()) {
			if (FeatureCategoryKt.categoryId((FeatureCategory) iterator.next()).equals(this.category)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		RecognizeObject recognizeObject = other instanceof RecognizeObject ? (RecognizeObject) other : null;
		return (recognizeObject instanceof RecognizeObject) && Intrinsics.areEqual(this.category, recognizeObject.category) && Intrinsics.areEqual(this.entity, recognizeObject.entity) && Intrinsics.areEqual(this.subtitle, recognizeObject.subtitle) && Intrinsics.areEqual(this.imageUrl, recognizeObject.imageUrl) && Intrinsics.areEqual(this.source, recognizeObject.source) && Intrinsics.areEqual(this.description, recognizeObject.description) && Intrinsics.areEqual(this.tags, recognizeObject.tags) && Intrinsics.areEqual(this.qaItems, recognizeObject.qaItems) && this.timestamp == recognizeObject.timestamp && Intrinsics.areEqual(this.planId, recognizeObject.planId);
	}

	@Override
	public final int hashCode() {
		// The 31-fold follows declaration order, as equals does; a null subtitle, imageUrl or
		// source contributes 0.
		int hash = ((this.category.hashCode() * 31) + this.entity.hashCode()) * 31;
		String subtitle = this.subtitle;
		int withSubtitle = (hash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
		String imageUrl = this.imageUrl;
		int withImageUrl = (withSubtitle + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
		String source = this.source;
		int withDescription = ((((withImageUrl + (source != null ? source.hashCode() : 0)) * 31) + this.description.hashCode()) * 31);
		int withTags = (withDescription + this.tags.hashCode()) * 31;
		int withTimestamp = ((((withTags + this.qaItems.hashCode()) * 31) + Long.hashCode(this.timestamp)) * 31);
		return this.planId.hashCode() + withTimestamp;
	}

	@Override
	public final String toString() {
		Json json = LazyHolder.json;
		json.getClass();
		// toString returns the JSON form rather than a field listing, so it depends on
		// LazyHolder.json being initialised.
		return json.encodeToString((SerializationStrategy) Companion.serializer(), this);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		Intrinsics.checkNotNullParameter(dest, "dest");
		dest.writeString(this.category);
		dest.writeString(this.entity);
		dest.writeString(this.subtitle);
		dest.writeString(this.imageUrl);
		dest.writeString(this.source);
		dest.writeString(this.description);
		List tags = this.tags;
		// The tag count is written before the tags so the reader knows how many PropertyData
		// records follow; each tag writes its own five fields inline.
		dest.writeInt(tags.size());
		for (PropertyData data : (List<PropertyData>) tags) {
			data.writeToParcel(dest, flags);
		}
		// After the tags come qaItems as a string list, then timestamp and planId; CREATOR must
		// read them in exactly this order, or the later fields are misread.
		dest.writeStringList(this.qaItems);
		dest.writeLong(this.timestamp);
		dest.writeString(this.planId);
	}
}
