/*
 * Models a card component, serialized as card, with a required title and content and an optional
 * image that defaults to an empty string. Decoding goes through the bit-mask constructor, which
 * rejects input missing either required field. writeSelf writes the fields back at indexes 0 to 2
 * and skips the image while it is still empty, unless the encoder wants defaults. The label joins
 * title and content, and equals and hashCode cover all three fields.
 */
package qr.barcode.scanner.anyscan.autolayout.data;

import app.core.CardDataCompanion;
import app.core.CardDataSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@SerialName("card")
@Serializable
public final class CardData implements ComponentData {
    public static final CardDataCompanion Companion = new CardDataCompanion();
    private final String content;
    private final String image;
    private final String title;

    // Deserialization constructor: the bits of i mark which fields were present.
    public CardData(int i, String title, String content, String image) {
        // Mask 3 covers bits 0 and 1, title and content. For example, i = 1 gives 1 & 3 = 1, which
        // differs from 3, so a missing-field exception is thrown and the throw null after it is
        // never reached.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, CardDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.content = content;
        // Bit 2 marks the image; when it is clear, the image becomes an empty string, never null.
        if ((i & 4) == 0) {
            this.image = "";
        } else {
            this.image = image;
        }
    }

    @Override
    public final String getLabel() {
        // For example, title Milk and content 1 L give the label Milk, 1 L.
        return this.title + ", " + this.content;
    }

    public static final void writeSelf(CardData cardData, CompositeEncoder encoder, SerialDescriptor descriptor) {
        encoder.encodeStringElement(descriptor, 0, cardData.title);
        encoder.encodeStringElement(descriptor, 1, cardData.content);
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual((Object) cardData.image, (Object) "")) {
            encoder.encodeStringElement(descriptor, 2, cardData.image);
        }
    }

    public final String getContent() {
        return this.content;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        String title = this.title;
        String content = this.content;
        String image = this.image;
        return "CardData(title=" + title + ", content=" + content + ", image=" + image + ")";
    }

    @Override
    public final int hashCode() {
        // Mixes title, content and image in that order with factor 31, so equal cards hash alike.
        return this.image.hashCode() + ((this.title.hashCode() * 31) + this.content.hashCode()) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardData)) {
            return false;
        }
        CardData cardData = (CardData) obj;
        if (!Intrinsics.areEqual((Object) this.title, (Object) cardData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.content, (Object) cardData.content)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.image, (Object) cardData.image)) {
            return false;
        }
        return true;
    }
}
