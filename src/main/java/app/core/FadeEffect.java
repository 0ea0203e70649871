/*
 * Value class pairing a fixed alpha of 0.0 with a Compose finite animation spec.
 */
package app.core;

public final class FadeEffect {
    public final androidx.compose.animation.core.FiniteAnimationSpec animationSpec;

    public FadeEffect(androidx.compose.animation.core.FiniteAnimationSpec animationSpec) {
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeEffect)) {
            return false;
        }
        FadeEffect fadeEffect = (FadeEffect) obj;
        // The alpha comparison is between two constants and is always true, so equality depends
        // only on animationSpec.
        return Float.compare(0.0f, 0.0f) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.animationSpec, fadeEffect.animationSpec);
    }

    @Override
    public final int hashCode() {
        return this.animationSpec.hashCode() + (Float.hashCode(0.0f) * 31);
    }

    @Override
    public final String toString() {
        return "Fade(alpha=0.0, animationSpec=" + this.animationSpec + ")";
    }
}
