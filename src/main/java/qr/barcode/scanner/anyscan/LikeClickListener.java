/*
 * Handles a tap on the like button of the detail page. It flips the view's selected state, then on
 * a like it logs a "result_like" event and, for the "stone" category, may show the rock promotion.
 * Liking and unliking both end by passing the new state to LikeOperationKt.like. The shared view
 * model's like flow is only ever set to true here.
 */
package qr.barcode.scanner.anyscan;

import android.view.View;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.core.Analytics3;
import app.core.RockPromotionUtils2;

import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public final class LikeClickListener implements View.OnClickListener {
    public final qr.barcode.scanner.anyscan.AnyscanDetailActivity activity;

    public LikeClickListener(qr.barcode.scanner.anyscan.AnyscanDetailActivity anyscanDetailActivity) {
        this.activity = anyscanDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean wasSelected = view.isSelected();
        AnyscanDetailActivity anyscanDetailActivity = activity;
        // Only a tap that turns the like on pushes true into the shared like flow; an unlike
        // leaves the flow's value as it was.
        if (!wasSelected) {
            MutableStateFlow<Boolean> likeFlow = anyscanDetailActivity.getSharedViewModel().getLikeFlow();
            Boolean bool = true;
            likeFlow.getClass();
            likeFlow.setValue(bool);
        }
        view.setSelected(!view.isSelected());
        // Read after the toggle: 1 when the tap made the view selected, 0 when it cleared it.
        int liked = view.isSelected() ? 1 : 0;
        if (view.isSelected()) {
            RecognizeObject recognizeObject = anyscanDetailActivity.recognizeObject;
            // recognizeObject must be set before a like; if it is still unset, an
            // UninitializedPropertyAccessException is thrown and nothing is stored.
            if (recognizeObject == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recognizeObject");
                throw null;
            }
            Analytics3.logEvent("result_like", MapsKt.mapOf(
                    new Pair("from", "result_page_bottombar"),
                    new Pair("category", recognizeObject.category)));
            RecognizeObject current = anyscanDetailActivity.recognizeObject;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recognizeObject");
                throw null;
            }
            // Only a "stone" category triggers the promotion check, with "collect" as its source.
            if (Intrinsics.areEqual(current.category, "stone")) {
                RockPromotionUtils2.showRockPromotionIfDue(anyscanDetailActivity, "collect");
            }
        }
        // Called for likes and unlikes alike, after any analytics and the promotion check.
        LikeOperationKt.like(anyscanDetailActivity, liked, true);
    }
}
