/*
 * Turns a bottom-bar tap on the detail screen into one of two actions: an analytics event plus a
 * rescan signal, or a navigation to explore. The listener keeps only the activity and an index, so
 * recognizeObject and recognizeResultPro are read at tap time. Both must already be set on the
 * activity, or onClick throws IllegalStateException.
 */
package app.core;

import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.anyscan.AnyscanViewModel;
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

/**
 * Click actions for the detail screen's bottom bar: 0 rescans, 1 opens explore. Each needs
 * recognizeObject and recognizeResultPro set, or it throws.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final int index;
    public final AnyscanDetailActivity activity;

    public DetailClickListener(AnyscanDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * An index other than 0 or 1 matches no case, so the tap has no effect.
     */
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                // The four pairs built in this branch become the result_rescan parameters: from,
                // category, orig (the plan's originCategory) and character (the name
                // Characters.forCategory gives for the category).
                Pair fromPair = new Pair("from", "result_page_bottombar");
                AnyscanDetailActivity detailActivity = this.activity;
                RecognizeObject recognizeObject = detailActivity.recognizeObject;
                if (recognizeObject != null) {
                    String category = recognizeObject.category;
                    Pair categoryPair = new Pair("category", category);
                    AutoLayoutPlan resultPro = detailActivity.recognizeResultPro;
                    if (resultPro != null) {
                        Analytics3.logEvent("result_rescan", MapsKt.mapOf(new Pair[]{fromPair, categoryPair, new Pair("orig", resultPro.originCategory), new Pair("character", Characters.forCategory(category).name)}));
                        // offer is the Java-callable form of trySend (whose JVM name is mangled): a full
                        // channel drops the event.
                        ((AnyscanViewModel) detailActivity.getResultViewModel()).getResultChannel().offer(Unit.INSTANCE);
                        return;
                    }
                }
                // Reached when either recognizeObject or recognizeResultPro is null, so no event
                // is logged and nothing is offered.
                throw new IllegalStateException("recognizeObject or recognizeResultPro not set");
            }
            case 1: {
                AnyscanDetailActivity detailActivity = this.activity;
                AutoLayoutPlan resultPro = detailActivity.recognizeResultPro;
                if (resultPro != null) {
                    // Explore receives the object from findQuestionObject, not the activity's own
                    // recognizeObject, while the character still comes from recognizeObject's
                    // category.
                    RecognizeObject exploreObject = resultPro.findQuestionObject();
                    RecognizeObject recognizeObject = detailActivity.recognizeObject;
                    if (recognizeObject != null) {
                        qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character character = Characters.forCategory(recognizeObject.category);
                        RecognizeObject currentObject = detailActivity.recognizeObject;
                        if (currentObject == null) {
                            throw new IllegalStateException("recognizeObject not set");
                        }
                        // componentData stays null unless the current object is a feature
                        // category, and even then firstOrNull yields null when the plan has no
                        // components.
                        ComponentData componentData = null;
                        if (currentObject.isFeatureCategory()) {
                            AutoLayoutPlan currentResult = detailActivity.recognizeResultPro;
                            componentData = (ComponentData) CollectionsKt.firstOrNull(currentResult.components);
                        }
                        // Uses the same result_page_bottombar tag that the rescan branch logs as
                        // its from value.
                        Navigation.openExplore(detailActivity, exploreObject, character, "result_page_bottombar", componentData);
                        return;
                    }
                }
                throw new IllegalStateException("recognizeObject or recognizeResultPro not set");
            }
        }
    }
}
