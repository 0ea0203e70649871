/*
 * Sizes and writes one map entry in the protocol buffer wire layout, with the key as field 1 and
 * the value as field 2. The constructor records the key type, value type and default value in one
 * metadata object. computeEntrySize adds the tag and payload bytes for the key and for the value,
 * but does not count the entry's own outer tag or length prefix. writeEntry writes the same two
 * fields through FieldCodec.writeElement, so the counted sizes and the written bytes use the same
 * field numbers.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzagm;
import com.google.android.gms.internal.measurement.zzagn;

import java.io.IOException;

public final class MapEntryCodec {
    /**
     * The second slot holds the key type and the third slot the value type, which is how
     * computeEntrySize and writeEntry read them back.
     */
    public final IndexedFlag metadata;

    public MapEntryCodec(zzagm keyType, zzagm valueType, Object defaultValue) {
        this.metadata = new IndexedFlag(keyType, valueType, defaultValue, 5);
    }

    public static int computeEntrySize(IndexedFlag entry, Object key, Object value) {
        zzagm keyType = (zzagm)entry.second;
        zzagm valueType = (zzagm)entry.third;
        int sentinel = FieldCodec.sentinel;
        int valueSize = 8;
        // 8 is the tag of field 1 with wire type 0 (1 << 3). The GROUP type counts its tag twice,
        // because a group is framed by a start tag and an end tag.
        int keyTagSize = CodedOutput.uint32Size(8);
        zzagm group = zzagm.GROUP;
        if(keyType == group) {
            keyTagSize += keyTagSize;
        }

        zzagn intType = zzagn.INT;
        int keySize;
        // Labelled blocks take the place of a per-case result. keyFixed64 sets 8 bytes,
        // length-delimited cases fall through to the length plus its varint size, and the rest set
        // keySize directly.
        keyDone: {
            keyFixed64: {
                int length;
                int lengthSize;
                switch(keyType.ordinal()) {
                    // Ordinals 0, 5 and 15 (Double and Long casts) take 8 bytes, and ordinals 1, 6
                    // and 14 take 4. The cast-and-getClass lines only check the key's type and
                    // reject null.
                    case 0: {
                        ((Double)key).getClass();
                        break keyFixed64;
                    }
                    case 1: {
                        ((Float)key).getClass();
                        keySize = 4;
                        break keyDone;
                    }
                    case 2:
                        // Ordinals 2 and 3 use the unsigned 64-bit varint size of the Long, and
                        // ordinal 4 uses the signed 32-bit size of the Integer.
                        keySize = CodedOutput.uint64Size((Long)key);
                        break keyDone;
                    case 3:
                        keySize = CodedOutput.uint64Size((Long)key);
                        break keyDone;
                    case 4:
                        keySize = CodedOutput.int32Size(((Integer)key).intValue());
                        break keyDone;
                    case 5: {
                        ((Long)key).getClass();
                        break keyFixed64;
                    }
                    case 6: {
                        ((Integer)key).getClass();
                        keySize = 4;
                        break keyDone;
                    }
                    case 7: {
                        ((Boolean)key).getClass();
                        keySize = 1;
                        break keyDone;
                    }
                    // Ordinals 8 and 11 are length-delimited. A zzacr key's c() result is the
                    // length; otherwise ordinal 8 passes the String to a helper and ordinal 11
                    // uses the byte array length. A 3-byte array gives 3 + uint32Size(3).
                    case 8:
                        if(key instanceof zzacr) {
                            length = ((zzacr)key).c();
                            lengthSize = CodedOutput.uint32Size(length);
                            break;
                        }
                        length = com.google.android.gms.internal.measurement.k.b((String)key);
                        lengthSize = CodedOutput.uint32Size(length);
                        break;
                    // Ordinal 9 counts m() with no length prefix, while ordinal 10 adds the varint
                    // size of m() in front.
                    case 9:
                        keySize = ((com.google.android.gms.internal.measurement.e)(com.google.android.gms.internal.measurement.b_2)key).m();
                        break keyDone;
                    case 10:
                        length = ((com.google.android.gms.internal.measurement.e)(com.google.android.gms.internal.measurement.b_2)key).m();
                        lengthSize = CodedOutput.uint32Size(length);
                        break;
                    case 11:
                        if(key instanceof zzacr) {
                            length = ((zzacr)key).c();
                            lengthSize = CodedOutput.uint32Size(length);
                            break;
                        }
                        length = ((byte[])key).length;
                        lengthSize = CodedOutput.uint32Size(length);
                        break;
                    case 12:
                        keySize = CodedOutput.uint32Size((Integer)key);
                        break keyDone;
                    case 13:
                        // An enum constant is sized by its getNumber() value, and a plain Integer
                        // is sized directly.
                        keySize = key instanceof NumberedEnum ? CodedOutput.int32Size(((NumberedEnum)key).getNumber()) : CodedOutput.int32Size(((Integer)key).intValue());
                        break keyDone;
                    case 14: {
                        ((Integer)key).getClass();
                        keySize = 4;
                        break keyDone;
                    }
                    case 15: {
                        ((Long)key).getClass();
                        break keyFixed64;
                    }
                    case 16: {
                        int intValue = (Integer)key;
                        // The zigzag mapping (n >> 31) ^ (2n) keeps small negatives short: -1 maps
                        // to 1 and 1 maps to 2, each one varint byte.
                        keySize = CodedOutput.uint32Size(intValue >> 31 ^ intValue + intValue);
                        break keyDone;
                    }
                    case 17: {
                        long longValue = (Long)key;
                        // The same zigzag mapping in 64 bits, shifting by 63.
                        keySize = CodedOutput.uint64Size(longValue >> 63 ^ longValue + longValue);
                        break keyDone;
                    }
                    default:
                        // Any ordinal outside 0 to 17 ends here with a RuntimeException.
                        throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
                }
                keySize = length + lengthSize;
                break keyDone;
            }
            keySize = 8;
        }

        int keyTotal = keySize + keyTagSize;
        // 16 is the tag of field 2 with wire type 0 (2 << 3), again doubled for GROUP.
        int valueTagSize = CodedOutput.uint32Size(16);
        if(valueType == group) {
            valueTagSize += valueTagSize;
        }

        // The value switch mirrors the key switch, but with valueSize preset to 8. The 8-byte
        // ordinals 0, 5 and 15 leave it as it is, and ordinals 1, 6 and 14 jump to valueFixed32
        // for 4 bytes.
        valueDone: {
            valueFixed32: {
                int length;
                int lengthSize;
                switch(valueType.ordinal()) {
                    case 0: {
                        ((Double)value).getClass();
                        break valueDone;
                    }
                    case 1: {
                        ((Float)value).getClass();
                        break valueFixed32;
                    }
                    case 2:
                        valueSize = CodedOutput.uint64Size((Long)value);
                        break valueDone;
                    case 3:
                        valueSize = CodedOutput.uint64Size((Long)value);
                        break valueDone;
                    case 4:
                        valueSize = CodedOutput.int32Size(((Integer)value).intValue());
                        break valueDone;
                    case 5: {
                        ((Long)value).getClass();
                        break valueDone;
                    }
                    case 6: {
                        ((Integer)value).getClass();
                        break valueFixed32;
                    }
                    case 7: {
                        ((Boolean)value).getClass();
                        valueSize = 1;
                        break valueDone;
                    }
                    case 8:
                        if(value instanceof zzacr) {
                            length = ((zzacr)value).c();
                            lengthSize = CodedOutput.uint32Size(length);
                            break;
                        }
                        length = com.google.android.gms.internal.measurement.k.b((String)value);
                        lengthSize = CodedOutput.uint32Size(length);
                        break;
                    case 9:
                        valueSize = ((com.google.android.gms.internal.measurement.e)(com.google.android.gms.internal.measurement.b_2)value).m();
                        break valueDone;
                    case 10:
                        length = ((com.google.android.gms.internal.measurement.e)(com.google.android.gms.internal.measurement.b_2)value).m();
                        lengthSize = CodedOutput.uint32Size(length);
                        break;
                    case 11:
                        if(value instanceof zzacr) {
                            length = ((zzacr)value).c();
                            lengthSize = CodedOutput.uint32Size(length);
                            break;
                        }
                        length = ((byte[])value).length;
                        lengthSize = CodedOutput.uint32Size(length);
                        break;
                    case 12:
                        valueSize = CodedOutput.uint32Size((Integer)value);
                        break valueDone;
                    case 13:
                        valueSize = value instanceof NumberedEnum ? CodedOutput.int32Size(((NumberedEnum)value).getNumber()) : CodedOutput.int32Size(((Integer)value).intValue());
                        break valueDone;
                    case 14: {
                        ((Integer)value).getClass();
                        break valueFixed32;
                    }
                    case 15: {
                        ((Long)value).getClass();
                        break valueDone;
                    }
                    case 16: {
                        int intValue = (Integer)value;
                        valueSize = CodedOutput.uint32Size(intValue >> 31 ^ intValue + intValue);
                        break valueDone;
                    }
                    case 17: {
                        long longValue = (Long)value;
                        valueSize = CodedOutput.uint64Size(longValue >> 63 ^ longValue + longValue);
                        break valueDone;
                    }
                    default:
                        throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
                }
                // Length-delimited values take the payload length plus its varint size, as keys
                // do.
                valueSize = lengthSize + length;
                break valueDone;
            }
            valueSize = 4;
        }

        // For example, a Boolean key and a Boolean value give (1 + tag of 8) + (1 + tag of 16),
        // and with one-byte tags the total is 4.
        return valueSize + valueTagSize + keyTotal;
    }

    public static void writeEntry(CodedOutput output, IndexedFlag entry, Object key, Object value) throws IOException {
        // Field numbers 1 and 2 here match the tags 8 and 16 counted in computeEntrySize.
        FieldCodec.writeElement(output, ((zzagm)entry.second), 1, key);
        FieldCodec.writeElement(output, ((zzagm)entry.third), 2, value);
    }

    public final IndexedFlag getMetadata() {
        return metadata;
    }
}
