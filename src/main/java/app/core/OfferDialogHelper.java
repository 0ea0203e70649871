/*
 * Reads an ActivityResult from a Bundle across API levels and shows a special-offer dialog for a
 * paywall configuration. showSpecialOffer looks up the product matching the config's default plan,
 * picks the dialog layout by comparing the config with the loyalty paywall, configures and shows
 * the fragment, then logs two analytics events. If no product matches, it records a Crashlytics
 * log and exception instead and returns false.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.activity.PopSpecialOfferAction;
import qr.barcode.scanner.fragment.SpecialOfferFragment;

public abstract class OfferDialogHelper {
	public static Object getParcelableExtra(String key, Bundle bundle) {
		// API 34 and later use the typed overload. Older versions fetch the value untyped and
		// return null unless it is an ActivityResult, which includes the case of a missing key.
		if (Build.VERSION.SDK_INT >= 34) {
			return bundle.getParcelable(key, ActivityResult.class);
		}
		Parcelable parcelable = bundle.getParcelable(key);
		if (ActivityResult.class.isInstance(parcelable)) {
			return parcelable;
		}
		return null;
	}

	public static boolean showSpecialOffer(FragmentActivity fragmentActivity, String from, PayWallConfig payWallConfig, PopSpecialOfferAction popSpecialOfferAction) {
		Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
		Intrinsics.checkNotNullParameter(from, "from");
		Intrinsics.checkNotNullParameter(payWallConfig, "payWallConfig");
		String str = payWallConfig.name;
		Object next = null;
		String str2 = payWallConfig.defaultPlan;
		// This is a linear search where the first product whose planId equals defaultPlan wins.
		// areEqual treats two nulls as equal, so a null defaultPlan matches a product with a null
		// planId.
		Iterator it = payWallConfig.getAvailableProducts().iterator();
		while (true) {
			if (!it.hasNext()) {
				break;
			}
			Object next2 = it.next();
			if (Intrinsics.areEqual(((BillingProduct) next2).planId, str2)) {
				next = next2;
				break;
			}
		}
		BillingProduct offerItem = (BillingProduct) next;
		PayWallConfig.Companion.getClass();
		// Only a config equal to the loyalty paywall gets the special-offer layout, and every
		// other config uses the discount layout.
		int i = payWallConfig.equals(PaywallManager.getLoyaltyPaywallConfig()) ? R.layout.dialog_special_offer : R.layout.dialog_discount_offer;
		if (offerItem != null) {
			// The tag combines caller and config name, so from "home" and name "vip" give
			// "home_offer_vip". The same string is logged as "from" in both events.
			String strJoin = from + "_offer_" + str;
			SpecialOfferFragment specialOfferFragment = new SpecialOfferFragment();
			specialOfferFragment.tag = strJoin;
			specialOfferFragment.offer = offerItem;
			specialOfferFragment.result = popSpecialOfferAction;
			specialOfferFragment.paywallConfig = payWallConfig;
			specialOfferFragment.layoutRes = i;
			specialOfferFragment.show(fragmentActivity.getSupportFragmentManager(), SpecialOfferFragment.class.getSimpleName());
			Analytics3.logEvent("special_offer_show", MapsKt.mapOf(new Pair("from", strJoin), new Pair("result", str), new Pair("", offerItem.planId)));
			Analytics3.logEvent("vip_dialog_show", MapsKt.mapOf(new Pair("from", strJoin)));
			return true;
		}
		// This is reached when no available product has the default plan id. No dialog is shown
		// and the caller sees false.
		FirebaseCrashlytics.getInstance().log("error " + str + " plan: " + str2);
		FirebaseCrashlytics.getInstance().recordException(new Exception("Show offer error"));
		return false;
	}
}
