/*
 * Static steps for building hash codes and message text one field at a time. A caller threads the
 * running hash through repeated combineHash, hashString or hashLong calls. The int arithmetic
 * wraps on overflow, so the result is always an int. The string helpers only concatenate in the
 * order given.
 */
package app.core;

/**
 * Small shared helpers for hash codes and messages of the app's value classes (each step of a
 * field-by-field hash is {@code (hash + fieldHash) * multiplier}). Members are added as callers
 * need them.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** (hash + hash of the string, 0 for null) * multiplier. */
    public static int combineHash(int hash, int multiplier, String value) {
        // A null string adds 0 before the multiply. For example, combineHash(1, 31, null) is (1 +
        // 0) * 31 = 31, and combineHash(0, 31, "a") is 97 * 31 = 3007.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Same step as combineHash. */
    public static int hashString(int hash, int multiplier, String value) {
        // Passing the same arguments to either method gives the same result, so the two can be
        // mixed within one hash chain.
        return combineHash(hash, multiplier, value);
    }

    /** (hash + hash of the long) * multiplier. */
    public static int hashLong(int hash, long value, int multiplier) {
        // Long.hashCode folds the high and low 32 bits together with XOR. For example, hashLong(0,
        // 5L, 31) is 5 * 31 = 155.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Starts a message "first second third index fourth", for example "Expected x at index 3, but was '". */
    public static StringBuilder buildMessage(int index, String first, String second, String third, String fourth) {
        // The index goes between third and fourth. For example, buildMessage(3, "Expected x", "
        // at", " index ", ", but was '") gives "Expected x at index 3, but was '". The builder is
        // returned so the caller can append the actual value.
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(index);
        sb.append(fourth);
        return sb;
    }

    public static String concat(String first, String second) {
        // Java string concatenation turns a null argument into the text "null".
        return first + second;
    }

    /** Appends a, s1, b, s2 in that order (the fields of a toString). */
    public static StringBuilder appendFields(StringBuilder sb, String a, String s1, String b, String s2) {
        // Returns the same builder it was given, so calls can be chained.
        return sb.append(a).append(s1).append(b).append(s2);
    }

    /** prefix followed by the number, e.g. "Feedback_3" (an event's result key). */
    public static String formatKey(int number, String prefix) {
        // For example, formatKey(3, "Feedback_") gives "Feedback_3". The number is appended after
        // the prefix.
        return prefix + number;
    }
}
