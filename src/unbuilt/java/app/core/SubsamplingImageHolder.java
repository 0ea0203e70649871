/*
 * Holds an image source and a subsampling state, and swaps the image in that state from the main
 * thread. setImage skips an image that Intrinsics.b matches to the current one and logs the change
 * at Debug level. It then calls the state's a and b with "setImage" before storing the image, and
 * calls g only when the state's f is set and the new image is non-null.
 */
package app.core;

import com.github.panpf.zoomimage.util.Logger$Level;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

public final class SubsamplingImageHolder {
    public final ArrayList imageHandlers;
    public final ZoomableStateHolder imageSource;
    public final SubsamplingState subsamplingState;

    public SubsamplingImageHolder(TaggedLogger logger, ZoomableStateHolder imageSource, SubsamplingState subsamplingState) {
        // The logger is only null-checked, never stored.
        Intrinsics.f(logger, "logger");
        Intrinsics.f(subsamplingState, "subsampling");
        Intrinsics.f(logger, "logger");
        Intrinsics.f(subsamplingState, "subsampling");
        this.imageSource = imageSource;
        this.subsamplingState = subsamplingState;
        this.imageHandlers = kotlin.collections.a_2.G(
                EmptyList.INSTANCE,
                (Iterable) CollectionUtil.listOf(new ImageHandler[]{
                        new DefaultImageHandler(),
                        new FallbackImageHandler()
                }));
    }

    public final void setImage(SubsamplingImage image) {
        com.github.panpf.zoomimage.subsampling.internal.a_2 state = this.subsamplingState.internalState;
        state.getClass();
        // Must run on the main thread; the check comes before any state is compared or changed.
        ThreadChecks.requireMainThread();
        if (Intrinsics.b(state.o, image)) {
            return;
        }
        TaggedLogger logger = state.a;
        logger.getClass();
        Logger$Level level = Logger$Level.Debug;
        // The message is built only when Debug is at or above the logger's level; otherwise no
        // string is assembled.
        if (level.compareTo(logger.level) >= 0) {
            String message = "SubsamplingState. setImage. '" + state.o + "' -> '" + image + "'";
            LoggerPipeline loggerPipeline = logger.pipeline;
            String tag = logger.tag;
            loggerPipeline.log(level, tag, message);
        }
        state.a("setImage");
        state.b("setImage");
        state.o = image;
        if (state.f != null && image != null) {
            state.g("setImage");
        }
    }
}
