/*
 * Merges entries from string-keyed HashMaps into one internal map. It accepts null values,
 * Boolean, Byte, Integer, Long, Float, Double and String, arrays of those classes, and primitive
 * arrays of the six numeric and boolean types, which become boxed arrays. Any other value type
 * throws IllegalArgumentException, leaving the entries copied before it in place. Repeated calls
 * merge, and later values overwrite earlier ones for the same key.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TypedMapCopier {
    /**
     * Grows across copyFrom calls and is not cleared by this class.
     */
    public final HashMap copied;

    public TypedMapCopier() {
        HashMap map = new HashMap();
        this.copied = map;
    }

    // Copies supported values, boxing primitive arrays into their wrapper arrays
    public final void copyFrom(HashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Keys are cast to String, so a key of another type throws ClassCastException.
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // A null value is kept as a null entry rather than being rejected.
            if (value == null) {
                copied.put(key, null);
                continue;
            }
            // The exact class is compared, so Short, Character, short[], char[] and Object[] all
            // fall through to the exception.
            Class<?> clazz = value.getClass();
            if (clazz != Boolean.class && clazz != Byte.class && clazz != Integer.class && clazz != Long.class && clazz != Float.class &&
                clazz != Double.class && clazz != String.class && clazz != Boolean[].class && clazz != Byte[].class && clazz != Integer[].class &&
                clazz != Long[].class && clazz != Float[].class && clazz != Double[].class && clazz != String[].class) {
                // Each primitive array is boxed into a new array; for example int[]{1, 2} is
                // stored as Integer[]{1, 2}, so later writes to the source array do not reach the
                // copy.
                if (clazz == boolean[].class) {
                    boolean[] b = (boolean[]) value;
                    String should = DataBundle.TAG;
                    Boolean[] booleans = new Boolean[b.length];
                    for (int i = 0; i < b.length; i++) {
                        booleans[i] = b[i];
                    }
                    copied.put(key, booleans);
                } else if (clazz == byte[].class) {
                    byte[] b = (byte[]) value;
                    String should = DataBundle.TAG;
                    Byte[] bytes = new Byte[b.length];
                    for (int i = 0; i < b.length; i++) {
                        bytes[i] = b[i];
                    }
                    copied.put(key, bytes);
                } else if (clazz == int[].class) {
                    int[] v = (int[]) value;
                    String should = DataBundle.TAG;
                    Integer[] ints = new Integer[v.length];
                    for (int i = 0; i < v.length; i++) {
                        ints[i] = v[i];
                    }
                    copied.put(key, ints);
                } else if (clazz == long[].class) {
                    long[] v = (long[]) value;
                    String should = DataBundle.TAG;
                    Long[] longs = new Long[v.length];
                    for (int i = 0; i < v.length; i++) {
                        longs[i] = v[i];
                    }
                    copied.put(key, longs);
                } else if (clazz == float[].class) {
                    float[] v = (float[]) value;
                    String should = DataBundle.TAG;
                    Float[] floats = new Float[v.length];
                    for (int i = 0; i < v.length; i++) {
                        floats[i] = v[i];
                    }
                    copied.put(key, floats);
                } else if (clazz == double[].class) {
                    double[] v = (double[]) value;
                    String should = DataBundle.TAG;
                    Double[] doubles = new Double[v.length];
                    for (int i = 0; i < v.length; i++) {
                        doubles[i] = v[i];
                    }
                    copied.put(key, doubles);
                } else {
                    // A short[] value, for example, produces the message "Key k has invalid type
                    // class [S".
                    throw new IllegalArgumentException("Key " + key + " has invalid type " + clazz);
                }
            } else {
                // Accepted values, including object arrays, are stored by reference, so the copy
                // shares them with the source map.
                copied.put(key, value);
            }
        }
    }
}
