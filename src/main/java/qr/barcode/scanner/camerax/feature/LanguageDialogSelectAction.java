/*
 * Selection handler for one language row in a bottom sheet. It carries the row's index, reports
 * that index, starts hiding the sheet in the given scope, then reports false to onDismiss.
 */
package qr.barcode.scanner.camerax.feature;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import app.core.Invokable;
import app.core.Supplier;

public final class LanguageDialogSelectAction implements Supplier {
    public final Invokable onSelected;
    public final int index;
    public final CoroutineScope scope;
    public final Invokable onDismiss;
    public final SheetState sheetState;

    public LanguageDialogSelectAction(int index, SheetState sheetState, CoroutineScope coroutineScope, Invokable onSelected, Invokable onDismiss) {
        this.onSelected = onSelected;
        this.index = index;
        this.scope = coroutineScope;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // The index is reported before the sheet hides, so the choice is recorded even if hiding
        // is cancelled with the scope.
        this.onSelected.invoke(Integer.valueOf(this.index));
        HideLanguageSheetAfterSelectKt.launchHideLanguageSheetAfterSelect(this.scope, this.sheetState);
        this.onDismiss.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
