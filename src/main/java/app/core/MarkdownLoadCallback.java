/*
 * Runs once a markdown view has loaded and, if the item's data asks for it, calls the view's a()
 * method.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.mukesh.MarkdownView;

import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData;

/**
 * Called by the markdown component's view once its content is loaded (case 6 of
 * CallbackDispatcher, moved here unchanged).
 */
public final class MarkdownLoadCallback implements Invokable {
	/**
	 * The ComponentItem whose data is a MarkdownData.
	 */
	public final Object target;

	public MarkdownLoadCallback(Object target) {
		this.target = target;
	}

	@Override
	public final Object invoke(Object arg) {
				ComponentItem holder = (ComponentItem) target;
				MarkdownView view = (MarkdownView) arg;
				Intrinsics.checkNotNullParameter(view, "it");
				// When shouldReload is false the view is left as it is.
				if (((MarkdownData) holder.data).shouldReload()) view.a();
				return Unit.INSTANCE;
	}
}
