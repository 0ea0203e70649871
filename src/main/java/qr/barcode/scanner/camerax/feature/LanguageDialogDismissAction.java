/*
 * Dismiss handler for a language bottom sheet. It starts the sheet-hiding call in the given
 * coroutine scope, then reports false to onDismiss and returns Unit.
 */
package qr.barcode.scanner.camerax.feature;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import app.core.Invokable;
import app.core.Supplier;

public final class LanguageDialogDismissAction implements Supplier {
    public final CoroutineScope scope;
    public final Invokable onDismiss;
    public final SheetState sheetState;

    public LanguageDialogDismissAction(CoroutineScope coroutineScope, Invokable onDismiss, SheetState sheetState) {
        this.scope = coroutineScope;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        HideLanguageSheetKt.launchHideLanguageSheet(this.scope, this.sheetState);
        // False is sent whenever this runs, whatever state the sheet is in.
        this.onDismiss.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
