package app.core;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Turns a provided Surface into a SurfaceOutputImpl and links it as the request's single consumer.
 */
public final class SurfaceWrapperFuture implements FutureTransform {

    /**
     * SurfaceManager whose output size is used for the wrapped surface.
     */
    public final SurfaceManager owner;

    /**
     * Pending request that receives the wrapped surface output.
     */
    public final SettableFutureWrapper request;

    /**
     * Format used when wrapping the provided surface in a SurfaceOutputImpl.
     */
    public final int format;

    /**
     * First dynamic range passed to the SurfaceOutputImpl.
     */
    public final DynamicRange dynamicRangeA;

    /**
     * Second dynamic range passed to the SurfaceOutputImpl.
     */
    public final DynamicRange dynamicRangeB;

    /**
     * @param owner surface manager used to read the current surface output size
     * @param request pending surface request whose output consumer receives the wrapped surface
     * @param format output format to assign to the new SurfaceOutputImpl
     * @param dynamicRangeA first dynamic range for the output
     * @param dynamicRangeB second dynamic range for the output
     */
    public SurfaceWrapperFuture(SurfaceManager owner, SettableFutureWrapper request, int format, DynamicRange dynamicRangeA, DynamicRange dynamicRangeB) {
        this.owner = owner;
        this.request = request;
        this.format = format;
        this.dynamicRangeA = dynamicRangeA;
        this.dynamicRangeB = dynamicRangeB;
    }

    /**
     * Wraps the provided surface with the current output size and links it to the pending
     * request. If the surface has been closed, a failed future is returned instead.
     *
     * @param obj Surface to wrap.
     */
    @Override
    public final ListenableFuture apply(Object obj) {
        SettableFutureWrapper settableFutureWrapper = this.request;
        Surface surface = (Surface) obj;
        SurfaceManager surfaceManager = this.owner;
        // The request is acquired before wrapping. If the surface is already closed, a failed
        // future is returned and no output is created.
        try {
            settableFutureWrapper.acquire();
        } catch (DeferrableSurface$SurfaceClosedException e) {
            return new FailedFuture(e, 1);
        }
        // The resolution is read when apply runs, so the manager's current output spec is used.
        Size size = surfaceManager.outputSpec.resolution;
        SurfaceOutputImpl output = new SurfaceOutputImpl(surface, this.format, size, this.dynamicRangeA, this.dynamicRangeB);
        // The close listener runs on a direct executor, which means it runs on whichever thread
        // completes the output's close future.
        CloseListener closeListener = new CloseListener(settableFutureWrapper, 1);
        output.closeFuture.future.addListener(closeListener, DirectExecutors.get());
        // A request accepts only one consumer. A second apply on the same request fails this check
        // after acquire has already succeeded.
        StateChecks.check("Consumer can only be linked once.", settableFutureWrapper.consumer == null);
        settableFutureWrapper.consumer = output;
        // The returned future is already complete.
        return ImmediateFutures.of(output);
    }
}
