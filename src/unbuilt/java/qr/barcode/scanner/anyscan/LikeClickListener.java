package qr.barcode.scanner.anyscan;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;

import kotlinx.coroutines.flow.v;

import app.core.Analytics3;
import app.core.CharacterLookup;
import app.core.CoroutineLauncher;
import app.core.Intrinsics;
import app.core.LazyValue;
import app.core.MapUtil;
import app.core.SharedViewModel;
import app.core.SpecialAction;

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
        // Emits true on the like flow only when going from unselected to selected. Un-liking does
        // not emit.
        if (!wasSelected) {
            LazyValue lazyValue = qr.barcode.scanner.anyscan.AnyscanDetailActivity.initialLazy;
            v likeFlow = ((SharedViewModel) anyscanDetailActivity.sharedViewModel.getValue()).likeFlow;
            Boolean bool = true;
            likeFlow.getClass();
            likeFlow.k(null, bool);
        }
        view.setSelected(!view.isSelected());
        // Computed after the toggle, so 1 means the view is now liked.
        int liked = view.isSelected() ? 1 : 0;
        if (view.isSelected()) {
            RecognizeObject recognizeObject = anyscanDetailActivity.recognizeObject;
            if (recognizeObject == null) {
                // An unset recognizeObject throws instead of logging with missing fields.
                Intrinsics.throwUninitializedPropertyAccessException("recognizeObject");
                throw null;
            }
            Analytics3.logEvent("result_like", MapUtil.mapOf(
                    new Pair("from", "result_page_bottombar"),
                    new Pair("category", recognizeObject.category),
                    new Pair("character", CharacterLookup.lookup(recognizeObject.category).character)));
            RecognizeObject current = anyscanDetailActivity.recognizeObject;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recognizeObject");
                throw null;
            }
            // A like on the "stone" category also triggers the "collect" action.
            if (Intrinsics.areEqual(current.category, "stone")) {
                SpecialAction.perform(anyscanDetailActivity, "collect");
            }
        }
        // The like state is persisted on every click, including un-like, with liked = 0.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(anyscanDetailActivity), new AnyscanDetailActivity$like$1(anyscanDetailActivity, liked, true, null));
    }
}
