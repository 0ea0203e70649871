/*
 * instanceHolder builds one config per process from the remote JSON the first time it is used, so
 * later changes of that key are not seen until the process restarts. The masked constructor takes
 * a bit mask of the fields present and fills absent sku lists from the two ids. The rest of the
 * app compares purchases against subscriptionProductId and inAppProductId.
 */
package app.core;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

/**
 * The store product ids the app sells (serial name pixie.billing.BillingConfig): one lifetime
 * in-app product and one subscription, each with the list of skus of its kind. Read once from the
 * remote config key "conf_billing_config" (JSON); an empty value or a parse failure gives the
 * defaults.
 */
public final class BillingConfig {
    /** Only slots 2 (inAppSkus) and 3 (subscribeSkus) need serializers: lists of strings. */
    public static final Lazy[] LAZY_SERIALIZERS = {null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
    public static final Json JSON = Json.Default;
    public static final SettingsHolder Companion = new SettingsHolder();
    public static final Lazy instanceHolder = LazyKt.lazy(BillingConfig::load);

    public static final String DEFAULT_LIFETIME_PREMIUM = "lifetime_premium";
    public static final String DEFAULT_VIP_MEMBER_SUBS = "vip_member_subs";

    public final String lifetimePremium;
    public final String vipMemberSubs;
    public final List inAppSkus;
    public final List subscribeSkus;
    /** The subscription the paywall's plans belong to. */
    public final String subscriptionProductId;
    /** The one-time (lifetime) product. */
    public final String inAppProductId;

    public BillingConfig() {
        // With the defaults, each list holds just its own id, e.g. inAppSkus = [lifetime_premium].
        this(DEFAULT_LIFETIME_PREMIUM, DEFAULT_VIP_MEMBER_SUBS,
                CollectionsKt.listOf(DEFAULT_LIFETIME_PREMIUM), CollectionsKt.listOf(DEFAULT_VIP_MEMBER_SUBS));
    }

    public BillingConfig(String lifetimePremium, String vipMemberSubs, List inAppSkus, List subscribeSkus) {
        Intrinsics.checkNotNullParameter(lifetimePremium, "lifetimePremium");
        Intrinsics.checkNotNullParameter(vipMemberSubs, "vipMemberSubs");
        this.lifetimePremium = lifetimePremium;
        this.vipMemberSubs = vipMemberSubs;
        this.inAppSkus = inAppSkus;
        this.subscribeSkus = subscribeSkus;
        // The product ids are the same strings as the two names, so those two names alone decide
        // which products are queried and which purchases count.
        this.subscriptionProductId = vipMemberSubs;
        this.inAppProductId = lifetimePremium;
    }

    /** Bits 1 and 2 (the two ids) are required; absent lists become a one-element list of their id. */
    public BillingConfig(int mask, String lifetimePremium, String vipMemberSubs, List inAppSkus, List subscribeSkus) {
        // Example: mask 3 (both ids present, no lists) gives inAppSkus = [lifetimePremium] and
        // subscribeSkus = [vipMemberSubs]; mask 7 keeps the decoded inAppSkus only; mask 15 keeps
        // both lists.
        this(requireFields(mask, lifetimePremium), vipMemberSubs,
                (mask & 4) == 0 ? CollectionsKt.listOf(lifetimePremium) : inAppSkus,
                (mask & 8) == 0 ? CollectionsKt.listOf(vipMemberSubs) : subscribeSkus);
    }

    private static String requireFields(int mask, String lifetimePremium) {
        // Both low bits must be set. Mask 1 (no vipMemberSubs) or mask 2 (no lifetimePremium)
        // raises the serialization library's missing-field exception before any field is assigned.
        if (3 != (mask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 3, BillingConfigSerializer.INSTANCE.getDescriptor());
        }
        return lifetimePremium;
    }

    private static BillingConfig load() {
        String json = RemoteConfig.getString("conf_billing_config");
        if (json.length() == 0) {
            return new BillingConfig();
        }
        try {
            return (BillingConfig) JSON.decodeFromString(BillingConfigSerializer.INSTANCE, json);
        } catch (Throwable th) {
            return new BillingConfig();
        }
    }

    @Override
    public String toString() {
        return "BillingConfig(lifetimePremium=" + lifetimePremium + ", vipMemberSubs=" + vipMemberSubs + ", inAppSkus=" + inAppSkus + ", subscribeSkus=" + subscribeSkus + ")";
    }
}
