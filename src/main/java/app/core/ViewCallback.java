/*
 * A no-argument callback that closes the tip ComposeView and then runs the wrapped content
 * callback; kind and tag are kept as fields, but invoke never reads them.
 */
package app.core;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;

/**
 * Dismiss action of the scan tip shown in the camera's tip ComposeView: the view is hidden and its
 * content disposed, then the caller's close action runs. Kinds 0 and 1 are the old tip dialog
 * (expanded / collapsed), kind 2 the feature-category tip (with its category tag).
 */
public final class ViewCallback implements Supplier {
    public final ComposeView view;
    public final Supplier content;
    public final int kind;
    public final String tag;

    public ViewCallback(ComposeView view, Supplier content, int kind) {
        this(view, content, kind, null);
    }

    public ViewCallback(ComposeView view, Supplier content, int kind, String tag) {
        this.view = view;
        this.content = content;
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        // The view is hidden and its composition disposed before content runs, so the close action
        // finds the tip already gone.
        this.view.setVisibility(View.GONE);
        this.view.disposeComposition();
        this.content.invoke();
        // Returns Unit to satisfy Supplier's Object result.
        return Unit.INSTANCE;
    }
}
