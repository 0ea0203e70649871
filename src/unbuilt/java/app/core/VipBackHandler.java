package app.core;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.PopSpecialOfferAction;
import qr.barcode.scanner.activity.VipActivity;
import qr.barcode.scanner.data.category.CategoryData;
import qr.barcode.scanner.fragment.EarnCreditFragment;

public final class VipBackHandler implements Invokable {
  public final int actionId;
  public final VipActivity activity;

  public VipBackHandler(VipActivity activity, int i) {
    this.actionId = i;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p0) {
    final int i = this.actionId;
    final UnitValue unit = UnitValue.INSTANCE;
    final VipActivity activity = this.activity;
    switch (i) {
      case 0: {
        final BackPressCallback callback = (BackPressCallback) p0;
        final String entrySource = VipActivity.entrySource;
        NullChecks.checkParameterNotNull(callback, "$this$addCallback");
        final PaywallConfig pickPaywall = activity.pickPaywall();
        if (pickPaywall != null && NullChecks.areEqual(VipActivity.entrySource, "vip_back")) {
          final boolean showOffer =
              OfferDialogHelper.tryShow(activity, "vip_back", pickPaywall,
                  new PopSpecialOfferAction(activity, pickPaywall));
          activity.autoRewardShown = true;
          if (!showOffer) {
            if (activity.openCameraAfterFinish) {
              Analytics3.logEvent("start_camera_after_welcome");
              final Intent intent = new Intent(activity, CameraActivity.class);
              intent.setFlags(603979776);
              final Parcelable.Creator<CategoryData> creator = CategoryData.CREATOR;
              CategoryData.selected = CategoryStore.loadSelected(activity);
              activity.startActivity(intent);
            }
            activity.finishAfterTransition();
          }
        } else if (activity.shouldShowAutoReward()) {
          final LazyValue lazyState = EarnCreditFragment.lazyState;
          EarnCreditDialogs.show(activity, "vip_dialog");
          activity.autoRewardShown = true;
        } else {
          if (activity.openCameraAfterFinish) {
            Analytics3.logEvent("start_camera_after_welcome");
            final Intent intent2 = new Intent(activity, CameraActivity.class);
            intent2.setFlags(603979776);
            final Parcelable.Creator<CategoryData> creator2 = CategoryData.CREATOR;
            CategoryData.selected = CategoryStore.loadSelected(activity);
            activity.startActivity(intent2);
          }
          activity.finishAfterTransition();
        }
        return unit;
      }
      default: {
        final View view = (View) p0;
        final String entrySource2 = VipActivity.entrySource;
        NullChecks.checkParameterNotNull(view, "");
        final BillingManager billingManager = BillingHolder.Companion.getInstance(activity).billingManager;
        if (billingManager != null) {
          billingManager.connectOnMainThread();
        }
        view.postDelayed(new VipActivityTask(activity, 1), 3000L);
        return unit;
      }
    }
  }
}
