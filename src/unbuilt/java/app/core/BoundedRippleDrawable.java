/*
 * A ripple drawable that is either given a mask layer or left unbounded, and whose isProjected
 * answer comes from a flag that getDirtyBounds sets only in the unbounded case.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class BoundedRippleDrawable extends RippleDrawable {
    public final boolean bounded;
    public boolean projected;
    public LongHolder owner;
    public Integer overrideColor;

    public BoundedRippleDrawable(boolean bounded) {
        // A mask drawable is passed only when bounded; an unbounded ripple gets a null mask.
        super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;
    }

    @Override  // android.graphics.drawable.RippleDrawable, android.graphics.drawable.Drawable
    public final Rect getDirtyBounds() {
        // An unbounded ripple reports itself as projected while its dirty bounds are computed.
        if (!this.bounded) {
            this.projected = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        // Cleared after the call, so isProjected reports false at all other times.
        this.projected = false;
        return dirtyBounds;
    }

    @Override  // android.graphics.drawable.RippleDrawable, android.graphics.drawable.Drawable
    public final boolean isProjected() {
        return this.projected;
    }
}
