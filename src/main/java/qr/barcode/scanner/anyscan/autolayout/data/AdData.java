/*
 * Holds one ad placeholder in the serialized component layout under the serial name AD, with a
 * single adType string that defaults to native. The bit-mask constructor fills in that default
 * when the field is absent. writeSelf omits it again while it still equals the default. Equality,
 * hashing and text form all depend on adType alone.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import app.core.AdDataCompanion;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@SerialName("AD")
@Serializable
public final class AdData implements ComponentData {
    public static final AdDataCompanion Companion = new AdDataCompanion();
    private final String adType;

    // Deserialization constructor: the bits of i mark which fields were present.
    public AdData(int i, String adType) {
        // Bit 0 of i is set only when adType was read. Without it the field takes the default
        // native, so a payload with no adType and one with adType native build equal objects.
        if ((i & 1) == 0) {
            this.adType = "native";
        } else {
            this.adType = adType;
        }
    }

    @Override
    public final String getLabel() {
        return "";
    }

    // Default values are written only when the format asks for them.
    public static final void writeSelf(AdData adData, CompositeEncoder encoder, SerialDescriptor descriptor) {
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual((Object) adData.adType, (Object) "native")) {
            encoder.encodeStringElement(descriptor, 0, adData.adType);
        }
    }

    @Override
    public final String toString() {
        return "AdData(adType=" + this.adType + ")";
    }

    @Override
    public final int hashCode() {
        return this.adType.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdData)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.adType, (Object) ((AdData) obj).adType)) {
            return false;
        }
        return true;
    }
}
