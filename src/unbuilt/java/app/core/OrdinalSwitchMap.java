/*
 * Table that turns a KindOrdinals ordinal into a switch case number, with one slot per enum
 * constant. Ordinals 3, 4, 2, 5, 6, 0 and 1 map to cases 1 through 7 in that order. A slot never
 * set stays 0 and matches none of those cases.
 */
package app.core;

public abstract class OrdinalSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[KindOrdinals.values().length];

    static {
        // Each entry has its own try, so a NoSuchFieldError skips only that entry.
        try {
            $EnumSwitchMapping$0[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $EnumSwitchMapping$0[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $EnumSwitchMapping$0[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $EnumSwitchMapping$0[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $EnumSwitchMapping$0[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $EnumSwitchMapping$0[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $EnumSwitchMapping$0[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
