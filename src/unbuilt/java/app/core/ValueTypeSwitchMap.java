/*
 * Builds a table when the class loads, indexed by the ordinal of each Firestore value type case.
 * Six ordinals get the labels 1 to 6, and every other slot stays 0.
 */
package app.core;

import com.google.firestore.v1.Value$ValueTypeCase;

public abstract class ValueTypeSwitchMap {
    public static final int[] $SwitchMap$com$google$firestore$v1$Value$ValueTypeCase;

    // Maps value type ordinals to the labels of the switches that use this table.
    static {
        // Sizing the array by values().length gives one slot per constant. Slots not assigned
        // below stay 0, which matches none of the labels 1 to 6.
        int[] table = new int[Value$ValueTypeCase.values().length];
        try {
            table[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            table[9] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            table[4] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            table[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            table[2] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            table[3] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$google$firestore$v1$Value$ValueTypeCase = table;
    }
}
