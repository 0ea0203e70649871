package qr.barcode.scanner;

import app.core.CoroutineLauncher;
import app.core.ck1;
import app.core.dk3;
import app.core.dq1;
import app.core.gj1;
import app.core.p0a;
import app.core.yi1;

/**
 * Application-level lifecycle observer that starts the foreground work a single time per process,
 * no matter how often the app returns to the foreground.
 */
public final class WatchLifecycle implements gj1 {
    public final ScannerApp app;

    public WatchLifecycle(ScannerApp scannerApp) {
        this.app = scannerApp;
    }

    @Override
    public final void onStart(dk3 owner) {
        ScannerApp scannerApp = this.app;
        // The start-up work runs only for the first onStart
        if (scannerApp.foregroundInitStarted.compareAndSet(false, true)) {
            ck1 dispatcher = dq1.a;
            CoroutineLauncher.launch(p0a.a(yi1.c), new ScannerApp$WatchLifecycle$onStart$1(scannerApp, null));
        }
    }

    @Override
    public final void onStop(dk3 owner) {
    }
}
