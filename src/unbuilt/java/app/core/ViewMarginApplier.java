/*
 * Serves two roles, depending on what target holds. As a CompleterAttacher with a
 * SnapshotProcessor target, attach queues a snapshot request carrying the two extras and the
 * completer, routes failure to the completer and returns a tag string. As an InsetsListener with
 * MarginLayoutParams as target, it sets the side margins from the insets.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

public final class ViewMarginApplier implements CompleterAttacher, InsetsListener {
	public final Object target;
	public final int startExtra;
	public final int endExtra;
	public ViewMarginApplier(Object target, int startExtra, int endExtra) {
		this.target = target;
		this.startExtra = startExtra;
		this.endExtra = endExtra;
	}
	@Override
	public Object attach(androidx.concurrent.futures.b_2 completer) {
		SnapshotProcessor processor = (SnapshotProcessor) target;
		SnapshotRequest request = new SnapshotRequest(startExtra, endExtra, completer);
		processor.executeSafely(new ProcessorTask(10, processor, request), new CompleterFailure(completer, 0));
		return "DefaultSurfaceProcessor#snapshot";
	}
	@Override
	public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) target;
		int unused = SearchView.E;
		InsetValues systemBars = insets.impl.getInsets(7 | 128);
		// Margins are overwritten, not added to, so repeated inset dispatch never grows them. For
		// example, startExtra 16 and a left inset of 24 give leftMargin 40.
		params.leftMargin = startExtra + systemBars.left;
		params.rightMargin = endExtra + systemBars.right;
		return insets;
	}
}
