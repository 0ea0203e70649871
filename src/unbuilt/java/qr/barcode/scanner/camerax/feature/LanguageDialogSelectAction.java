package qr.barcode.scanner.camerax.feature;

import androidx.compose.material3.y;

import app.core.CoroutineBuilders;
import app.core.Invokable;
import app.core.Supplier;
import app.core.p91;
import app.core.zn6;

public final class LanguageDialogSelectAction implements Supplier {
    public final Invokable onSelected;
    public final int index;
    public final p91 scope;
    public final Invokable onDismiss;
    public final y sheetState;

    public LanguageDialogSelectAction(int index, y sheetState, p91 coroutineScope, Invokable onSelected, Invokable onDismiss) {
        this.onSelected = onSelected;
        this.index = index;
        this.scope = coroutineScope;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // Selection is reported before the sheet starts closing.
        this.onSelected.invoke(Integer.valueOf(this.index));
        LanguageSelectorKt$LanguageDialog$3$1$2$1$1$1$1$1 block = new LanguageSelectorKt$LanguageDialog$3$1$2$1$1$1$1$1(this.sheetState,
                null);
        // The hide runs in its own coroutine, so onDismiss below fires before the sheet finishes
        // animating.
        CoroutineBuilders.launch(this.scope, null, null, block, 3);
        this.onDismiss.invoke(Boolean.FALSE);
        return zn6.a;
    }
}
