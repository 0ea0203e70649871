/*
 * Curve whose output ignores the parameter t. Values come from the stored array, and every slope
 * is zero.
 */
package app.core;

public final class ConstantCurve extends CurveBase {
  public double constantValue;
  public double[] values;

  @Override
  public final double valueAt(double t) {
    // Only the first element is returned, so values must hold at least one entry.
    return values[0];
  }

  @Override
  public final void valuesAt(double t, double[] out) {

    double[] vals = values;
    // out must be at least values.length long.
    System.arraycopy(vals, 0, out, 0, vals.length);
  }

  @Override
  public final void valuesAtFloat(double t, float[] out) {
    for (int i = 0; i < values.length; i++) {
      out[i] = (float) values[i];
    }
  }

  @Override
  public final double slopeAt(double t) {
    return 0;
  }

  @Override
  public final void slopesAt(double t, double[] out) {
    for (int i = 0; i < values.length; i++) {
      out[i] = 0;
    }
  }

  @Override
  public final double[] timePoints() {
    // Reports a single time point, the one held in constantValue.
    return new double[] {constantValue};
  }
}
