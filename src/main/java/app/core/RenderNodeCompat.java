/*
 * Static wrappers that forward one call each to RenderNode, TextPaint, Window or CoordinatorLayout
 * and return the platform result unchanged. The methods share no state. Each one only fixes the
 * arguments the platform call needs, such as a cursor option, a direction flag, or which of two
 * style arguments receives the caller's int. RenderNode, setStatusBarContrastEnforced and
 * saveAttributeDataForStyleable are API level 29 platform methods.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class RenderNodeCompat {

    public static void setCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    /**
     * Cursor option 0 (Paint.CURSOR_AFTER) moves to the next cursor position. previousCursor passes 2
     * (Paint.CURSOR_BEFORE) instead to move back.
     */
    public static int nextCursor(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        // The context runs from offset 0 to i and is treated as left-to-right, and i2 is the
        // offset the cursor moves from. The result is the new offset, or -1 when the platform
        // finds no valid cursor position.
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 0);
    }

    public static void setScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void enableCompositingLayer(RenderNode renderNode, Paint paint) {
        // The Paint supplies the blend mode, alpha and color filter applied when the forced layer
        // is composited.
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void disableStatusBarContrastEnforced(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        // Passes i as the default style resource with no default style attribute.
        // saveAttributesWithIndex swaps the two, so i goes in as the style attribute and 0 as the
        // resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, i);
    }

    public static void setPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void setAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }

    public static int previousCursor(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 2);
    }

    public static void setElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static void setScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void resetPivot(RenderNode renderNode) {
        // Clears any explicit pivot, so scaling and rotation pivot around the node's center again.
        renderNode.resetPivot();
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        // Lets alpha be applied to each draw directly instead of requiring an offscreen pass for
        // overlapping content.
        renderNode.setHasOverlappingRendering(false);
    }

    public static void saveAttributesWithIndex(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    public static void resetRotationX(RenderNode renderNode) {
        renderNode.setRotationX(0.0f);
    }

    public static void setPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }
}
