package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import qr.barcode.scanner.ScannerApp;

public abstract class AdAnalytics {
    public static Object tracker;

    public static void logSlotEvent(String str, String str2) {
        if (tracker != null) {
            Intrinsics.checkNotNullParameter(str, "slot");
            Intrinsics.checkNotNullParameter(str2, "event");
            Bundle bundle = new Bundle();
            bundle.putString("event", str2);
            Analytics3.logEvent(StringsKt.replace(StringsKt.replace(str.concat("_event"), "interstitial", "full", false), "banner", "", false), bundle);
        }
    }

    public static void logPaidAd(String str, String str2, String str3, AdValue adValue) {
        double doubleValue = BigDecimal.valueOf(adValue.valueMicros / 1000000.0d).setScale(4, RoundingMode.HALF_UP).doubleValue();
        String currencyCode = adValue.currencyCode;
        if (tracker != null) {
            Intrinsics.checkNotNullParameter(str, "slot");
            Intrinsics.checkNotNullParameter(str2, "source");
            Intrinsics.checkNotNullParameter(str3, "");
            Bundle bundle = new Bundle();
            bundle.putString("slot", str);
            bundle.putString("source", str2);
            bundle.putString("unit", str3);
            bundle.putString("currency", currencyCode);
            bundle.putDouble("value", doubleValue);
            float accAdPay = ScannerPrefs.getAccAdPay();
            float f = (float) doubleValue;
            ScannerApp app = ScannerApp.instance;
            SharedPreferences.Editor edit = ScannerApp.instance.getSharedPreferences("pref_scanner", 0).edit();
            edit.putFloat("acc_ad_pay", accAdPay + f);
            edit.commit();
            float totalAdPay = ScannerPrefs.getAccAdPay();
            StringBuilder message = new StringBuilder("ad paid ");
            message.append(currencyCode);
            message.append(":");
            message.append(doubleValue);
            message.append(" ").append(str).append(" ").append(str2);
            message.append(":");
            message.append(str3);
            message.append(" total:");
            message.append(totalAdPay);
            FirebaseCrashlytics.getInstance().log(message.toString());
            if (AdManager.fullAdSources.contains(str2) || str2.equals("ab_open")) {
                SharedPreferences.Editor lastPaidEdit = ScannerApp.instance.getSharedPreferences("pref_scanner", 0).edit();
                lastPaidEdit.putFloat("last_full_ad_paid", f);
                lastPaidEdit.commit();
            }
            if (f > RemoteConfig.getFloat("conf_high_ad_report")) {
                Analytics3.logEvent("pixie_high_ad", bundle);
            }
            if (ScannerPrefs.getAccAdPay() > RemoteConfig.getFloat("conf_high_user_report")
                    && !ScannerApp.instance.getSharedPreferences("pref_scanner", 0).getBoolean("has_reported_high_user", false)) {
                ScannerPrefs.putBooleanPref(ScannerApp.instance, "has_reported_high_user", true);
                FirebaseCrashlytics.getInstance().recordException(new Exception("high_user"));
                FirebaseAnalytics.getInstance(ScannerApp.instance).setUserProperty("is_high_user", "true");
                bundle.putDouble("value", ScannerPrefs.getAccAdPay());
                Analytics3.logEvent("pixie_high_user", bundle);
            }
            if (f > 0.01f) {
                Analytics3.logEvent("pixie_ad_paid", bundle);
            }
            Analytics3.logEvent("pixie_ad_stat", bundle);
        }
    }

    public static void logAnyscanResult() {
        if (tracker != null) {
            Analytics3.logEvent(StringsKt.replace(StringsKt.replace("slot_anyscan_result_native".concat("_chance"), "interstitial", "full", false), "banner", "", false), (Bundle) null);
        }
    }
}
