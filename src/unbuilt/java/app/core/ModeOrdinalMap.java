/*
 * Builds a table indexed by ParseMode position with one slot per value ParseMode.allModes()
 * returns. Slots 3, 4, 2, 5, 6, 0 and 1 receive the numbers 1 through 7 in that order, and any
 * further slot stays 0.
 */
package app.core;

public abstract class ModeOrdinalMap {
    public static final int[] ordinalMap;
    
    static {
        ordinalMap = new int[ParseMode.allModes().length];
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
