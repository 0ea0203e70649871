/*
 * Builds a table indexed by TypeOrdinals ordinal that maps seven ordinals to the case numbers 1
 * through 7. The table is sized to the enum's constant count, and any other ordinal reads as 0.
 */
package app.core;

public abstract class EnumOrdinalMap3 {
    public static final int[] ordinalIndex;

    static {
        int[] indices = new int[TypeOrdinals.values().length];
        // The local and the field are the same array, so writes through either name fill the one
        // shared table.
        ordinalIndex = indices;
        // Each store has its own try, so a NoSuchFieldError at one entry leaves the others in
        // place.
        try {
            indices[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalIndex[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalIndex[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalIndex[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalIndex[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalIndex[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalIndex[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
