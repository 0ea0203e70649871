/*
 * Declares an operation that merges two long values into one.
 */
package app.core;

public interface LongCombiner {
    long combine(long xValue, long yValue);
}
