/*
 * Holds two shared motion specs, FAST_SPEC and SLOW_SPEC, taken from MotionSpecs.
 */
package app.core;

public abstract class AnimationSpecs {
    public static final MotionSpec FAST_SPEC = MotionSpecs.FAST;
    public static final MotionSpec SLOW_SPEC = MotionSpecs.SLOW;
}
