/*
 * Keeps a name together with one or more distinct byte arrays. They are stored as a single byte[]
 * until a second distinct array arrives, and as a byte[][] after that. addBytes appends without
 * locking through a compare-and-set loop and ignores any array whose content equals one already
 * held. compareTo orders instances by name against a String argument.
 */
package app.core;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class NamedBytes implements Comparable {
    /**
     * Creating the updater fails when the class loads if the named field is missing, is not
     * volatile, or is not of type Object.
     */
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(NamedBytes.class, Object.class, "b");
    public final String name;

    // Holds a byte[] or a byte[][]; VALUE_UPDATER finds this field by its name
    public volatile Object b;

    public NamedBytes(byte[] bytes, String name) {
        this.name = name;
        this.b = bytes;
    }

    public final void addBytes(byte[] bytes) {
        Object expected;
        byte[][] updated;
        int length;
        while (true) {
            Object current = this.b;
            if (current instanceof byte[]) {
                byte[] single = (byte[]) current;
                if (Arrays.equals(bytes, single)) {
                    return;
                }
                // Example: holding A, adding B stores {A, B}, while adding an array equal to A
                // returns early.
                byte[][] pair = new byte[2][];
                pair[0] = single;
                pair[1] = bytes;
                expected = current;
                updated = pair;
            } else {
                byte[][] existing = (byte[][]) current;
                int index = 0;
                while (true) {
                    length = ((byte[][]) current).length;
                    if (index >= length || Arrays.equals(bytes, existing[index])) {
                        break;
                    } else {
                        index++;
                    }
                }
                if (index != length) {
                    return;
                }
                // Copy-on-write: a new array one element longer is swapped in, so a thread reading
                // the old array never sees it change.
                updated = (byte[][]) Arrays.copyOf(existing, length + 1);
                updated[length] = bytes;
                expected = current;
            }
            AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
            // The CAS is retried while b still equals expected; once another thread has changed b,
            // the outer loop rebuilds from the new value so that thread's addition is kept.
            do {
                if (updater.compareAndSet(this, expected, updated)) {
                    return;
                }
            } while (updater.get(this) == expected);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // The argument must be a String name, not another NamedBytes; any other type throws
        // ClassCastException.
        return this.name.compareTo((String) obj);
    }
}
