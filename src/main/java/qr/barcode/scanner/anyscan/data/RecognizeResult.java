/*
 * Carries one recognition result (category, entity, description, tags, timestamp and plan id) that
 * can be passed in a Parcel or serialized, and toString produces its JSON form. The bitmask
 * constructor fills defaults for optional fields, the plain constructor rejects nulls, and
 * withTimestamp copies a result with a new time. isObjectResult checks the category and compares
 * the entity against comma-separated keywords read from RemoteConfig to decide whether the result
 * names a configured object.
 */
package qr.barcode.scanner.anyscan.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.core.RecognizeResultCompanion;
import app.core.RecognizeResultCreator;
import app.core.RecognizeResultSerializer;
import app.core.RemoteConfig;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.text.StringsKt;
import app.core.LazyHolder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.Serializable;

@Serializable
public final class RecognizeResult implements Parcelable {
    public static final RecognizeResultCompanion Companion = new RecognizeResultCompanion();
    public static final Parcelable.Creator<RecognizeResult> CREATOR = new RecognizeResultCreator(15);

    public final String category;
    public final String entity;
    public final String description;
    public final List tags;
    public final long timestamp;
    public final String planId;

    /**
     * Bits of seen mark present fields: 1 category, 2 entity, 4 description, 8 tags, 16 timestamp,
     * 32 planId. The 0xb mask makes category, entity and tags required. Seen 11 keeps those three,
     * sets description and planId to empty strings and stamps the current time. As a result, two
     * decodes of the same input without a timestamp can get different times and then compare
     * unequal.
     */
    public RecognizeResult(int seen, String category, String entity, String description, List tags, long timestamp, String planId) {
        if (11 != (seen & 0xb)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 11, RecognizeResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.category = category;
        this.entity = entity;
        if ((seen & 4) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        this.tags = tags;
        if ((seen & 16) == 0) {
            this.timestamp = System.currentTimeMillis();
        } else {
            this.timestamp = timestamp;
        }
        if ((seen & 32) == 0) {
            this.planId = "";
        } else {
            this.planId = planId;
        }
    }

    /**
     * Builds a new result that shares every field of result, including the same tags list, except
     * the timestamp.
     */
    public static RecognizeResult withTimestamp(RecognizeResult result, long timestamp) {
        String category = result.category;
        String entity = result.entity;
        String description = result.description;
        List tags = result.tags;
        String planId = result.planId;
        result.getClass();
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(planId, "planId");
        return new RecognizeResult(category, entity, description, tags, timestamp, planId);
    }

    /**
     * Returns true only when category is exactly "document" or "object" and the lowercased entity
     * equals one of the lowercased keywords. Category is not lowercased before the check, and
     * keywords are not trimmed, so "cup, bottle" yields " bottle", which never matches entity
     * "bottle". With keywords "cup,bottle", category "object" and entity "Cup", the result is
     * true.
     */
    public final boolean isObjectResult() {
        Iterable iterable = (Iterable) CollectionsKt.listOf(new String[]{"document", "object"});
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String s : (Iterable<String>) iterable) {
            String s1 = s.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(s1, "toLowerCase(...)");
            list.add(s1);
        }
        Iterable iterable1 = (Iterable) StringsKt.split(RemoteConfig.getString("qr_object_keywords"), new char[]{','}, false, 0);
        ArrayList list1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable1, 10));
        for (String s : (Iterable<String>) iterable1) {
            String s1 = s.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(s1, "toLowerCase(...)");
            list1.add(s1);
        }
        if (list.contains(category)) {
            String s = entity.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(s, "toLowerCase(...)");
            if (list1.contains(s)) {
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
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecognizeResult)) {
            return false;
        }
        RecognizeResult result = (RecognizeResult) o;
        if (!Intrinsics.areEqual(category, result.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(entity, result.entity)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, result.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(tags, result.tags)) {
            return false;
        }
        if (timestamp != result.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(planId, result.planId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same six fields that equals compares, using a chain that multiplies by 31
        // at each step.
        int b = ((((category.hashCode() * 31) + this.entity.hashCode()) * 31) + description.hashCode()) * 31;
        int d = ((((b + this.tags.hashCode()) * 31) + Long.hashCode(timestamp)) * 31);
        return planId.hashCode() + d;
    }

    @Override
    public final String toString() {
        // Encodes this result with the companion serializer through the shared Json instance from
        // LazyHolder, so the text's format follows that instance's settings.
        Json json = LazyHolder.json;
        json.getClass();
        return json.encodeToString((KSerializer) Companion.serializer(), this);
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Writes the fields in a fixed order (category, entity, description, tags, timestamp,
        // planId). Any reader must follow this order exactly, because Parcel data carries no field
        // names.
        dest.writeString(category);
        dest.writeString(entity);
        dest.writeString(description);
        dest.writeStringList(tags);
        dest.writeLong(timestamp);
        dest.writeString(planId);
    }

    public RecognizeResult(String category, String entity, String description, List tags, long timestamp, String planId) {
        // Rejects a null in any reference field before assignment, so instances made here never
        // hold null strings or tags.
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(planId, "planId");
        this.category = category;
        this.entity = entity;
        this.description = description;
        this.tags = tags;
        this.timestamp = timestamp;
        this.planId = planId;
    }
}
