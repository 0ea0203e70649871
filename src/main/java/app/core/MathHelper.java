/*
 * Static helpers in a class that is never instantiated; putType fills a lookup map keyed by type
 * code.
 */
package app.core;

import java.util.HashMap;

/** Small shared helpers. Members are added as callers need them. */
public final class MathHelper {

    private MathHelper() {
    }

    /** Registers the icon and name of a result type under its type code. */
    public static void putType(int iconRes, int nameRes, HashMap<Integer, ResultType> map, int type) {
        // A code already in the map is overwritten, so the last registration for a code wins.
        map.put(type, new ResultType(iconRes, nameRes));
    }
}
