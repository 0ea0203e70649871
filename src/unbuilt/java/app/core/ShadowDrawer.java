/*
 * Draw callback that paints the receiver's content and then a brush-filled round rectangle over
 * it. It draws in one of three ways, chosen by enabled and by the upper packed float of center. If
 * enabled, it draws straight away. Otherwise, when that float is below radius, it draws clipped to
 * the canvas shrunk by inset on every side. In the remaining case it draws at offset and size,
 * using center less radius and the stroke shape. The flag values 246 and 208 pass through to
 * DrawHelpers unchanged.
 */
package app.core;

public final class ShadowDrawer implements Invokable {
   public final boolean enabled;
   public final PaintBrush brush;
   public final long center;
   public final float radius;
   public final float inset;
   public final long offset;
   public final long size;
   public final StrokeStyle shape;

   public ShadowDrawer(boolean enabled, SolidPaintBrush brush, long center, float radius, float inset,
                       long offset, long size, StrokeStyle shape) {
      this.enabled = enabled;
      this.brush = brush;
      this.center = center;
      this.radius = radius;
      this.inset = inset;
      this.offset = offset;
      this.size = size;
      this.shape = shape;
   }

   @Override
   public final Object invoke(Object receiver) {
      DrawScopeHost drawScope = (DrawScopeHost) receiver;
      // Content is drawn first, so the round rectangle lands on top of it.
      drawScope.drawContent();
      CanvasScope drawContext = drawScope.canvasScope;
      boolean enabled = this.enabled;
      PaintBrush brush = this.brush;
      long center = this.center;
      if (enabled) {
         DrawHelpers.drawRoundRect(drawScope, brush, 0L, 0L, center, null, 246);
      } else if (Float.intBitsToFloat((int)(center >> 32)) < this.radius) {
         // Size is a packed long, with the width float in the upper 32 bits and the height in the
         // lower 32. For example, a 200x100 canvas with inset 8 clips to (8,8)-(192,92).
         float right = Float.intBitsToFloat((int)(drawContext.getSize() >> 32));
         float inset = this.inset;
         right -= inset;
         float bottom = Float.intBitsToFloat((int)(drawContext.getSize() & 4294967295L)) - inset;
         CanvasDrawContext canvasContext = drawContext.canvasContext;
         long previousSize = canvasContext.getSize();
         // Saving first confines the clip to this one draw. The finally block restores the canvas
         // and the size taken before the save, even if drawing throws.
         canvasContext.getCanvas().save();

         try {
            // Clip to the inset bounds before drawing.
            CanvasTransform transform = (CanvasTransform)canvasContext.transform;
            ((CanvasDrawContext)transform.drawContext).getCanvas().clipRect(inset, inset, right, bottom, 0);
            DrawHelpers.drawRoundRect(drawScope, brush, 0L, 0L, center, null, 246);
         } finally {
            MathHelper.restoreCanvas(canvasContext, previousSize);
         }
      } else {
         DrawHelpers.drawRoundRect(drawScope, brush, this.offset, this.size, PackedFloatMath.subtractPackedFloats(center, this.radius), this.shape, 208);
      }

      // Always returns Unit, since callers use the drawing side effect only.
      return Unit.INSTANCE;
   }
}
