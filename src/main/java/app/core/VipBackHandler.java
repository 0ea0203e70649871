/*
 * Handles two VIP screen actions and picks one by the actionId given at construction. Action 0 is
 * a back-press callback: it shows the special offer, then the auto-reward dialog, and otherwise
 * leaves the screen, optionally opening the camera first. Any other id handles a view click: it
 * starts the billing connection and then posts a VipActivity task to run three seconds later. Both
 * paths return Unit.INSTANCE so the handler can stand in for a Kotlin function.
 */
package app.core;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.PopSpecialOfferAction;
import qr.barcode.scanner.activity.VipActivity;
import qr.barcode.scanner.data.category.CategoryData;

public final class VipBackHandler implements Invokable {
  public final int actionId;
  public final VipActivity activity;

  public VipBackHandler(VipActivity activity, int i) {
    this.actionId = i;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p0) {
    // 0 selects the back-press handling, and every other value falls to the click handling in
    // default.
    final int i = this.actionId;
    final Unit unit = Unit.INSTANCE;
    final VipActivity activity = this.activity;
    switch (i) {
      case 0: {
        final OnBackPressedCallback callback = (OnBackPressedCallback) p0;
        final String entrySource = VipActivity.specialOfferPos;
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        final PayWallConfig pickPaywall = activity.pickPaywall();
        // The offer path is taken only when a paywall exists and the offer position is exactly
        // "vip_back".
        if (pickPaywall != null && Intrinsics.areEqual(VipActivity.specialOfferPos, "vip_back")) {
          final boolean showOffer =
              OfferDialogHelper.showSpecialOffer(activity, "vip_back", pickPaywall,
                  new PopSpecialOfferAction(activity, pickPaywall));
          // Set whether or not the offer appeared, so later back presses see that a reward prompt
          // was already attempted.
          activity.autoRewardShown = true;
          // The screen stays open when the offer dialog is shown. It closes only when showOffer is
          // false.
          if (!showOffer) {
            if (activity.openCameraAfterFinish) {
              Analytics3.logEvent("start_camera_after_welcome");
              final Intent intent = new Intent(activity, CameraActivity.class);
              intent.setFlags(603979776);
              final Parcelable.Creator<CategoryData> creator = CategoryData.CREATOR;
              // The current category is copied into selected before the camera starts, so the
              // camera opens on the category in use now.
              CategoryData.selected = CategoryData.current;
              activity.startActivity(intent);
            }
            activity.finishAfterTransition();
          }
        } else if (activity.shouldShowAutoReward()) {
          ScannerDialogs.showVipDialog(activity, "vip_dialog");
          activity.autoRewardShown = true;
        } else {
          // Fallback when no prompt is due: this repeats the camera launch from the offer branch
          // and then finishes with a transition.
          if (activity.openCameraAfterFinish) {
            Analytics3.logEvent("start_camera_after_welcome");
            final Intent intent2 = new Intent(activity, CameraActivity.class);
            intent2.setFlags(603979776);
            final Parcelable.Creator<CategoryData> creator2 = CategoryData.CREATOR;
            CategoryData.selected = CategoryData.current;
            activity.startActivity(intent2);
          }
          activity.finishAfterTransition();
        }
        return unit;
      }
      default: {
        final View view = (View) p0;
        final String entrySource2 = VipActivity.specialOfferPos;
        Intrinsics.checkNotNullParameter(view, "");
        final BillingProvider billingManager = BillingProvider.getInstance(activity);
        // A null billing provider only skips the connection. The delayed task below is still
        // posted.
        if (billingManager != null) {
          billingManager.connectOnMainThread();
        }
        // The task runs on the view's message queue 3000 ms after the click.
        view.postDelayed(new VipActivityTask(activity, 1), 3000L);
        return unit;
      }
    }
  }
}
