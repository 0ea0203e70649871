/*
 * The table is filled once, in the static block at class load. Its length follows
 * ModeType.allValues(), so positions 0 to 6 are assigned and any further positions stay 0.
 */
package app.core;

// Maps ModeType ordinals to the case numbers used when switching over them.
public abstract class ModeTypeOrdinals {
    public static final int[] ORDINALS = new int[ModeType.allValues().length];

    static {
        try {
            // For example, ModeType position 3 reads back as 1 and position 0 as 6. Each store is
            // guarded separately so that one failed store does not stop the rest.
            ORDINALS[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
