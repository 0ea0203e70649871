/*
 * Integer geometry helpers. roundToRect turns a Placement into integer bounds by rounding each
 * edge, and divideRoundingUp divides two ints and rounds toward positive infinity.
 */
package app.core;

import java.math.RoundingMode;

public abstract class MathUtils4 {
   public static final IndexedProvider resultCache = new IndexedProvider(12);

   public static final IntBounds roundToRect(Placement placement) {
      // Math.round rounds halves upward, so an edge at 1.5 becomes 2 and one at -1.5 becomes -1.
      return new IntBounds(Math.round(placement.left), Math.round(placement.top), Math.round(placement.right), Math.round(placement.bottom));
   }

   public static int divideRoundingUp(int dividend, int divisor) {
      RoundingMode mode = RoundingMode.CEILING;
      if (divisor == 0) {
         throw new ArithmeticException("/ by zero");
      }
      // Java division truncates toward zero, so the result is adjusted only when a nonzero
      // remainder shows it was inexact. For 7 / 2 the quotient is 3 with a positive sign, so
      // CEILING adds one to give 4; for -7 / 2 the quotient -3 already is the ceiling.
      int quotient = dividend / divisor;
      int remainder = dividend - divisor * quotient;
      if (remainder != 0) {
         // +1 when the exact result is positive, -1 when it is negative
         int signum = (dividend ^ divisor) >> 31 | 1;
         switch (mode) {
            case UNNECESSARY:
               throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
            case DOWN:
               return quotient;
            case FLOOR:
               if (signum < 0) {
                  break;
               }
               return quotient;
            case UP:
               break;
            case CEILING:
               if (signum > 0) {
                  break;
               }
               return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
               int absRemainder = Math.abs(remainder);
               int comparison = absRemainder - (Math.abs(divisor) - absRemainder);
               if (comparison == 0) {
                  RoundingMode halfUp = RoundingMode.HALF_UP;
                  RoundingMode halfEven = RoundingMode.HALF_EVEN;
                  return quotient;
               }
               if (comparison > 0) {
                  break;
               }
               return quotient;
            }
            default:
               throw new AssertionError();
         }
         quotient += signum;
      }
      return quotient;
   }
}
