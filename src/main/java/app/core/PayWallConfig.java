/*
 * Holds one paywall's settings as read by kotlinx.serialization: name, description, ordered plan
 * ids, default plan, a map of recommendation texts, duration, layout and trial switch. The mask
 * constructor is the deserialization entry point and fills in defaults for fields absent from the
 * input. The eight-argument constructor is used for copies, and the mask-and-duration one fills
 * layout and trialSwitch with defaults. withLocalizedStrings and getAvailableProducts both read
 * ScannerApp.instance, so they can only run once the application object is set.
 * getAvailableProducts picks at most one billing product per plan id, in plan order.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import qr.barcode.scanner.ScannerApp;

public final class PayWallConfig {
    public static final PaywallManager Companion = new PaywallManager();
    /**
     * One lazy serializer slot per field, in declaration order. Slot 2 (plans) and slot 4
     * (planRecommendation) need built collection serializers, created on first use with
     * PUBLICATION mode. Every other slot is null.
     */
    public static final Lazy[] childSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)), null, null, null};
    public final String defaultPlan;
    public final String desc;
    public final long duration;
    public final String layout;
    public final String name;
    public final Map planRecommendation;
    public final List plans;
    public final Boolean trialSwitch;

    /**
     * The mask has one bit per field that was present in the input: name 1, desc 2, plans 4,
     * defaultPlan 8, planRecommendation 16, duration 32, layout 64, trialSwitch 128.
     */
    public PayWallConfig(int mask, String name, String desc, List plans, String defaultPlan, Map planRecommendation, long duration, String layout, Boolean trialSwitch) {
        // 29 is 1+4+8+16, so name, plans, defaultPlan and planRecommendation are required. For
        // example, mask 31 passes, but mask 25 lacks bit 4 (plans) and throws.
        if (29 != (mask & 29)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 29, PayWallConfigSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws kotlinx.serialization's MissingFieldException, so
            // this throw null is never reached.
            throw null;
        }
        this.name = name;
        // An absent desc becomes "" rather than null.
        if ((mask & 2) == 0) {
            this.desc = "";
        } else {
            this.desc = desc;
        }
        this.plans = plans;
        this.defaultPlan = defaultPlan;
        this.planRecommendation = planRecommendation;
        // An absent duration is stored as -1.
        if ((mask & 32) == 0) {
            this.duration = -1L;
        } else {
            this.duration = duration;
        }
        if ((mask & 64) == 0) {
            // An absent layout defaults to "vertical", and an absent trialSwitch (below) defaults
            // to TRUE.
            this.layout = "vertical";
        } else {
            this.layout = layout;
        }
        if ((mask & 128) == 0) {
            this.trialSwitch = Boolean.TRUE;
        } else {
            this.trialSwitch = trialSwitch;
        }
    }

    /**
     * Returns a copy with desc and every recommendation value localized, and a missing translation
     * becomes "". Keys and their order are kept. The application must already be running.
     */
    public final PayWallConfig withLocalizedStrings() {
        // ScannerApp.instance stands in for the localization source. If it is unset, the call
        // fails with an UninitializedPropertyAccessException naming "strings" before any lookup
        // happens.
        if (ScannerApp.instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strings");
            throw null;
        }
        String localizedString = LocalizedTextData.getLocalizedString(this.desc);
        String localizedDesc = localizedString == null ? "" : localizedString;
        Iterable iterable = this.planRecommendation.entrySet();
        // Sizes the new map from the entry count, with a floor of 16, so building it never
        // rehashes. The LinkedHashMap keeps the source iteration order.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // The same readiness check is repeated for every entry before each lookup.
            if (ScannerApp.instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("strings");
                throw null;
            }
            String localizedValue = LocalizedTextData.getLocalizedString(value);
            if (localizedValue == null) {
                localizedValue = "";
            }
            Pair pair = new Pair(key, localizedValue);
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        // Only desc and the recommendation map are new. The same plans list reference and the
        // other field values are passed unchanged.
        return new PayWallConfig(this.name, localizedDesc, this.plans, this.defaultPlan, linkedHashMap, this.duration, this.layout, this.trialSwitch);
    }

    /**
     * For each plan id in plans, collects the products whose planId matches and whose paywall-name
     * list is empty or contains this name. It sorts them and keeps the first one. Plans with no
     * match add nothing, so the result can be shorter than plans.
     */
    public final ArrayList getAvailableProducts() {
        Context context = ScannerApp.instance;
        if (context != null) {
            // Reads the current value of the provider's product holder once, and every plan is
            // matched against this same snapshot.
            List products = (List) BillingProvider.getInstance(context).getProducts().getValue();
            ArrayList arrayList = new ArrayList();
            for (String plan : (List<String>) this.plans) {
                ArrayList matching = new ArrayList();
                for (Object obj : products) {
                    BillingProduct product = (BillingProduct) obj;
                    if (Intrinsics.areEqual(product.planId, plan) && (product.getPaywallNames().isEmpty() || product.getPaywallNames().contains(this.name))) {
                        matching.add(obj);
                    }
                }
                // withIndex pairs each product with its position in the filtered list. The pairs
                // are then sorted by a chain of three ProductComparator instances, built with
                // modes 0, 2 and 1, where the innermost one receives this config.
                Iterable sorted = CollectionsKt.sortedWith(CollectionsKt.withIndex(matching), new ProductComparator(new ProductComparator(new ProductComparator(this, 0), 2), 1));
                ArrayList sortedProducts = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                for (IndexedValue item : (Iterable<IndexedValue>) sorted) {
                    sortedProducts.add((BillingProduct) item.getValue());
                }
                // The product at the head of the sorted order wins for this plan.
                BillingProduct first = (BillingProduct) CollectionsKt.firstOrNull(sortedProducts);
                if (first != null) {
                    arrayList.add(first);
                }
            }
            return arrayList;
        }
        // Reached only when ScannerApp.instance is null. It throws with the name "appContext".
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }

    /**
     * Two configs are equal when all eight fields are equal. Null values compare equal to each
     * other.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayWallConfig)) {
            return false;
        }
        PayWallConfig other = (PayWallConfig) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plans, other.plans)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultPlan, other.defaultPlan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.planRecommendation, other.planRecommendation)) {
            return false;
        }
        if (this.duration != other.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layout, other.layout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trialSwitch, other.trialSwitch)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31 in this order: name, desc, plans, defaultPlan,
     * planRecommendation, duration, layout, trialSwitch. A null layout or trialSwitch adds 0. This
     * is the same set of fields equals compares.
     */
    @Override
    public final int hashCode() {
        int b = HashUtils.hashString(this.name.hashCode() * 31, 31, this.desc);
        int b1 = HashUtils.hashString(FormatUtil.hashList(this.plans, b, 31), 31, this.defaultPlan);
        int d = HashUtils.hashLong((this.planRecommendation.hashCode() + b1) * 31, this.duration, 31);
        String str = this.layout;
        int i = (d + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.trialSwitch;
        return i + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PayWallConfig(name=" + this.name + ", desc=" + this.desc + ", plans=" + this.plans + ", defaultPlan=" + this.defaultPlan + ", planRecommendation=" + this.planRecommendation + ", duration=" + this.duration + ", layout=" + this.layout + ", trialSwitch=" + this.trialSwitch + ")";
    }

    /**
     * Only name, plans and defaultPlan are checked for null. desc, planRecommendation, layout and
     * trialSwitch are stored as given.
     */
    public PayWallConfig(String name, String desc, List plans, String defaultPlan, Map planRecommendation, long duration, String layout, Boolean trialSwitch) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(plans, "plans");
        Intrinsics.checkNotNullParameter(defaultPlan, "defaultPlan");
        this.name = name;
        this.desc = desc;
        this.plans = plans;
        this.defaultPlan = defaultPlan;
        this.planRecommendation = planRecommendation;
        this.duration = duration;
        this.layout = layout;
        this.trialSwitch = trialSwitch;
    }

    /**
     * Here bit 32 of mask means duration was omitted by the caller, so -1 replaces it. For
     * example, mask 32 gives -1 whatever duration holds. Layout is always "vertical" and
     * trialSwitch is always TRUE.
     */
    public PayWallConfig(String name, String desc, List plans, String defaultPlan, Map planRecommendation, long duration, int mask) {
        this(name, desc, plans, defaultPlan, planRecommendation, (mask & 32) != 0 ? -1L : duration, "vertical", Boolean.TRUE);
    }
}
