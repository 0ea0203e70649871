/*
 * Growable list of ints built on the inherited data array and size count. It offers append,
 * removal by index and replacement by index, and both index operations check the index against
 * size.
 */
package app.core;

import java.util.Arrays;

public final class IntArrayList extends IntBuffer {
    public IntArrayList() {
        this(16);
    }

    public final void append(int value) {
        int newSize = this.size + 1;
        int[] array = this.data;
        if (array.length < newSize) {
            // Grows by half, or to the needed size if that is larger. A length-16 array holding 16
            // values grows to max(17, 24) = 24, and the shared empty array of length 0 grows to
            // max(1, 0) = 1.
            int max = Math.max(newSize, (array.length * 3) / 2);
            int[] copyOf = Arrays.copyOf(array, max);
            this.data = copyOf;
        }
        int[] buffer = this.data;
        int count = this.size;
        buffer[count] = value;
        this.size = count + 1;
    }

    public final void removeAt(int index) {
        boolean inRange = false;
        // Only indexes 0 to size-1 are valid. Outside that range Errors.fail is called, and if it
        // returns, throw null raises a NullPointerException.
        if (index >= 0 && index < this.size) {
            inRange = true;
        }
        if (!inRange) {
            Errors.fail("Index must be between 0 and size");
            throw null;
        }
        int[] array = this.data;
        int removed = array[index];
        int count = this.size;
        // Except when the last element is removed, the later elements are copied down over the
        // removed slot; removing the last element only shrinks size.
        if (index != count - 1) {
            ArrayUtils.copyRange(index, index + 1, count, array, array);
        }
        this.size--;
    }

    public final void setAt(int index, int value) {
        boolean inRange = false;
        if (index >= 0 && index < this.size) {
            inRange = true;
        }
        if (!inRange) {
            Errors.fail("Index must be between 0 and size");
            throw null;
        }
        int[] array = this.data;
        int previous = array[index];
        array[index] = value;
    }

    public IntArrayList(int capacity) {
        boolean empty = true;
        if (capacity != 0) {
            empty = false;
        }
        // A capacity of 0 uses the shared EmptyInts.EMPTY array, and the first append replaces it
        // with a new array.
        this.data = empty ? EmptyInts.EMPTY : new int[capacity];
    }
}
