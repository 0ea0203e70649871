/*
 * Collects objects into a growable Object array and tracks how many slots are used in size. Every
 * write goes through ensureCapacity first, which grows the array or, when shared is set, copies it
 * before anything is written.
 */
package app.core;

import java.util.Arrays;

public abstract class ArrayBuilder {
    public boolean shared;
    public int size = 0;
    public Object[] contents;

    public static int expandCapacity(int oldCapacity, int minCapacity) {
        // A negative minimum means size plus the added count overflowed int.
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }

        // Growth is about one and a half times plus one, so 4 slots grow to 7.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            // If that is still too small, round up to the next power of two, for example
            // minCapacity 20 gives highestOneBit(19) = 16, shifted to 32.
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // The shift or the 1.5x step can overflow to a negative value, which is clamped to
        // MAX_VALUE.
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }

        return newCapacity;
    }

    public ArrayBuilder(int initialCapacity) {
        CollectionChecks.checkNonnegative(initialCapacity, "initialCapacity");
        this.contents = new Object[initialCapacity];
    }

    public final void add(Object o) {
        // Throws NullPointerException on a null element before size or contents change.
        o.getClass();
        this.ensureCapacity(this.size + 1);
        this.contents[this.size++] = o;
    }

    public final void addAll(Object... objArr) {
        int objArrLength = objArr.length;
        ArrayChecks.checkElementsNotNull(objArrLength, objArr);
        this.ensureCapacity(this.size + objArrLength);
        System.arraycopy(objArr, 0, this.contents, this.size, objArrLength);
        this.size += objArrLength;
    }

    public final void ensureCapacity(int minCapacity) {
        if (this.contents.length < minCapacity) {
            this.contents = Arrays.copyOf(this.contents, ArrayBuilder.expandCapacity(this.contents.length, minCapacity));
            this.shared = false;
        } else if (this.shared) {
            this.contents = (Object[])(this.contents.clone());
            this.shared = false;
        }
    }
}
