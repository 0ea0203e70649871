/*
 * Supplies the Compose body for PhotoDetailActivity's full-screen photo as a Function2 that
 * Compose calls with its composer and change flags. Each call either skips, when Compose reports
 * nothing changed, or draws the activity's current file through PhotoViews.PhotoDetail.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import qr.barcode.scanner.anyscan.PhotoDetailActivity;

/**
 * Compose content of a screen by kind: 0 is PhotoDetailActivity's full-screen photo (nothing while its
 * file is missing, as the screen is closing then).
 */
public final class ScreenContent implements Function2<Composer, Integer, Unit> {
    public final Object owner;
    public final int kind;

    public ScreenContent(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Bits 0 and 1 equal to 2: nothing changed, so the body may be skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // owner must be a PhotoDetailActivity, or this cast fails during composition.
        PhotoDetailActivity activity = (PhotoDetailActivity) this.owner;
        if (activity.file != null) {
            PhotoViews.PhotoDetail(activity.file, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
