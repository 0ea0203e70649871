/*
 * Models a recognition result together with the layout components built for it. It is read from
 * JSON through kotlinx.serialization, and toString turns it back into JSON. The five serialized
 * fields drive equality and hashing, while displayMode and header are plain mutable fields that
 * only copy carries forward. findQuestionObject and isObjectMatch both start from recognizeObject.
 * The first swaps in question texts gathered from the first Q&A component of a version 0 plan. The
 * second checks the category and entity against a keyword list read from remote config.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.internal.PluginExceptionsKt;

import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.data.GroupData;
import qr.barcode.scanner.anyscan.autolayout.data.QAData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

@kotlinx.serialization.Serializable
public final class AutoLayoutPlan {
    public static RecognizeObject cachedObject;
    public static final AutoLayoutPlanCompanion Companion = new AutoLayoutPlanCompanion();
    /**
     * Per-field serializer slots for the serializer; slots 1 and 6 hold lazily built list
     * serializers from ComponentListSupplier, and PUBLICATION mode lets threads race to build one,
     * keeping the first value stored.
     */
    public static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ComponentListSupplier(6)), null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ComponentListSupplier(7))};
    public final RecognizeObject recognizeObject;
    public final List components;
    public final int version;
    public final String planId;
    public final String originCategory;
    /** How the detail page draws the plan: above 0 through AutoLayoutRenderer, else by hand. */
    public int displayMode;
    /** A component drawn above the others on the hand-built page, when the plan has one. */
    public ComponentData header;

    /**
     * Deserialization constructor: n has one bit per field seen in the input, 1 and 2 for the two
     * required fields, then 4, 8 and 16 for version, planId and originCategory.
     */
    public AutoLayoutPlan(int n, RecognizeObject recognizeObject, List list, int i, String str, String str2) {
        // Both low bits must be set, so a missing recognizeObject or components field throws; for
        // example n = 5 gives 5 & 3 = 1 and fails, while n = 3 passes with defaults for the other
        // three fields.
        if (3 != (n & 3)) {
            PluginExceptionsKt.throwMissingFieldException(n, 3, AutoLayoutPlanSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.recognizeObject = recognizeObject;
        this.components = list;
        // Absent optional fields take their defaults: version 1, and an empty string for planId
        // and originCategory.
        if ((n & 4) == 0) {
            this.version = 1;
        } else {
            this.version = i;
        }
        if ((n & 8) == 0) {
            this.planId = "";
        } else {
            this.planId = str;
        }
        if ((n & 16) == 0) {
            this.originCategory = "";
        } else {
            this.originCategory = str2;
        }
    }

    public AutoLayoutPlan(RecognizeObject recognizeObject, List list, int i, String str, String str2) {
        this.recognizeObject = recognizeObject;
        this.components = list;
        this.version = i;
        this.planId = str;
        this.originCategory = str2;
    }

    /**
     * Each set bit in types keeps the source's value for one field: 1 for recognizeObject, 8 for
     * planId, 16 for originCategory; components and version always come from the source. For
     * example types = 16 with a new object and planId gives both new values but the old
     * originCategory.
     */
    public static AutoLayoutPlan copy(AutoLayoutPlan autoLayoutPlan, RecognizeObject recognizeObject, String planId, String originCategory, int types) {
        RecognizeObject recognizeObject2;
        List values;
        int version;

        recognizeObject2 = autoLayoutPlan.recognizeObject;
        if ((types & 1) != 0) {
            recognizeObject = recognizeObject2;
        }

        values = autoLayoutPlan.components;
        version = autoLayoutPlan.version;
        if ((types & 8) != 0) {
            planId = autoLayoutPlan.planId;
        }

        if ((types & 16) != 0) {
            originCategory = autoLayoutPlan.originCategory;
        }
        autoLayoutPlan.getClass();
        // Throws if any resolved value is null, so a caller passing null must also set that
        // field's bit.
        Intrinsics.checkNotNullParameter(recognizeObject, "recognizeObject");
        Intrinsics.checkNotNullParameter(values, "components");
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(originCategory, "originCategory");
        AutoLayoutPlan copied = new AutoLayoutPlan(recognizeObject, values, version, planId, originCategory);
        // Carried over by hand because the constructor only takes the serialized fields.
        copied.displayMode = autoLayoutPlan.displayMode;
        copied.header = autoLayoutPlan.header;
        return copied;
    }

    /** Reads a plan from its JSON form (the backend's answer or a stored scan). */
    public static AutoLayoutPlan fromJson(String json) {
        // Input that lacks a required field fails through the deserialization constructor's
        // missing-field check.
        return (AutoLayoutPlan) LazyHolder.json.decodeFromString((DeserializationStrategy) Companion.serializer(), json);
    }

    public final RecognizeObject findQuestionObject() {
        ComponentData componentData;
        List texts;

        // Any version other than 0 keeps the object exactly as recognized.
        if (this.version != 0) {
            return this.recognizeObject;
        }
        // Finds the first Q&A component in list order, taking either a top-level QAData or the
        // first QAData inside a GroupData; groups without one are passed over.
        Iterator iterator = ((Iterable) this.components).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                componentData = null;
                break;
            }
            componentData = (ComponentData) iterator.next();
            if (componentData instanceof QAData) {
                break;
            }

            if (componentData instanceof GroupData) {
                ArrayList groupItems = new ArrayList();
                for (Object element : (Iterable) ((GroupData) componentData).getItems()) {
                    if (element instanceof QAData) {
                        groupItems.add(element);
                    }
                }

                componentData = (ComponentData) CollectionsKt.firstOrNull(groupItems);
                if (componentData != null) {
                    break;
                }
            }
        }

        // With no Q&A component found, the question list is empty, and the object is still copied
        // with that empty list.
        QAData qaData = (QAData) componentData;
        List items = qaData != null ? qaData.getItems() : null;
        if (items != null) {
            texts = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) items, 10));
            Iterator it2 = ((Iterable) items).iterator();
            while (it2.hasNext()) {
                texts.add(((QAItem) it2.next()).question);
            }
        }
        else {
            texts = EmptyList.INSTANCE;
        }

        return RecognizeObject.copy$default(this.recognizeObject, texts, 0L, null, 895);
    }

    /**
     * True only when the category is exactly "document" or "object" and the lowercased entity
     * appears in the comma-separated qr_object_keywords value.
     */
    public final boolean isObjectMatch() {
        Iterable listJ = (Iterable) CollectionsKt.listOf(new String[]{"document", "object"});
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listJ, 10));
        Iterator it = listJ.iterator();
        while (it.hasNext()) {
            String lowerCase = ((String) it.next()).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            arrayList.add(lowerCase);
        }
        // Keywords are split on commas and lowercased but not trimmed, so "cup, Bottle" yields
        // "cup" and " bottle", and entity "bottle" would not match the second.
        Iterable listQ = (Iterable) StringsKt.split(RemoteConfig.getString("qr_object_keywords"), new char[]{','}, false, 0);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(listQ, 10));
        Iterator it2 = listQ.iterator();
        while (it2.hasNext()) {
            String lowerCase2 = ((String) it2.next()).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            arrayList2.add(lowerCase2);
        }
        RecognizeObject recognizeObject = this.recognizeObject;
        // The category itself is not lowercased, so "Object" fails this check.
        if (arrayList.contains(recognizeObject.category)) {
            String string = recognizeObject.entity.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(string, "toLowerCase(...)");
            if (arrayList2.contains(string)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoLayoutPlan)) {
            return false;
        }
        AutoLayoutPlan other = (AutoLayoutPlan) obj;
        // displayMode and header take no part in equality or in the hash.
        return Intrinsics.areEqual(this.recognizeObject, other.recognizeObject) && Intrinsics.areEqual(this.components, other.components) && this.version == other.version && Intrinsics.areEqual(this.planId, other.planId) && Intrinsics.areEqual(this.originCategory, other.originCategory);
    }

    @Override
    public final int hashCode() {
        return this.originCategory.hashCode() + ((((this.recognizeObject.hashCode() * 31 + this.components.hashCode()) * 31 + Integer.hashCode(this.version)) * 31 + this.planId.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // Encodes with the default Json settings, not with the instance fromJson decodes with.
        Json jsonCodec = Json.Default;
        jsonCodec.getClass();
        return jsonCodec.encodeToString((SerializationStrategy) Companion.serializer(), this);
    }
}
