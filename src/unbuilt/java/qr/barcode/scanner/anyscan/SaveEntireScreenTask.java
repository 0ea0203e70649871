/*
 * Runnable that saves the detail activity's screen by starting a coroutine in the activity's
 * lifecycle scope, passing the entireScreen flag through.
 */
package qr.barcode.scanner.anyscan;

import androidx.lifecycle.LifecycleOwnerKt;

import app.core.CoroutineLauncher;
import app.core.LazyValue;

public final class SaveEntireScreenTask implements Runnable {
    public final AnyscanDetailActivity activity;
    public final boolean entireScreen;

    public SaveEntireScreenTask(AnyscanDetailActivity activity, boolean entireScreen) {
        this.activity = activity;
        this.entireScreen = entireScreen;
    }

    @Override
    public final void run() {
        LazyValue lazyValue = AnyscanDetailActivity.initialLazy;
        // Using lifecycleScope ties the coroutine to the activity, so it is cancelled when the
        // activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), new AnyscanDetailActivity$saveEntireScreen$1$1$1(null, activity, entireScreen));
    }
}
