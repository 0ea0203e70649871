/*
 * Holds one precomputed float, ln(0.78) / ln(0.9), which is about 2.358.
 */
package app.core;

public abstract class ScrollConstants {
    public static final float decelerationRate = (float) (Math.log(0.78) / Math.log(0.9));
}
