/*
 * Runs one of three actions on a VipActivity, chosen by the int given at construction. Mode 0
 * gathers up to ten views from the activity's binding and starts a staggered fade-and-rise
 * animation on each; two of these views are skipped when not visible. Mode 1 shows a short toast
 * saying whether Billing reports premium. Every other mode scrolls the plan list to the activity's
 * selected index and then clicks the purchase button. Modes 0 and the default read the binding
 * field when run() executes and throw an uninitialized-property exception if it is still null, so
 * the task must run after the binding is assigned.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.activity.VipActivity;
import qr.barcode.scanner.view.ShaderButton;

public final class VipActivityTask implements Runnable {
    /**
     * The value is not range-checked: 0 and 1 have their own branches, and any other value,
     * negatives included, takes the scroll-and-purchase branch.
     */
    public final int mode;

    public VipActivityTask(VipActivity vipActivity, int i) {
        this.mode = i;
        this.activity = vipActivity;
    }

    /**
     * Every binding lookup goes through this reference when run() executes, not at construction,
     * so the binding state at run time is what counts.
     */
    public final VipActivity activity;


    @Override
    public final void run() {
        // Position counter for the stagger; it advances once per animated view and sets that
        // view's start delay.
        int i = 0;
        VipActivity vipActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Fade and slide the visible screen parts in, one after another.
                String str = VipActivity.specialOfferPos;
                vipActivity.getClass();
                // The order of the add calls below is the animation order, because each view's
                // position in this list sets its delay.
                ArrayList arrayList = new ArrayList();
                CameraViewBindings vipBinding = vipActivity.binding;
                // If binding is null this throws before the loop. The whole list is built before
                // any animation, so a failure here leaves no animation half-started.
                if (vipBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView close = vipBinding.iconView;
                Intrinsics.checkNotNullExpressionValue(close, "close");
                arrayList.add(close);
                CameraViewBindings vipBinding2 = vipActivity.binding;
                if (vipBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView restore = (TextView) vipBinding2.footerView;
                Intrinsics.checkNotNullExpressionValue(restore, "restore");
                // 0 is View.VISIBLE. A hidden restore text gets no slot in the list, so every
                // later view starts 60 ms sooner.
                if (restore.getVisibility() == 0) {
                    CameraViewBindings vipBinding3 = vipActivity.binding;
                    if (vipBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView restore2 = (TextView) vipBinding3.footerView;
                    Intrinsics.checkNotNullExpressionValue(restore2, "restore");
                    arrayList.add(restore2);
                }
                CameraViewBindings vipBinding4 = vipActivity.binding;
                if (vipBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout vipSlogan = (LinearLayout) vipBinding4.contentPanel;
                Intrinsics.checkNotNullExpressionValue(vipSlogan, "vipSlogan");
                arrayList.add(vipSlogan);
                CameraViewBindings vipBinding5 = vipActivity.binding;
                if (vipBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout slogans = vipBinding5.topPanel;
                Intrinsics.checkNotNullExpressionValue(slogans, "slogans");
                arrayList.add(slogans);
                CameraViewBindings vipBinding6 = vipActivity.binding;
                if (vipBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View trialLayout = vipBinding6.bottomPanel;
                Intrinsics.checkNotNullExpressionValue(trialLayout, "trialLayout");
                // The trial layout follows the same visibility rule as the restore text. With both
                // optional views hidden the list holds eight views instead of ten.
                if (trialLayout.getVisibility() == 0) {
                    CameraViewBindings vipBinding7 = vipActivity.binding;
                    if (vipBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout trialLayout2 = vipBinding7.bottomPanel;
                    Intrinsics.checkNotNullExpressionValue(trialLayout2, "trialLayout");
                    arrayList.add(trialLayout2);
                }
                CameraViewBindings vipBinding8 = vipActivity.binding;
                if (vipBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView vipPlans = (RecyclerView) vipBinding8.listView;
                Intrinsics.checkNotNullExpressionValue(vipPlans, "vipPlans");
                arrayList.add(vipPlans);
                CameraViewBindings vipBinding9 = vipActivity.binding;
                if (vipBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ShaderButton purchaseLayout = (ShaderButton) vipBinding9.buttonView;
                Intrinsics.checkNotNullExpressionValue(purchaseLayout, "purchaseLayout");
                arrayList.add(purchaseLayout);
                CameraViewBindings vipBinding10 = vipActivity.binding;
                if (vipBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView privacyText = (TextView) vipBinding10.valueView;
                Intrinsics.checkNotNullExpressionValue(privacyText, "privacyText");
                arrayList.add(privacyText);
                CameraViewBindings vipBinding11 = vipActivity.binding;
                if (vipBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView cancelTerms = (TextView) vipBinding11.subtitleView;
                Intrinsics.checkNotNullExpressionValue(cancelTerms, "cancelTerms");
                arrayList.add(cancelTerms);
                CameraViewBindings vipBinding12 = vipActivity.binding;
                if (vipBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView disclaimer = (TextView) vipBinding12.hintView;
                Intrinsics.checkNotNullExpressionValue(disclaimer, "disclaimer");
                arrayList.add(disclaimer);
                // The size is read once; the list does not change inside the loop.
                int size = arrayList.size();
                int i2 = 0;
                while (i2 < size) {
                    Object obj = arrayList.get(i2);
                    i2++;
                    int i3 = i + 1;
                    // Guards against the counter wrapping negative past Integer.MAX_VALUE; with at
                    // most ten views it never trips.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    View view = (View) obj;
                    // Each view starts fully transparent and 30 dp lower, converted to pixels by
                    // SizeUtils, so the animation lifts it back to its laid-out position.
                    view.setAlpha(0.0f);
                    view.setTranslationY(SizeUtils.dp2px(30.0f));
                    ViewPropertyAnimator alpha = view.animate().alpha(1.0f);
                    alpha.translationY(0.0f);
                    alpha.setDuration(500L);
                    // The delay is position times 60 ms. With ten views the last one starts at 540
                    // ms and, at 500 ms per view, the sequence ends at 1040 ms; with eight views
                    // it ends at 920 ms.
                    alpha.setStartDelay(i * 60L);
                    alpha.setInterpolator(new DecelerateInterpolator());
                    alpha.start();
                    i = i3;
                }
                return;
            case 1:
                String str2 = VipActivity.specialOfferPos;
                // This branch only reads the current premium flag and starts no restore of its
                // own, so the toast reflects whatever Billing holds when the task runs; length 0
                // is Toast.LENGTH_SHORT.
                if (Billing.isPremium()) {
                    Toast.makeText(vipActivity, vipActivity.getString(R.string.premium_restored), 0).show();
                    return;
                } else {
                    Toast.makeText(vipActivity, vipActivity.getString(R.string.premium_not_found), 0).show();
                    return;
                }
            default:
                // Bring the selected plan into view and start the purchase.
                CameraViewBindings vipBinding13 = vipActivity.binding;
                // The scroll is only requested before the click. RecyclerView applies it on its
                // next layout, while performClick runs the purchase button's click listener
                // immediately, within this call.
                if (vipBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) vipBinding13.listView).scrollToPosition(vipActivity.getSelectedIndex());
                CameraViewBindings vipBinding14 = vipActivity.binding;
                // The binding is read again rather than reused. A null here throws after the
                // scroll request has already been made.
                if (vipBinding14 != null) {
                    ((ShaderButton) vipBinding14.buttonView).performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
