/*
 * Describes a plant's cycle as parallel lists of titles and dates plus a text, none, shown in
 * place of a missing date. All three fields are required, and the type is serialized as
 * plant_cycle. childSerializers holds lazy list serializers at index 0 for the string titles and
 * index 1 for the nullable-string dates, and writeSelf uses them at those element indexes. The
 * none text at index 2 is written as a plain string. getLabel pairs the two lists element by
 * element into one line of text.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import app.core.PlantCycleDataCompanion;
import app.core.PlantCycleSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

@SerialName("plant_cycle")
@Serializable
public final class PlantCycleData implements ComponentData {
    public static final PlantCycleDataCompanion Companion = new PlantCycleDataCompanion();
    public static final Lazy[] childSerializers;
    private final List<String> dates;
    private final String none;
    private final List<String> titles;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Dates use a nullable element serializer because individual dates may be null, which
        // getLabel then replaces with none. Index 2 is null since none needs no list serializer.
        childSerializers = new Lazy[]{LazyKt.lazy(mode, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), LazyKt.lazy(mode, () -> BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE))), null};
    }

    // Deserialization constructor: the bits of i mark which fields were present.
    public PlantCycleData(int i, List<String> titles, List<String> dates, String none) {
        // Mask 7 covers bits 0 to 2, so titles, dates and none must all be present. For example, i
        // = 3 lacks none and throws.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, PlantCycleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.titles = titles;
        this.dates = dates;
        this.none = none;
    }

    @Override
    public final String getLabel() {
        Iterable<String> titles = this.titles;
        Iterable<String> dates = this.dates;
        Iterator<String> titleIterator = titles.iterator();
        Iterator<String> dateIterator = dates.iterator();
        // Capacity is the smaller of the two sizes, since at most that many pairs are produced.
        // collectionSizeOrDefault falls back to 10 only for an Iterable that is not a collection.
        ArrayList<String> list = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(titles, 10), CollectionsKt.collectionSizeOrDefault(dates, 10)));
        // The loop stops at the shorter list, so extra titles or dates are left out of the label.
        // For example, three titles and two dates give two entries.
        while (titleIterator.hasNext() && dateIterator.hasNext()) {
            String title = titleIterator.next();
            String date = dateIterator.next();
            // a missing date shows the "none" text instead
            if (date == null) {
                date = none;
            }
            // Title and date are joined with ": ", and entries are separated by the ", " joiner,
            // e.g. "Bloom" and "May" become "Bloom: May".
            list.add(title + ": " + date);
        }
        // Limit -1 means no truncation. For example, Sow with Mar and Harvest with a null date,
        // with none set to n/a, gives Sow: Mar, Harvest: n/a.
        return CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null);
    }

    public static final void writeSelf(PlantCycleData plantCycleData, CompositeEncoder encoder, SerialDescriptor descriptor) {
        Lazy[] serializers = childSerializers;
        // Element order 0, 1, 2 follows the constructor's parameters: titles, dates, none.
        encoder.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), plantCycleData.titles);
        encoder.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), plantCycleData.dates);
        encoder.encodeStringElement(descriptor, 2, plantCycleData.none);
    }

    public final List<String> getDates() {
        return this.dates;
    }

    public final String getNone() {
        return this.none;
    }

    public final List<String> getTitles() {
        return this.titles;
    }

    @Override
    public final String toString() {
        List<String> titles = this.titles;
        List<String> dates = this.dates;
        String none = this.none;
        StringBuilder sb = new StringBuilder("PlantCycleData(titles=");
        sb.append(titles);
        sb.append(", dates=");
        sb.append(dates);
        sb.append(", none=");
        return sb.append(none).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Folds titles, dates and none in that order with factor 31; the list hashes depend on
        // element order.
        return this.none.hashCode() + ((this.titles.hashCode() * 31) + this.dates.hashCode()) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlantCycleData)) {
            return false;
        }
        PlantCycleData plantCycleData = (PlantCycleData) obj;
        if (!Intrinsics.areEqual((Object) this.titles, (Object) plantCycleData.titles)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.dates, (Object) plantCycleData.dates)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.none, (Object) plantCycleData.none)) {
            return false;
        }
        return true;
    }
}
