/*
 * Click handler for one option of a feedback popup: the last option submits, and any other option
 * toggles its reason in the popup's shared selection set.
 */
package app.core;

import android.view.View;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    public final int index;
    public final String[] items;
    public final FeedbackPopup owner;
    public final String item;

    public SelectionClickListener(int index, String[] items, FeedbackPopup owner, String item) {
        this.index = index;
        this.items = items;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int lastIndex = this.items.length - 1;
        int index = this.index;
        FeedbackPopup owner = this.owner;
        // The last index acts as submit: with a 4-item array, index 3 sets submitted and dismisses
        // the popup without touching the selection.
        if (index == lastIndex) {
            owner.submitted = true;
            owner.popupWindow.dismiss();
            return;
        }
        Set selectedReasons = owner.selectedReasons;
        String item = this.item;
        // A second click on the same item removes it, so selection toggles; a null item reaches
        // checkNotNull and throws instead of being added.
        if (selectedReasons.contains(item)) {
            selectedReasons.remove(item);
            return;
        }
        Intrinsics.checkNotNull(item);
        selectedReasons.add(item);
    }
}
