/*
 * An encoder whose mode picks the value type. Mode 0 writes the value as a String through the
 * writer's writeString. Every other mode writes it as a Boolean through writeBoolean.
 */
package app.core;

import java.io.IOException;

public final class ValueWriter implements ValueEncoder {
    public final int mode;

    public ValueWriter(int n) {
        mode = n;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (mode) {
            case 0:
                // A value or context of the wrong type for the mode throws a ClassCastException
                // here, before anything is written.
                String str = (String) value;
                FieldWriter2 writer1 = (FieldWriter2) context;
                writer1.writeString(str);
                return;
            default:
                // A null value passes both casts, so how null is written depends on FieldWriter2.
                Boolean bool = (Boolean) value;
                FieldWriter2 writer2 = (FieldWriter2) context;
                writer2.writeBoolean(bool);
                break;
        }
    }
}
