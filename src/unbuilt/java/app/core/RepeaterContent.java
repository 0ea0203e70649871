/*
 * Draws a Lottie repeater. The contents that come before it in the shape list are moved into one
 * group, which is then drawn, or added to a path, once per copy. Each copy is transformed by the
 * repeater transform at its index plus the offset and faded between the start and end opacity. The
 * copies, offset and transform animations are registered on the layer and report back here, and
 * each update invalidates the drawable. absorbContents must run before draw, getPath, getBounds,
 * setContents or resolveKeyPath, since they all use the group it creates.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements DrawingContent, AnimationListener, PathContent, GreedyContent, KeyPathElementContent {
    public final LottieDrawable drawable;
    public final String name;
    public final boolean hidden;
    public final KeyframeAnimation copies;
    public final KeyframeAnimation offset;
    public final TransformKeyframeAnimation transform;
    public final BaseLayer layer;
    public ContentGroup contents;
    /**
     * Scratch matrix reused for every copy, so draw and getPath allocate no matrices per copy.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Returned by getPath and rebuilt on every call, so a caller holding it sees it overwritten by
     * the next call.
     */
    public final Path path = new Path();

    /**
     * Each animation is added to the layer and subscribed with this as listener, so value changes
     * reach invalidate.
     */
    public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, RepeaterShape repeater) {
        this.drawable = lottieDrawable;
        this.layer = layer;
        this.name = (String) repeater.name;
        this.hidden = repeater.hidden;
        this.copies = repeater.copies.createAnimation();
        layer.addAnimation(this.copies);
        this.copies.addUpdateListener(this);
        this.offset = ((AnimatableFloatValue) repeater.offset).createAnimation();
        layer.addAnimation(this.offset);
        this.offset.addUpdateListener(this);
        this.transform = new TransformKeyframeAnimation((AnimatableTransform) repeater.transform);
        this.transform.addAnimationsToLayer(layer);
        this.transform.addListener(this);
    }

    @Override
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        this.contents.setContents(contentsBefore, contentsAfter);
    }

    // 两个回调起作用：copies（重复数量）和 offset（起始变换的偏移量），其余交给 transform 处理。
    @Override
    public final void addValueCallback(Object property, TaggedHolder2 callback) {
        // The transform is offered every property first. Only properties it rejects are checked
        // against copies and offset; any other property is ignored.
        if (this.transform.applyValueCallback(property, callback)) {
            return;
        }
        if (property == LottieProperties.REPEATER_COPIES) {
            this.copies.setValueCallback(callback);
        } else if (property == LottieProperties.REPEATER_OFFSET) {
            this.offset.setValueCallback(callback);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList fullyResolvedKeyPath, KeyPath currentPartialKeyPath) {
        MathUtils3.resolveKeyPath(keyPath, depth, fullyResolvedKeyPath, currentPartialKeyPath, this);
        // Also offers the key path to each grouped child that supports key paths, so repeated
        // shapes can be targeted individually.
        for (int i = 0; i < this.contents.contents.size(); i++) {
            Content content = (Content) this.contents.contents.get(i);
            if (content instanceof KeyPathElementContent) {
                MathUtils3.resolveKeyPath(keyPath, depth, fullyResolvedKeyPath, currentPartialKeyPath, (KeyPathElementContent) content);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, RenderOptions matteStack) {
        float currentCopies = (Float) this.copies.getValue();
        float currentOffset = (Float) this.offset.getValue();
        TransformKeyframeAnimation transformAnimation = this.transform;
        float startOpacity = (Float) transformAnimation.startOpacity.getValue() / 100.0f;
        float endOpacity = (Float) transformAnimation.endOpacity.getValue() / 100.0f;
        // Copies are truncated to an int and drawn from the highest index down to 0, so copy 0
        // lands on top. For example, 3.7 copies draws indices 2, 1 and 0; fewer than 1 copy draws
        // nothing.
        for (int i = ((int) currentCopies) - 1; i >= 0; i--) {
            Matrix matrixForRepeater = this.matrix;
            matrixForRepeater.set(parentMatrix);
            float copyNumber = (float) i;
            // Starts from the parent matrix and appends the repeater transform for index plus
            // offset. With offset 0.5, copy 2 uses 2.5.
            matrixForRepeater.preConcat(transformAnimation.getMatrixForRepeater(copyNumber + currentOffset));
            // The opacity fraction for copy i is i divided by the unrounded copies. With 3 copies,
            // copy 1 interpolates a third of the way from start to end opacity, and the result is
            // scaled by parentAlpha.
            this.contents.draw(canvas, matrixForRepeater, (int) (MathUtils3.lerp(startOpacity, endOpacity, copyNumber / currentCopies) * ((float) parentAlpha)), matteStack);
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        this.contents.getBounds(outBounds, parentMatrix, applyParents);
    }

    // 把位于重复器之前的内容收进自己的内容组，重复器只重复这些内容。
    @Override
    public final void absorbContents(ListIterator iterator) {
        // Only the first call absorbs contents; later calls keep the existing group untouched.
        if (this.contents == null) {
            // Rewinds the iterator to this repeater, then collects and removes every item before
            // it.
            while (iterator.hasPrevious() && iterator.previous() != this) {
            }
            ArrayList contentsAbove = new ArrayList();
            while (iterator.hasPrevious()) {
                contentsAbove.add((Content) iterator.previous());
                iterator.remove();
            }
            // Reversed because the items were collected while walking backwards; this restores
            // their original drawing order.
            Collections.reverse(contentsAbove);
            this.contents = new ContentGroup(this.drawable, this.layer, "Repeater", this.hidden, contentsAbove, null);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        // Unlike draw, there is no parent matrix and no opacity here. Each copy's path is added
        // using only the repeater transform.
        Path repeaterContentPath = this.contents.getPath();
        this.path.reset();
        float currentCopies = (Float) this.copies.getValue();
        float currentOffset = (Float) this.offset.getValue();
        for (int i = ((int) currentCopies) - 1; i >= 0; i--) {
            Matrix matrixForRepeater = this.transform.getMatrixForRepeater(((float) i) + currentOffset);
            Matrix matrix = this.matrix;
            matrix.set(matrixForRepeater);
            this.path.addPath(repeaterContentPath, matrix);
        }
        return this.path;
    }
}
