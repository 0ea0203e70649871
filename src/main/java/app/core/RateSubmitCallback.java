/*
 * Handles the OK click of RateDialog. The target must be a RateDialog and the argument a non-null
 * View, otherwise the cast or the parameter check throws. It stores the star count as
 * "rate_score", then picks one of three outcomes. Two of them log "rate_dialog_go" with the
 * dialog's source and a key built by HashUtils.formatKey.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.View;
import android.widget.Toast;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.widgets.RatingBarSvg;

/** The rate dialog's submit button (case 17 of the R8-merged CallbackDispatcher, moved here unchanged). */
public final class RateSubmitCallback implements Invokable {
	public final Object target;

	public RateSubmitCallback(Object target) {
		this.target = target;
	}

	@Override
	public final Object invoke(Object arg) {
				RateDialog dialog = (RateDialog) target;
				Intrinsics.checkNotNullParameter((View) arg, "it");
				ComponentBinding binding = dialog.binding;
				if (binding != null) {
					// The rating bar's progress is taken as the star count and stored before the
					// branch, so every outcome keeps it. With 3 stars, for example, the logged
					// result is formatKey(3, "Feedback_").
					int progress = ((RatingBarSvg) binding.ratingBar).getProgress();
					int prefsStable = ScannerPrefs.DEFAULT_INT;
					ScannerApp app = ScannerApp.instance;
					ScannerPrefs.putIntPref(app, "rate_score", progress, false);
					// Any score below 5 only thanks the user and logs a Feedback_ key; a 5 goes to
					// the callback, or to the store listing when none is set.
					if (progress != 5) {
						Toast.makeText(dialog.getHostContext(), R.string.thanks_for_support, 0).show();
						Pair[] pairs = new Pair[2];
						String from = dialog.source;
						pairs[0] = new Pair<>("from", from);
						String result = HashUtils.formatKey(progress, "Feedback_");
						pairs[1] = new Pair<>("result", result);
						Analytics3.logEvent("rate_dialog_go", MapsKt.mapOf(pairs));
					} else if (dialog.feedbackCallback != null) {
						dialog.onFeedbackSelected(progress);
					} else {
						dialog.openMarket();
						Pair[] pairs = new Pair[2];
						String from = dialog.source;
						pairs[0] = new Pair<>("from", from);
						String result = HashUtils.formatKey(progress, "Market_");
						pairs[1] = new Pair<>("result", result);
						Analytics3.logEvent("rate_dialog_go", MapsKt.mapOf(pairs));
					}
				}
				// The dialog closes even when the binding is null.
				dialog.dismiss();
				// Unit is returned to satisfy the Invokable contract.
				return Unit.INSTANCE;
	}
}
