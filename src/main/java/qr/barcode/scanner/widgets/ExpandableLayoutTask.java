/*
 * Collapses an ExpandableTextView's content container to zero height, hides it with visibility 8
 * (View.GONE), and then marks the view's layout as done.
 */
package qr.barcode.scanner.widgets;

import android.view.View;
import android.view.ViewGroup;

/**
 * Posted after the first layouts of an ExpandableTextView (formerly kind 17 of the merged
 * app.core.TaskRunnable3): the answer container starts collapsed, and the row counts as laid out.
 */
public final class ExpandableLayoutTask implements Runnable {
    public final ExpandableTextView target;

    public ExpandableLayoutTask(ExpandableTextView target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ExpandableTextView expandableTextView = this.target;
        // The container must already have layout params, which means it has been added to a
        // parent. Otherwise getLayoutParams returns null and the next line throws.
        View contentView = expandableTextView.expandableContainer;
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Setting both the zero height and GONE means the container neither takes space nor draws.
        layoutParams.height = 0;
        contentView.setLayoutParams(layoutParams);
        expandableTextView.expandableContainer.setVisibility(8);
        expandableTextView.layoutDone = true;
    }
}
