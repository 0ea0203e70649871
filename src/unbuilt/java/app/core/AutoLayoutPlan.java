package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.data.GroupData;
import qr.barcode.scanner.anyscan.autolayout.data.QAData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

@Annotation2
public final class AutoLayoutPlan {
    public static RecognizeObject cachedObject;
    public static final AutoLayoutPlanCompanion Companion = new AutoLayoutPlanCompanion();
    public static final LazyValue[] childSerializers = {null, kotlin.a_2.a(LazyThreadSafetyMode.PUBLICATION, new SerializerLambda(6)), null, null, null};
    public final RecognizeObject recognizeObject;
    public final List components;
    public final int version;
    public final String planId;
    public final String originCategory;

    public AutoLayoutPlan(int n, RecognizeObject recognizeObject, List list, int i, String str, String str2) {
        if (3 != (n & 3)) {
            MissingFieldReporter.report(n, 3, AutoLayoutPlanSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.recognizeObject = recognizeObject;
        this.components = list;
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
        Checks.checkParameterNotNull(recognizeObject, "recognizeObject");
        Checks.checkParameterNotNull(values, "components");
        Checks.checkParameterNotNull(planId, "planId");
        Checks.checkParameterNotNull(originCategory, "originCategory");
        return new AutoLayoutPlan(recognizeObject, values, version, planId, originCategory);
    }

    public final RecognizeObject findQuestionObject() {
        ComponentData componentData;
        List texts;

        if (this.version != 0) {
            return this.recognizeObject;
        }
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

                componentData = (ComponentData) kotlin.collections.a_2.x(groupItems);
                if (componentData != null) {
                    break;
                }
            }
        }

        QAData qaData = (QAData) componentData;
        List items = qaData != null ? qaData.getItems() : null;
        if (items != null) {
            texts = new ArrayList(CollectionUtil.sizeOrDefault((Iterable) items, 10));
            Iterator it2 = ((Iterable) items).iterator();
            while (it2.hasNext()) {
                texts.add(((QAItem) it2.next()).text);
            }
        }
        else {
            texts = EmptyList.a;
        }

        return RecognizeObject.copy(this.recognizeObject, texts, 0L, null, 895);
    }

    public final boolean isObjectMatch() {
        Iterable listJ = (Iterable) CollectionUtil.listOf(new String[]{"document", "object"});
        ArrayList arrayList = new ArrayList(CollectionUtil.sizeOrDefault(listJ, 10));
        Iterator it = listJ.iterator();
        while (it.hasNext()) {
            String lowerCase = ((String) it.next()).toLowerCase(Locale.ROOT);
            Checks.checkResultNotNull(lowerCase, "toLowerCase(...)");
            arrayList.add(lowerCase);
        }
        Iterable listQ = (Iterable) StringSplitter.split(RemoteValues.getString("qr_object_keywords"), new char[]{','});
        ArrayList arrayList2 = new ArrayList(CollectionUtil.sizeOrDefault(listQ, 10));
        Iterator it2 = listQ.iterator();
        while (it2.hasNext()) {
            String lowerCase2 = ((String) it2.next()).toLowerCase(Locale.ROOT);
            Checks.checkResultNotNull(lowerCase2, "toLowerCase(...)");
            arrayList2.add(lowerCase2);
        }
        RecognizeObject recognizeObject = this.recognizeObject;
        if (arrayList.contains(recognizeObject.category)) {
            String string = recognizeObject.entity.toLowerCase(Locale.ROOT);
            Checks.checkResultNotNull(string, "toLowerCase(...)");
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
        return Checks.areEqual(this.recognizeObject, other.recognizeObject) && Checks.areEqual(this.components, other.components) && this.version == other.version && Checks.areEqual(this.planId, other.planId) && Checks.areEqual(this.originCategory, other.originCategory);
    }

    @Override
    public final int hashCode() {
        return this.originCategory.hashCode() + HashUtil.mixString(FormatUtil.mixIntHash(this.version, FormatUtil.mixHash(this.components, this.recognizeObject.hashCode() * 31, 31), 31), 31, this.planId);
    }

    @Override
    public final String toString() {
        JsonCodec jsonCodec = JsonFormats.DEFAULT;
        jsonCodec.getClass();
        return jsonCodec.encodeToString((Resolved) Companion.serializer(), this);
    }
}
