/*
 * Converts between dp and sp by one fixed factor, and compares instances by that factor.
 */
package app.core;

/**
 * Used to scale linearly.
 */
public final class LinearFontScaleConverter implements FontScaleConverter {
  public final float fontScale;

  public LinearFontScaleConverter(float fontScale) {
    this.fontScale = fontScale;
  }

  @Override
  public final float convertDpToSp(float dp) {
    // dp is divided and sp is multiplied: with fontScale 2, 10 dp gives 5 sp and 5 sp gives back
    // 10 dp. A fontScale of 0 yields infinity, or NaN for 0 dp.
    return dp / fontScale;
  }

  @Override
  public final float convertSpToDp(float sp) {
    return sp * fontScale;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LinearFontScaleConverter)) {
      return false;
    }
    LinearFontScaleConverter other = (LinearFontScaleConverter) o;
    // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
    // Float.hashCode.
    return Float.compare(fontScale, other.fontScale) == 0;
  }

  @Override
  public final int hashCode() {
    return Float.hashCode(fontScale);
  }

  @Override
  public final String toString() {
    return StringHelper.appendAndClose(new StringBuilder("LinearFontScaleConverter(fontScale="), fontScale, ')');
  }
}
