/*
 * Computes a point moving along a quarter ellipse over a time window. update turns a time into a
 * fraction of the window, eases it through table, scales it to an angle from 0 to π/2 and caches
 * its sine and cosine. The position getters read those cached values, so update must run before
 * them for the current time. reverse plays the window backwards from endTime.
 */
package app.core;

public final class SpringEasingMath {
    public boolean settled;
    public static final double[] easeTable = new double[91];
    public double offsetX = 0.0d;
    public double offsetY = 0.0d;
    public double radius = 0.0d;
    public double vx = 0.0d;
    public double vy = 0.0d;
    public double sinValue = 0.0d;
    public double cosValue = 0.0d;
    public double startTime = 0.0d;
    public double endTime = 0.0d;
    public double startVal = 0.0d;
    public double endVal = 0.0d;
    public double startX = 0.0d;
    public double endY = 0.0d;
    public double startY = 0.0d;
    public boolean reverse = false;
    public double durationInv = 0.0d;
    public double[] table = null;

    public final double getMaxX() {
        return this.vx * this.sinValue + this.offsetX;
    }

    public final double getMaxY() {
        return this.vy * this.cosValue + this.offsetY;
    }

    /**
     * Takes the tangent direction (vx·cos, −vy·sin) and scales it to length radius, negating it
     * when reversed. For example, with vx=2 and angle 0, d=2 and d2=0, so x equals radius. If both
     * components are zero, the division gives NaN.
     */
    public final double getX() {
        double d = this.vx * this.cosValue;
        double d2 = (-this.vy) * this.sinValue;
        double hypot = this.radius / Math.hypot(d, d2);
        if (this.reverse) {
            return -(d * hypot);
        }
        return d * hypot;
    }

    public final double getY() {
        double d = this.vx * this.cosValue;
        double d2 = (-this.vy) * this.sinValue;
        double hypot = this.radius / Math.hypot(d, d2);
        if (this.reverse) {
            return -(d2 * hypot);
        }
        return d2 * hypot;
    }

    /**
     * Linear interpolation from startY to endY as time goes from startTime over the window.
     */
    public final double xAt(double d) {
        return (((d - this.startTime) * this.durationInv) * (this.endY - this.startY)) + this.startY;
    }

    public final double yAt(double d) {
        return (((d - this.startTime) * this.durationInv) * (this.endVal - this.startVal)) + this.startVal;
    }

    public final void update(double d) {
        double d2;
        if (this.reverse) {
            d2 = this.endTime - d;
        } else {
            d2 = d - this.startTime;
        }
        // durationInv turns elapsed time into a window fraction. The fraction is clamped to [0,
        // 1], so the table is only read for values strictly inside that range.
        double d3 = d2 * this.durationInv;
        if (d3 <= 0.0d) {
            d3 = 0.0d;
        } else if (d3 >= 1.0d) {
            d3 = 1.0d;
        } else {
            // Looks up the eased value by linear interpolation in table, which must be non-null
            // and hold at least two entries. For example, with length 5 and fraction 0.3, d4 is
            // 1.2, so i is 1 and the result is table[1] + 0.2·(table[2] − table[1]).
            double[] dArr = this.table;
            double d4 = (dArr.length - 1) * d3;
            int i = (int) d4;
            d3 = dArr[i] + ((d4 - i) * (dArr[i + 1] - dArr[i]));
        }
        // Maps the eased fraction onto a quarter turn, 0 to π/2 radians.
        double d5 = d3 * 1.5707963267948966d;
        this.sinValue = Math.sin(d5);
        this.cosValue = Math.cos(d5);
    }
}
