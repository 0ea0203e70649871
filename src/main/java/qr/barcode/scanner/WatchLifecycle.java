/*
 * Runs the application's foreground start-up work once, the first time the observed lifecycle
 * starts, by flipping a flag held on the shared ScannerApp; later starts and every stop do
 * nothing.
 */
package qr.barcode.scanner;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class WatchLifecycle implements DefaultLifecycleObserver {
    public final ScannerApp app;

    public WatchLifecycle(ScannerApp scannerApp) {
        this.app = scannerApp;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        ScannerApp scannerApp = this.app;
        // The start-up work runs only for the first onStart
        if (scannerApp.foregroundInitStarted.compareAndSet(false, true)) {
            scannerApp.startForegroundWork();
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
