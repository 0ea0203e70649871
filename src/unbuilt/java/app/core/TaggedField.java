/*
 * Describes a named field with its type and its required and repeated flags. Construction
 * validates the name and derives a small bit mask from the object's identity hash. write passes a
 * value and the name to a FieldWriter, and writeAll repeats that for each element of an iterator,
 * in order.
 */
package app.core;

import java.util.Iterator;

public class TaggedField {

    public final String name;

    public final Class type;

    public final boolean required;

    public final boolean repeated;

    public final long bloomMask;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(getClass().getName());
        sb.append("/");
        sb.append(name);
        sb.append("[");
        sb.append(type.getName());
        sb.append("]");
        return sb.toString();
    }

    public TaggedField(final String name, Class type, boolean required, boolean repeated) {
        // An empty name fails here with StringIndexOutOfBoundsException before any check runs. For
        // example, "id_2" passes, while "2id" and "my-id" are rejected.
        char first = name.charAt(0);
        if ((first < 'a' || first > 'z') && (first < 'A' || first > 'Z')) {
            throw new IllegalArgumentException("identifier must start with an ASCII letter: " + name);
        }
        for (int i = 1; i < name.length(); i++) {
            char current = name.charAt(i);
            if ((current < 'a' || current > 'z') && (current < 'A' || current > 'Z') && (current < '0' || current > '9')
                    && current != '_') {
                throw new IllegalArgumentException(
                        "identifier must contain only ASCII letters, digits or underscore: " + name);
            }
        }
        this.name = name;
        this.type = type;
        this.required = required;
        this.repeated = repeated;
        // Sets up to five bits, each chosen by six bits of the identity hash.
        long mask = 0L;
        // A hash of 193 gives bit 1 (193 & 63). The shift leaves 3, which gives bit 3, and the
        // remaining zero gives bit 0 three times, so the mask is 11. The identity hash differs
        // between instances and between runs.
        int hash = System.identityHashCode(this);
        for (int i = 0; i < 5; i++) {
            mask |= 1L << (hash & 63);
            hash >>>= 6;
        }
        bloomMask = mask;
    }

    public void writeAll(final Iterator iterator, final FieldWriter fv) {
        while (iterator.hasNext()) {
            write(iterator.next(), fv);
        }
    }

    public void write(final Object value, final FieldWriter fv) {
        fv.writeField(value, name);
    }
}
