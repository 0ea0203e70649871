/*
 * Ad-load listener for a recognition view model. When an ad arrives, it launches a coroutine in
 * that view model's scope, carrying the load start time and the view model.
 */
package qr.barcode.scanner.camerax.anyscan;

import app.core.AdAdapter;
import app.core.AdLoadListener;
import app.core.CoroutineBuilders;
import app.core.ViewModelScopes;

public final class ScanPopAdListener extends AdLoadListener {
    public final RecognitionViewModel viewModel;
    public final long loadStartTime;

    public ScanPopAdListener(RecognitionViewModel recognitionViewModel, long startTime) {
        this.viewModel = recognitionViewModel;
        this.loadStartTime = startTime;
    }

    @Override // app.core.AdLoadListener
    public final void onAdLoaded(AdAdapter ad) {
        // A null ad launches nothing, so only a real load reaches the view model.
        if (ad != null) {
            RecognitionViewModel recognitionViewModel = viewModel;
            long startTime = loadStartTime;
            // The start time captured at construction goes to the coroutine, which can then
            // measure how long the load took.
            CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(recognitionViewModel), null, null, new RecognitionViewModel$loadScanPop$1$onAdLoaded$1$1(startTime, recognitionViewModel, null), 3);
        }
    }
}
