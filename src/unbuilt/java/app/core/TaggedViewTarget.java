/*
 * Acts as a Glide request target bound to one view. The current LoadRequest is stored as a tag on
 * that view under Glide's custom-view-target id, and size queries go through a ViewSizeResolver.
 * getSize answers at once when both dimensions resolve to usable values; otherwise it queues the
 * callback and installs one SizePreDrawListener on the view tree. onLoadCleared undoes that wait
 * by removing the listener and dropping the queued callbacks. Load-lifecycle and resource events
 * are ignored.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.R$id;

import java.util.ArrayList;

public final class TaggedViewTarget implements RequestTarget {
    /**
     * Tag key that setResource writes and getRequest reads; it is a resource id, which
     * View.setTag(int, Object) requires.
     */
    public static final int viewTagKey = R$id.glide_custom_view_target_tag;
    public final View view;
    /**
     * Holds the queued size callbacks and the lazily added pre-draw listener that getSize,
     * removeCallback and onLoadCleared share.
     */
    public final ViewSizeResolver sizeDeterminer;

    public TaggedViewTarget(View view) {
        this.view = view;
        this.sizeDeterminer = new ViewSizeResolver(view);
    }

    @Override
    public final void removeCallback(com.bumptech.glide.request.a_2 callback) {
        this.sizeDeterminer.callbacks.remove(callback);
    }

    /**
     * The request lives on the view itself, so getRequest returns it only while this tag is
     * unchanged.
     */
    @Override
    public final void setResource(LoadRequest request) {
        this.view.setTag(viewTagKey, request);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final String toString() {
        return "Target for: " + this.view;
    }

    @Override
    public final void getSize(com.bumptech.glide.request.a_2 callback) {
        ViewSizeResolver resolver = this.sizeDeterminer;
        ArrayList callbacks = resolver.callbacks;
        View target = resolver.view;
        int paddingLeft = target.getPaddingLeft();
        int horizontalPadding = target.getPaddingRight() + paddingLeft;
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // Missing layout params count as 0 for the dimension passed to resolveDimension.
        int paramWidth = layoutParams != null ? layoutParams.width : 0;
        int width = resolver.resolveDimension(target.getWidth(), paramWidth, horizontalPadding);
        int paddingTop = target.getPaddingTop();
        int verticalPadding = target.getPaddingBottom() + paddingTop;
        ViewGroup.LayoutParams heightParams = target.getLayoutParams();
        int paramHeight = heightParams != null ? heightParams.height : 0;
        int height = resolver.resolveDimension(target.getHeight(), paramHeight, verticalPadding);
        // A dimension is usable when it is positive or Integer.MIN_VALUE, and both must qualify
        // before callback.k is called with them. Example: width 300 with height 0 still waits.
        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
            callback.k(width, height);
            return;
        }
        // The contains check keeps a callback from being queued twice when getSize is called again
        // before the size is known.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        // Only one listener is added per resolver; later calls reuse it until onLoadCleared sets
        // the field back to null.
        if (resolver.preDrawListener == null) {
            ViewTreeObserver viewTreeObserver = target.getViewTreeObserver();
            SizePreDrawListener preDrawListener = new SizePreDrawListener(resolver);
            resolver.preDrawListener = preDrawListener;
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final LoadRequest getRequest() {
        // Returns null when nothing is stored under the key.
        Object tag = this.view.getTag(viewTagKey);
        if (tag == null) {
            return null;
        }
        if (tag instanceof LoadRequest) {
            return (LoadRequest) tag;
        }
        // A tag that is set but is not a LoadRequest is rejected with an exception rather than
        // returned.
        throw new IllegalArgumentException("You must not pass non-R.id ids to setTag(id)");
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        ViewSizeResolver resolver = this.sizeDeterminer;
        ViewTreeObserver viewTreeObserver = resolver.view.getViewTreeObserver();
        // removeOnPreDrawListener may only be called on a live ViewTreeObserver. On a dead one,
        // the call is skipped, but the field and the callbacks are still reset below.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(resolver.preDrawListener);
        }
        resolver.preDrawListener = null;
        resolver.callbacks.clear();
    }

    @Override
    public final void onResourceReady(Object resource) {
    }
}
