/*
 * Keeps a process-wide table of paywall configurations, built on the first get and then served
 * from memory. get is synchronized, so two threads cannot build the table twice. The badge texts
 * are the same fire and clock strings that LocalizedTextData gives for key_fire_best_offer and
 * key_clock_50_off.
 */
package app.core;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import qr.barcode.scanner.ScannerApp;

/**
 * The paywalls the app knows, by name: "first", "welcome", "default" and "loyalty", each with its
 * text, plans, highlighted plan with its badge, and how long its offer runs (ms; -1 for none).
 * Built on first use, with texts in the app's language.
 */
public final class PaywallConfigs {
    public static final PaywallConfigs INSTANCE = new PaywallConfigs();

    /**
     * Null until the first get and never cleared afterwards, so its texts stay in the language
     * that was active when it was built.
     */
    private Map<String, PayWallConfig> configs;

    private PaywallConfigs() {
    }

    /** The paywall of that name; an unknown name gives "default". */
    public synchronized PayWallConfig get(String name) {
        // ScannerApp.instance must be set before the first call.
        if (configs == null) {
            configs = build(ScannerApp.instance);
        }
        PayWallConfig config = configs.get(name);
        // A missing name, including null, falls back to "default".
        return config != null ? config : configs.get("default");
    }

    private static Map<String, PayWallConfig> build(Context context) {
        // The map keeps insertion order, so iterating it gives first, welcome, default, loyalty.
        Map<String, PayWallConfig> map = new LinkedHashMap<>();
        map.put("first", new PayWallConfig("first", context.getString(R.string.join_premium),
                Arrays.asList("vip-1-year", "vip-1-week"), "vip-1-year",
                Collections.singletonMap("vip-1-year", "\ud83d\udd25 " + context.getString(R.string.best_offer)), 0L, 96));
        // The welcome offer runs 86400000 ms, which is 24 hours; first and default pass 0.
        map.put("welcome", new PayWallConfig("welcome", context.getString(R.string.welcome_offer_text),
                Arrays.asList("vip-1-year", "vip-1-week"), "vip-1-year",
                Collections.singletonMap("vip-1-year", "\u23f0 " + context.getString(R.string.discount_50_off)), 86400000L, 64));
        map.put("default", new PayWallConfig("default", context.getString(R.string.join_premium),
                Arrays.asList("vip-1-year", "vip-1-week"), "vip-1-year",
                Collections.singletonMap("vip-1-year", "\ud83d\udd25 " + context.getString(R.string.best_offer)), 0L, 96));
        // Loyalty is the only paywall that offers the monthly plan, and it highlights that plan
        // instead of the yearly one. Its offer runs 3600000 ms, which is one hour.
        map.put("loyalty", new PayWallConfig("loyalty", context.getString(R.string.loyalty_offer_text),
                Arrays.asList("vip-1-year", "vip-1-month-offers"), "vip-1-month-offers",
                Collections.singletonMap("vip-1-month-offers", "\u23f0 " + context.getString(R.string.discount_50_off)), 3600000L, 128));
        return map;
    }
}
