/*
 * Builds a lookup table from each Layout.Alignment ordinal to a small case number for switch
 * statements: ALIGN_NORMAL maps to 1, ALIGN_CENTER to 2 and ALIGN_OPPOSITE to 3, and any ordinal
 * not listed stays 0.
 */
package app.core;

import android.text.Layout;

public abstract class LayoutAlignmentSwitchMap {
  public static final int[] $SwitchMap$android$text$Layout$Alignment;

  static {
    int[] map = new int[Layout.Alignment.values().length];
    // Each entry sits in its own try so that a constant missing at run time leaves only its slot
    // at zero instead of failing class initialization.
    try {
      map[Layout.Alignment.ALIGN_NORMAL.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[Layout.Alignment.ALIGN_CENTER.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[Layout.Alignment.ALIGN_OPPOSITE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$android$text$Layout$Alignment = map;
  }
}
