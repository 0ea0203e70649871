package qr.barcode.scanner.anyscan;

import androidx.lifecycle.LifecycleOwnerKt;

import app.core.ActivityAnyscanDetailOldBinding;
import app.core.AdHolder;
import app.core.CoroutineLauncher;
import app.core.LazyValue;

public final class SaveEntireScreenOldTask implements Runnable {
    public final qr.barcode.scanner.anyscan.AnyscanDetailOldActivity activity;
    public final ActivityAnyscanDetailOldBinding binding;
    public final boolean entireScreen;

    public SaveEntireScreenOldTask(qr.barcode.scanner.anyscan.AnyscanDetailOldActivity anyscanDetailOldActivity, ActivityAnyscanDetailOldBinding externalBinding, boolean entireScreen) {
        this.activity = anyscanDetailOldActivity;
        this.binding = externalBinding;
        this.entireScreen = entireScreen;
    }

    @Override
    public final void run() {
        LazyValue lazyValue = qr.barcode.scanner.anyscan.AnyscanDetailOldActivity.adRequest;
        AnyscanDetailOldActivity activity = this.activity;
        // The save is launched asynchronously. The three ad refreshes below run right away,
        // without waiting for it to finish.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), new AnyscanDetailOldActivity$saveEntireScreen$1$1$1(this.binding, activity, this.entireScreen, null));
        AdHolder holder = this.activity.viewTrackers;
        holder.topAdComponent.refresh();
        holder.middleAdComponent.refresh();
        holder.bottomAdComponent.refresh();
    }
}
