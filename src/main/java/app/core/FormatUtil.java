package app.core;

import java.util.List;

/** Small shared helpers for value classes. Members are added as callers need them. */
public final class FormatUtil {

    private FormatUtil() {
    }

    /** One step of a field-by-field hash for a list field: (hash + list hash) * multiplier. */
    public static int hashList(List<?> list, int hash, int multiplier) {
        return (hash + (list == null ? 0 : list.hashCode())) * multiplier;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
