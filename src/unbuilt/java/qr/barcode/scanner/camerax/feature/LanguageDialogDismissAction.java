package qr.barcode.scanner.camerax.feature;

import androidx.compose.material3.y;

import app.core.CoroutineBuilders;
import app.core.Invokable;
import app.core.Supplier;
import app.core.p91;
import app.core.zn6;

public final class LanguageDialogDismissAction implements Supplier {
    public final p91 scope;
    public final Invokable onDismiss;
    public final y sheetState;

    public LanguageDialogDismissAction(p91 coroutineScope, Invokable onDismiss, y sheetState) {
        this.scope = coroutineScope;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        LanguageSelectorKt$LanguageDialog$2$1$1 block = new LanguageSelectorKt$LanguageDialog$2$1$1(this.sheetState, null);
        // The sheet is hidden asynchronously while onDismiss is called at once with false, without
        // waiting for the animation.
        CoroutineBuilders.launch(this.scope, null, null, block, 3);
        this.onDismiss.invoke(Boolean.FALSE);
        return zn6.a;
    }
}
