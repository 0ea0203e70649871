package app.core;

import android.view.View;

import kotlin.Pair;

import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.anyscan.AnyscanViewModel;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ExploreActivity;
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

/**
 * Click actions for the detail screen: 0 rescans, 1 opens explore, any other value runs the result
 * action. Each needs recognizeObject and recognizeResultPro set, or it throws.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final int index;
    public final AnyscanDetailActivity activity;

    public DetailClickListener(AnyscanDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                Pair fromPair = new Pair("from", "result_page_bottombar");
                AnyscanDetailActivity detailActivity = this.activity;
                RecognizeObject recognizeObject = detailActivity.recognizeObject;
                if (recognizeObject != null) {
                    String category = recognizeObject.category;
                    Pair categoryPair = new Pair("category", category);
                    RecognizeResultPro resultPro = detailActivity.recognizeResultPro;
                    if (resultPro != null) {
                        // Logs the event before sending the rescan, so it is logged even if
                        // sending fails.
                        Analytics.logEvent("result_rescan", MapUtil.mapOf(new Pair[]{fromPair, categoryPair, new Pair("orig", resultPro.originalText), new Pair("character", Characters.forCategory(category).name)}));
                        ((AnyscanViewModel) detailActivity.resultViewModel.getValue()).resultChannel.send(ResultEvents.RESCAN);
                        return;
                    }
                    KotlinChecks.throwUninitialized("recognizeResultPro");
                    throw null;
                }
                KotlinChecks.throwUninitialized("recognizeObject");
                throw null;
            }
            case 1: {
                // Reading the field makes sure ExploreActivity is initialised
                int mode = ExploreActivity.DEFAULT_MODE;
                AnyscanDetailActivity detailActivity = this.activity;
                RecognizeResultPro resultPro = detailActivity.recognizeResultPro;
                if (resultPro != null) {
                    RecognizeObject exploreObject = resultPro.toRecognizeObject();
                    RecognizeObject recognizeObject = detailActivity.recognizeObject;
                    if (recognizeObject != null) {
                        qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character character = Characters.forCategory(recognizeObject.category);
                        // Read again, so a field cleared in the meantime still gives the
                        // uninitialised error.
                        RecognizeObject currentObject = detailActivity.recognizeObject;
                        if (currentObject == null) {
                            KotlinChecks.throwUninitialized("recognizeObject");
                            throw null;
                        }
                        ComponentData componentData = null;
                        // Only feature categories pass a component, using the components list of
                        // the result; others pass null.
                        if (currentObject.isFeatureCategory()) {
                            RecognizeResultPro currentResult = detailActivity.recognizeResultPro;
                            if (currentResult == null) {
                                KotlinChecks.throwUninitialized("recognizeResultPro");
                                throw null;
                            }
                            componentData = (ComponentData) kotlin.collections.a_2.x(currentResult.components);
                        }
                        // 0x60 is the default-argument mask for the two trailing nulls.
                        Navigation.openExplore(detailActivity, exploreObject, character, "result_page_bottombar", componentData, null, null, 0x60);
                        return;
                    }
                    KotlinChecks.throwUninitialized("recognizeObject");
                    throw null;
                }
                KotlinChecks.throwUninitialized("recognizeResultPro");
                throw null;
            }
            default: {
                AnyscanDetailActivity detailActivity = this.activity;
                RecognizeObject recognizeObject = detailActivity.recognizeObject;
                if (recognizeObject != null) {
                    long v = recognizeObject.timestamp;
                    RecognizeResultPro resultPro = detailActivity.recognizeResultPro;
                    if (resultPro != null) {
                        ResultActions.handle(detailActivity, resultPro.content, recognizeObject.category, v, new AnyscanDetailAction(detailActivity, 3));
                        return;
                    }
                    KotlinChecks.throwUninitialized("recognizeResultPro");
                    throw null;
                }
                KotlinChecks.throwUninitialized("recognizeObject");
                throw null;
            }
        }
    }
}
