/*
 * Handles clicks for three controls of VipActivity, choosing the behavior by mode. Mode 0 flips a
 * trial switch, logs it, moves the activity's selected plan and redraws. Mode 1 runs the
 * back-pressed dispatcher, and every other mode calls showTrialOrBuy. Mode 0 reads and writes the
 * activity's trialIndex, defaultPlanIndex, plans list and binding, so those must be set up before
 * the listener fires.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.activity.VipActivity;

public final class VipTrialClickListener implements View.OnClickListener {
    public final int mode;
    public final VipActivity activity;

    public VipTrialClickListener(VipActivity vipActivity, int mode) {
        this.mode = mode;
        this.activity = vipActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index;
        switch (this.mode) {
            case 0: {
                VipActivity vipActivity = this.activity;
                String tag = VipActivity.TAG;
                // The view is flipped first, so the logged result is the new switch state.
                view.setSelected(!view.isSelected());
                Analytics3.logEvent("vip_dialog_trial_switch", MapsKt.mapOf(new Pair("result", Boolean.valueOf(view.isSelected()))));
                // A negative trialIndex means no plan offers a trial; then only the toggle and the
                // log happen.
                if (vipActivity.trialIndex >= 0) {
                    ArrayList arrayList = vipActivity.plans;
                    if (view.isSelected()) {
                        index = this.activity.trialIndex;
                        this.activity.setSelectedIndex(index);
                    } else {
                        index = this.activity.defaultPlanIndex;
                        // Turning the trial off normally returns to the default plan, but a
                        // default that is itself the trial plan cannot be used.
                        if (index == this.activity.trialIndex) {
                            // Pick the first other plan without a trial period
                            Integer match = null;
                            Iterator it = CollectionsKt.getIndices(arrayList).iterator();
                            while (it.hasNext()) {
                                int index2 = ((Number) it.next()).intValue();
                                if (index2 != this.activity.trialIndex && ((BillingProduct) arrayList.get(index2)).freeTrialDays() <= 0) {
                                    match = Integer.valueOf(index2);
                                    break;
                                }
                            }
                            // Example: plans with 7, 0 and 0 trial days, trialIndex 0 and
                            // defaultPlanIndex 0 give index 1; if every other plan has a trial,
                            // the trial plan stays selected.
                            index = match != null ? match : this.activity.trialIndex;
                        }
                        this.activity.setSelectedIndex(index);
                    }
                    this.activity.updateActionButtons();
                    CameraViewBindings vipBinding = this.activity.binding;
                    if (vipBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = ((RecyclerView) vipBinding.listView).getAdapter();
                    // Without an adapter the selection has already changed, but the list is not
                    // redrawn.
                    if (adapter == null) {
                        return;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                VipActivity vipActivity = this.activity;
                String tag = VipActivity.TAG;
                vipActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                VipActivity vipActivity = this.activity;
                String tag = VipActivity.TAG;
                vipActivity.showTrialOrBuy();
                break;
            }
        }
    }
}
