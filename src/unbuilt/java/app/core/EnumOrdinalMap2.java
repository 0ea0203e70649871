/*
 * Builds a lookup table once, during class initialisation, that turns a Mode ordinal into the case
 * number a switch uses. Ordinals 0 to 6 map to cases 6, 7, 3, 1, 2, 4 and 5.
 */
package app.core;

// Maps Mode ordinals to the case numbers of a switch statement.
public abstract class EnumOrdinalMap2 {
    /**
     * Sized by the length of Mode.constants(). Any slot not written below keeps 0, which matches
     * none of the case numbers 1 to 7.
     */
    public static final int[] ordinalIndex = new int[Mode.constants().length];

    static {
        // Indexes up to 6 are written, so the array needs at least seven slots for this class to
        // initialise.
        try {
            ordinalIndex[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalIndex[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalIndex[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalIndex[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalIndex[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ordinalIndex[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ordinalIndex[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
