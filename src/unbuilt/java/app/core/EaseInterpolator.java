/*
 * Interpolator whose output is Interpolation.lerp over 0.4 and 1.0 for the given input.
 */
package app.core;

public final class EaseInterpolator extends Analytics {
   public EaseInterpolator(int typeId) {
      super(typeId);
   }

   @Override
   public final float interpolate(float input) {
      return Interpolation.lerp(0.4F, 1.0F, input);
   }
}
