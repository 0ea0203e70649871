/*
 * Static lookup table from MappedKind positions to case numbers 1 to 7, sized by
 * MappedKind.allValues() so each kind has a slot.
 */
package app.core;

public abstract class OrdinalMap {

    public static final int[] ORDINAL_MAP;

    static {
        // Position 3 maps to 1, 4 to 2, 2 to 3, 5 to 4, 6 to 5, 0 to 6 and 1 to 7; any further
        // position keeps the default 0.
        ORDINAL_MAP = new int[MappedKind.allValues().length];
        try {
            ORDINAL_MAP[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ORDINAL_MAP[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ORDINAL_MAP[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ORDINAL_MAP[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ORDINAL_MAP[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ORDINAL_MAP[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ORDINAL_MAP[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
