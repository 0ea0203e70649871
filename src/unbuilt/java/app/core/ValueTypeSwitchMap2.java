/*
 * Builds a switch lookup table sized to Value.ValueTypeCase with only slot 5 set to 1; every other
 * ordinal stays 0, so a switch on this table falls to its default for them.
 */
package app.core;

import com.google.firestore.v1.Value;

public abstract class ValueTypeSwitchMap2 {
  public static final int[] $SwitchMap$com$google$firestore$v1$Value$ValueTypeCase;

  static {
    int[] map = new int[Value.ValueTypeCase.values().length];
    try {
      map[5] = 1;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$google$firestore$v1$Value$ValueTypeCase = map;
  }
}
