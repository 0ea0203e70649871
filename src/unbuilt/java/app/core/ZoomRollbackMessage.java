/*
 * Deferred log message for a zoom rollback. The constructor captures the focus, the current,
 * minimum and maximum scales, the offset bounds, the current offset and both user transforms.
 * invoke renders them into one line only when it is called, so the text shows the values as they
 * were at capture time.
 */
package app.core;

public final class ZoomRollbackMessage implements Supplier {
    public final com.github.panpf.zoomimage.zoom.internal.a_2 owner;
    public final FocusOffset focus;
    public final float currentScale;
    public final float minScale;
    public final float maxScale;
    public final BoundsRect userOffsetBoundsRect;
    public final long currentUserOffset;
    public final UserTransform currentUserTransform;
    public final UserTransform newUserTransform;

    public ZoomRollbackMessage(com.github.panpf.zoomimage.zoom.internal.a_2 owner, FocusOffset focus, float currentScale, float minScale,
                               float maxScale, BoundsRect userOffsetBoundsRect, long currentUserOffset,
                               UserTransform currentUserTransform, UserTransform newUserTransform) {
        this.owner = owner;
        this.focus = focus;
        this.currentScale = currentScale;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.userOffsetBoundsRect = userOffsetBoundsRect;
        this.currentUserOffset = currentUserOffset;
        this.currentUserTransform = currentUserTransform;
        this.newUserTransform = newUserTransform;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder("ZoomableState. rollback. focus=");
        // getClass acts only as a null check on owner, throwing NullPointerException if it is
        // null; owner is not otherwise used.
        this.owner.getClass();
        FocusOffset focus = this.focus;
        // A null focus skips formatting of its packed value; the three scales are formatted with 4
        // as the first argument to NumberFormats.format, and the offsets and transforms go through
        // their short-string formatters in fixed order.
        return builder.append(focus != null ? OffsetFormats.toShortString(focus.packedValue) : null).append(". currentScale=")
                .append(NumberFormats.format(4, this.currentScale)).append(", minScale=").append(NumberFormats.format(4, minScale))
                .append(", maxScale=").append(NumberFormats.format(4, maxScale)).append(", userOffsetBoundsRect=")
                .append(RectFormatter.formatRect(userOffsetBoundsRect)).append(", currentUserOffset=")
                .append(OffsetFormats.toShortString(currentUserOffset)).append(", currentUserTransform=")
                .append(TransformFormats.toShortString(currentUserTransform)).append(", newUserTransform=")
                .append(TransformFormats.toShortString(newUserTransform)).toString();
    }
}
