/*
 * Deferrable surface that provides either a ready Surface or a pending one from a surface request,
 * chosen by mode. Mode 0 wraps the given Surface in an already completed future. Mode 1 is set
 * only by the request constructor, which also fixes the format at 34, and it returns that
 * request's surfaceFuture.
 */
package app.core;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceFutureRequest extends DeferrableSurfaceBase {
    public final int mode;
    public final Object surface;

    public SurfaceFutureRequest(Surface surface, Size size, int i) {
        super(size, i);
        this.mode = 0;
        this.surface = surface;
    }

    @Override
    public final ListenableFuture provideSurface() {
        switch (this.mode) {
            case 0:
                return FutureUtils.immediateFuture((Surface) this.surface);
            default:
                return ((SurfaceRequestState) this.surface).surfaceFuture;
        }
    }

    public SurfaceFutureRequest(Surface surface) {
        super(DeferrableSurfaceBase.defaultSize, 0);
        this.mode = 0;
        this.surface = surface;
    }

    public SurfaceFutureRequest(SurfaceRequestState request, Size size) {
        super(size, 34);
        this.mode = 1;
        this.surface = request;
    }
}
