/*
 * Applies one stored progress value, between start and end, to the target's frames; mode picks
 * how. Modes 0 and 1 need the target's composition (field a). When it is null, they append an
 * identical task to the target's g list and return without touching frames. Any mode other than 0
 * or 1 passes the raw progress to y without checking the composition.
 */
package app.core;

public final class AnimationTask2 implements LazyCompositionTask {
    public final com.airbnb.lottie.b_2 animation;
    public final int mode;

    public final float progress;

    public AnimationTask2(com.airbnb.lottie.b_2 target, float f, int i) {
        this.mode = i;
        this.animation = target;
        this.progress = f;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.airbnb.lottie.b_2 target = this.animation;
                AnimationComposition composition = target.a;
                if (composition == null) {
                target.g.add(new AnimationTask2(target, this.progress, 0));
                    return;
                } else {
                // Only the upper bound moves; the current minFrame is kept. Example: startFrame 0,
                // endFrame 100 and progress 0.25 give a range of minFrame to 25.
                target.b.setFrameRange(target.b.minFrame, MathUtils3.lerp(composition.startFrame, composition.endFrame, this.progress));
                    return;
                }
            case 1:
                com.airbnb.lottie.b_2 target2 = this.animation;
                AnimationComposition composition2 = target2.a;
                if (composition2 == null) {
                target2.g.add(new AnimationTask2(target2, this.progress, 1));
                    return;
                } else {
                    // The interpolated frame is truncated toward zero by the int cast. Example: 0
                    // to 99 at progress 0.5 gives 49.5, which becomes frame 49.
                    target2.w((int) MathUtils3.lerp(composition2.startFrame, composition2.endFrame, this.progress));
                    return;
                }
            default:
                this.animation.y(this.progress);
                return;
        }
    }
}
