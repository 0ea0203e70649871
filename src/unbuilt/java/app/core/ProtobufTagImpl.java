/*
 * Runtime instance of the Message2 annotation type that carries one int tag, for code that needs
 * the annotation as an object. The encoding is always zzfd.DEFAULT, so equality, hash and text
 * form vary only with the tag.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfd;

public final class ProtobufTagImpl implements Message2 {
    public final int tag;

    public ProtobufTagImpl(int i) {
        this.tag = i;
    }

    @Override
    public final Class annotationType() {
        return Message2.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // The other value is cast to this class before its tag is read, so tags are compared
            // only between ProtobufTagImpl instances.
            if (!(other instanceof Message2) || this.tag != ((ProtobufTagImpl) ((Message2) other)).tag) {
                return false;
            }
            // Both sides use the same fixed default encoding, so this check passes whenever the
            // tags match.
            zzfd intEncoding = zzfd.DEFAULT;
            zzfd intEncoding2 = zzfd.DEFAULT;
            if (!intEncoding.equals(intEncoding2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // An XOR-mixed term for the tag is added to one for the fixed encoding, so equal tags
        // always give equal hashes.
        return (this.tag ^ 14552422) + (zzfd.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + zzfd.DEFAULT + ")";
    }
}
