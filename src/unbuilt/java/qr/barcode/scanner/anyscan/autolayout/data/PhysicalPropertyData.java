/*
 * Holds physical properties under a title, serialized as physical_properties. Density and Mohs
 * hardness are RangeValue fields, and crystal system and tenacity are Factor fields. Every field
 * is required. writeSelf writes them at indexes 0 to 4 in constructor order using the string
 * encoder or the Factor and RangeValue serializers. The label summarises the nested values in one
 * line without the title.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.FactorSerializer;
import app.core.Factor;
import kotlin.jvm.internal.Intrinsics;
import app.core.PhysicalPropertyCompanion;
import app.core.PhysicalPropertySerializer;
import app.core.RangeValue;
import app.core.RangeValueSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@SerialName("physical_properties")
@Serializable
public final class PhysicalPropertyData implements ComponentData {
    public static final PhysicalPropertyCompanion Companion = new PhysicalPropertyCompanion();
    private final Factor crystalSystem;
    private final RangeValue density;
    private final RangeValue mohsHardness;
    private final Factor tenacity;
    private final String title;

    // Deserialization constructor: the bits of i mark which fields were present.
    public PhysicalPropertyData(int i, String title, RangeValue density, Factor crystalSystem, RangeValue mohsHardness, Factor tenacity) {
        // Mask 31 covers bits 0 to 4, one per field. For example, i = 15 lacks tenacity and is
        // rejected with a missing-field exception.
        if (31 != (i & 31)) {
            PluginExceptionsKt.throwMissingFieldException(i, 31, PhysicalPropertySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.density = density;
        this.crystalSystem = crystalSystem;
        this.mohsHardness = mohsHardness;
        this.tenacity = tenacity;
    }

    @Override
    public final String getLabel() {
        RangeValue density = this.density;
        // Density prints its min and max joined by a dash with a g/cm³ unit, while hardness prints
        // the value field of its RangeValue rather than min and max. For example, density 2.6 to
        // 2.7, crystal system trigonal, hardness 7 and tenacity brittle give density 2.6–2.7
        // g/cm³, crystal system trigonal, hardness 7, tenacity brittle.
        return "density " + density.min + "\u2013" + density.max + " g/cm\u00b3, crystal system " + this.crystalSystem.value
                + ", hardness " + this.mohsHardness.value + ", tenacity " + this.tenacity.value;
    }

    public static final void writeSelf(PhysicalPropertyData physicalPropertyData, CompositeEncoder encoder, SerialDescriptor descriptor) {
        // Indexes follow the constructor's parameter order: title, density, crystal system,
        // hardness, tenacity, each with the serializer matching its field type.
        encoder.encodeStringElement(descriptor, 0, physicalPropertyData.title);
        encoder.encodeSerializableElement(descriptor, 1, RangeValueSerializer.INSTANCE, physicalPropertyData.density);
        encoder.encodeSerializableElement(descriptor, 2, FactorSerializer.INSTANCE, physicalPropertyData.crystalSystem);
        encoder.encodeSerializableElement(descriptor, 3, RangeValueSerializer.INSTANCE, physicalPropertyData.mohsHardness);
        encoder.encodeSerializableElement(descriptor, 4, FactorSerializer.INSTANCE, physicalPropertyData.tenacity);
    }

    public final Factor getCrystalSystem() {
        return this.crystalSystem;
    }

    public final RangeValue getDensity() {
        return this.density;
    }

    public final RangeValue getMohsHardness() {
        return this.mohsHardness;
    }

    public final Factor getTenacity() {
        return this.tenacity;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        String title = this.title;
        RangeValue density = this.density;
        Factor crystalSystem = this.crystalSystem;
        RangeValue mohsHardness = this.mohsHardness;
        Factor tenacity = this.tenacity;
        return "PhysicalPropertyData(title=" + title + ", density=" + density + ", crystalSystem=" + crystalSystem + ", mohsHardness=" + mohsHardness + ", tenacity=" + tenacity + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the five fields in constructor order with factor 31, using the nested types' own
        // hash codes.
        return this.tenacity.hashCode() + ((this.mohsHardness.hashCode() + ((this.crystalSystem.hashCode() + ((this.density.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhysicalPropertyData)) {
            return false;
        }
        PhysicalPropertyData physicalPropertyData = (PhysicalPropertyData) obj;
        // Fields are compared in constructor order, and the method returns false at the first one
        // that differs.
        if (!Intrinsics.areEqual((Object) this.title, (Object) physicalPropertyData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.density, (Object) physicalPropertyData.density)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.crystalSystem, (Object) physicalPropertyData.crystalSystem)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.mohsHardness, (Object) physicalPropertyData.mohsHardness)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.tenacity, (Object) physicalPropertyData.tenacity)) {
            return false;
        }
        return true;
    }
}
