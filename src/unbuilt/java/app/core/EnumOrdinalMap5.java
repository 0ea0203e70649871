/*
 * Lookup table from EnumValues ordinal positions to small case numbers, filled once when the class
 * is initialized.
 */
package app.core;

public abstract class EnumOrdinalMap5 {
    /**
     * Sized to the EnumValues count; slots not assigned below stay 0 and assigned ones hold 1 to
     * 7, e.g. position 3 gives 1 and position 0 gives 6.
     */
    public static final int[] ordinalMap = new int[EnumValues.values().length];

    static {
        try {
            EnumOrdinalMap5.ordinalMap[3] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            EnumOrdinalMap5.ordinalMap[4] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            EnumOrdinalMap5.ordinalMap[2] = 3;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            EnumOrdinalMap5.ordinalMap[5] = 4;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            EnumOrdinalMap5.ordinalMap[6] = 5;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            EnumOrdinalMap5.ordinalMap[0] = 6;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            EnumOrdinalMap5.ordinalMap[1] = 7;
        }
        catch(NoSuchFieldError ignored) {
        }
    }
}
