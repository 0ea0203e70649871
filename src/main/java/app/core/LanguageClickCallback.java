/*
 * Handles a tap on a language row for LanguageChooseDialog. It compares the tapped position with
 * dialog.selectedPosition and moves the selected flag from the old item to the new one, redrawing
 * both rows. It then records the new position, logs "lang_switch" with the mapped language code,
 * applies that code app-wide and closes the dialog. Example: with row 2 selected, tapping row 5
 * clears item 2, marks item 5, sets selectedPosition to 5, and logs and applies item 5's code.
 */
package app.core;

import kotlin.Unit;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import qr.barcode.scanner.ScannerApp;

/** A tap on a row of the language list (case 0 of the R8-merged CallbackDispatcher, moved here unchanged). */
public final class LanguageClickCallback implements Invokable {
	public final Object target;

	public LanguageClickCallback(Object target) {
		this.target = target;
	}

	@Override
	public final Object invoke(Object arg) {
				LanguageChooseDialog dialog = (LanguageChooseDialog) target;
				// arg must be a non-null Integer; unboxing throws otherwise.
				int position = (Integer) arg;
				ArrayList items = dialog.languageItems;
				// Tapping the already selected row only closes the dialog, with no analytics event
				// and no language change.
				if (dialog.selectedPosition == position) {
					dialog.dismiss();
				} else {
					// An out-of-range position yields null here, so nothing changes and the dialog
					// still closes.
					LanguageItem selected = (LanguageItem) CollectionsKt.getOrNull(items, position);
					if (selected != null) {
						// The old row is cleared and redrawn before the new one is marked, so at
						// most one item stays selected.
						LanguageItem previous = (LanguageItem) CollectionsKt.getOrNull(items, dialog.selectedPosition);
						if (previous != null) {
							previous.selected = false;
							RecyclerView.Adapter adapter = dialog.languageAdapter;
							if (adapter != null) {
								// Redraws the old row so its radio button turns off.
								adapter.notifyItemChanged(dialog.selectedPosition);
							}
						}
						selected.selected = true;
						RecyclerView.Adapter adapter = dialog.languageAdapter;
						if (adapter != null) {
							adapter.notifyItemChanged(position);
						}
						// Updated after both notifications, so the next tap is compared with the
						// newly chosen row.
						dialog.selectedPosition = position;
						// A key with no mapped code falls back to an empty string, which is then
						// both logged and applied.
						String code = (String) ((Map) dialog.languageMap).get(selected.language);
						if (code == null) {
							code = "";
						}
						Bundle bundle = new Bundle();
						bundle.putString("result", code);
						// The event carries the applied code under the key "result".
						Analytics3.logEvent("lang_switch", bundle);
						ScannerApp app = ScannerApp.instance;
						// The language is applied before the dialog is dismissed.
						app.applyLanguage(code);
					}
					// Dismissed whether or not an item was found at the position.
					dialog.dismiss();
				}
				return Unit.INSTANCE;
	}
}
