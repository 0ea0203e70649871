/*
 * Encodes by an int kind chosen at construction. Kinds 0, 2 and 4 cast the value to Map.Entry and
 * write its key and then its value through a FieldWriter2, each kind with its own key and value
 * field constants. Kinds 1, 3 and every other value throw an EncodingException naming the object's
 * canonical class. Two shared instances exist: MAP_ENTRY with kind 0 and FALLBACK with kind 1.
 */
package app.core;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class EntryEncoder implements ProtoFieldHandler {
    /**
     * Only kinds 0 and 1 have shared instances; kinds 2 to 4 come only from the public
     * constructor.
     */
    public static final EntryEncoder MAP_ENTRY;
    public static final EntryEncoder FALLBACK;
    public final int kind;

    public EntryEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Even kinds write a map entry as key and value, odd kinds reject the type.
        switch (this.kind) {
            case 0:
                // The casts throw ClassCastException when obj is not a Map.Entry or obj2 is not a
                // FieldWriter2.
                Map.Entry entry = (Map.Entry) obj;
                FieldWriter2 fieldWriter2 = (FieldWriter2) obj2;
                fieldWriter2.writeObject(KeyField.KEY, entry.getKey());
                fieldWriter2.writeObject(KeyField.VALUE, entry.getValue());
                return;
            case 1:
                FieldWriter2 fieldWriter22 = (FieldWriter2) obj2;
                // A null obj fails with NullPointerException at getClass. String.valueOf turns a
                // null canonical name, as for anonymous or local classes, into the text null.
                throw new EncodingException("Couldn't find encoder for type " + String.valueOf(obj.getClass().getCanonicalName()));
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                FieldWriter2 fieldWriter23 = (FieldWriter2) obj2;
                fieldWriter23.writeObject(EntryKeyField.KEY, entry2.getKey());
                fieldWriter23.writeObject(EntryKeyField.VALUE, entry2.getValue());
                return;
            case 3:
                FieldWriter2 fieldWriter24 = (FieldWriter2) obj2;
                throw new EncodingException("Couldn't find encoder for type " + String.valueOf(obj.getClass().getCanonicalName()));
            case 4:
                Map.Entry entry3 = (Map.Entry) obj;
                FieldWriter2 fieldWriter25 = (FieldWriter2) obj2;
                fieldWriter25.writeObject(EntryValueField.KEY, entry3.getKey());
                fieldWriter25.writeObject(EntryValueField.VALUE, entry3.getValue());
                return;
            // Any kind outside 0 to 4, including even ones such as 6 and negatives, reaches this
            // branch and throws.
            default:
                FieldWriter2 fieldWriter26 = (FieldWriter2) obj2;
                throw new EncodingException("Couldn't find encoder for type " + String.valueOf(obj.getClass().getCanonicalName()));
        }
    }

    static {
        EntryEncoder entryEncoder = new EntryEncoder(0);
        MAP_ENTRY = entryEncoder;
        EntryEncoder entryEncoder2 = new EntryEncoder(1);
        FALLBACK = entryEncoder2;
    }

}
