/*
 * Holds growing conditions under a title, serialized as condition, with water and sunlight as
 * Factor values and temperature as a RangeValue. All four fields are required. Decoding accepts
 * the object only when every field bit is present. writeSelf writes each field at a fixed index
 * with the string encoder or the Factor and RangeValue serializers. The label turns the nested
 * values into one descriptive line.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.ConditionDataCompanion;
import app.core.ConditionDataSerializer;
import app.core.Factor;
import app.core.FactorSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.RangeValue;
import app.core.RangeValueSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@SerialName("condition")
@Serializable
public final class ConditionData implements ComponentData {
    public static final ConditionDataCompanion Companion = new ConditionDataCompanion();
    private final Factor sunlight;
    private final RangeValue temperature;
    private final String title;
    private final Factor water;

    // Deserialization constructor: the bits of i mark which fields were present.
    public ConditionData(int i, String title, Factor water, Factor sunlight, RangeValue temperature) {
        // Mask 15 is bits 0 to 3: title, water, sunlight and temperature. A payload lacking any of
        // them, such as i = 7 without temperature, throws a missing-field exception.
        if (15 != (i & 15)) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, ConditionDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.water = water;
        this.sunlight = sunlight;
        this.temperature = temperature;
    }

    @Override
    public final String getLabel() {
        // Reads the value of each Factor and the min and max of the temperature range; the title
        // is not part of the label. For example, sunlight full, range 60 to 80 and water moderate
        // give sunlight full, temperature 60℉ ~80℉, water moderate followed by a closing brace.
        String sunlight = this.sunlight.value;
        return "sunlight " + sunlight + ", temperature " + this.temperature.min + "℉ ~" + this.temperature.max + "℉, water " + this.water.value + "}";
    }

    public static final void writeSelf(ConditionData conditionData, CompositeEncoder encoder, SerialDescriptor descriptor) {
        encoder.encodeStringElement(descriptor, 0, conditionData.title);
        // Water is element 1 and sunlight element 2, following the constructor's parameter order,
        // which differs from the order used in the label.
        encoder.encodeSerializableElement(descriptor, 1, FactorSerializer.INSTANCE, conditionData.water);
        encoder.encodeSerializableElement(descriptor, 2, FactorSerializer.INSTANCE, conditionData.sunlight);
        encoder.encodeSerializableElement(descriptor, 3, RangeValueSerializer.INSTANCE, conditionData.temperature);
    }

    public final Factor getSunlight() {
        return this.sunlight;
    }

    public final RangeValue getTemperature() {
        return this.temperature;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Factor getWater() {
        return this.water;
    }

    @Override
    public final String toString() {
        String title = this.title;
        Factor water = this.water;
        Factor sunlight = this.sunlight;
        RangeValue temperature = this.temperature;
        return "ConditionData(title=" + title + ", water=" + water + ", sunlight=" + sunlight + ", temperature=" + temperature + ")";
    }

    @Override
    public final int hashCode() {
        // Folds title, water, sunlight and temperature in that order with factor 31, using the
        // Factor and RangeValue hash codes.
        return this.temperature.hashCode() + ((this.sunlight.hashCode() + ((this.water.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConditionData)) {
            return false;
        }
        ConditionData conditionData = (ConditionData) obj;
        if (!Intrinsics.areEqual((Object) this.title, (Object) conditionData.title)) {
            return false;
        }
        // Nested values compare through their own equals, so two conditions match only when every
        // Factor and RangeValue reports equality.
        if (!Intrinsics.areEqual((Object) this.water, (Object) conditionData.water)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.sunlight, (Object) conditionData.sunlight)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.temperature, (Object) conditionData.temperature)) {
            return false;
        }
        return true;
    }
}
