/*
 * Runnable that asks the older detail activity to save its screen, passing on the entireScreen
 * flag given at construction.
 */
package qr.barcode.scanner.anyscan;

import app.core.ActivityAnyscanDetailOldBinding;

public final class SaveEntireScreenOldTask implements Runnable {
    public final qr.barcode.scanner.anyscan.AnyscanDetailOldActivity activity;
    public final ActivityAnyscanDetailOldBinding binding;
    /**
     * Passed unchanged to saveEntireScreen each time run is called.
     */
    public final boolean entireScreen;

    public SaveEntireScreenOldTask(qr.barcode.scanner.anyscan.AnyscanDetailOldActivity anyscanDetailOldActivity, ActivityAnyscanDetailOldBinding externalBinding, boolean entireScreen) {
        this.activity = anyscanDetailOldActivity;
        this.binding = externalBinding;
        this.entireScreen = entireScreen;
    }

    @Override
    public final void run() {
        // The save is launched asynchronously (capture and write off the main thread).
        this.activity.saveEntireScreen(this.entireScreen);
    }
}
