/*
 * Immutable value for one purchasable subscription offer. The BillingProduct superclass keeps the
 * product and plan ids, and this class exposes the remaining fields through BillingProduct's
 * overridable getters. offerToken is what the purchase flow needs. The price fields feed both the
 * displayed price and the computed undiscounted price. toString shows the ids, price and periods,
 * but not the token or tags.
 */
package app.core;

import java.util.List;

/**
 * A subscription offer of the paywall: base plan (planId) of a subscription product, optionally
 * one of its offers (offerId, with its own token), with the price of its recurring phase and the
 * free trial phase if the offer has one. Bought with BillingProvider.subscribe.
 */
public final class SubscriptionPlan extends BillingProduct {
    public final String offerId;
    public final String offerToken;
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    public final String billingPeriod;
    public final String freeTrialPeriod;
    public final List offerTags;

    public SubscriptionPlan(String productId, String planId, String offerId, String offerToken, String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod, String freeTrialPeriod, List offerTags) {
        super(productId, planId);
        this.offerId = offerId;
        this.offerToken = offerToken;
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.billingPeriod = billingPeriod;
        this.freeTrialPeriod = freeTrialPeriod;
        this.offerTags = offerTags;
    }

    /** The token the purchase flow needs to buy this offer (or its base plan). */
    public String offerToken() {
        return offerToken;
    }

    @Override
    public String getOfferId() {
        return offerId;
    }

    /** The price before a discount: twice the price of a tagged (half-price) offer. */
    @Override
    public CurrencyAmount getDiscountedPrice() {
        // Any non-null offerId doubles the price, and a null offerId keeps it. For example,
        // 4990000 micros with an offer becomes 9980000, then "9.98"; the base plan stays at
        // 4990000 and gives "4.99".
        long micros = offerId == null ? priceAmountMicros : priceAmountMicros * 2;
        // Micros are divided by one million to get currency units. String.format uses the default
        // locale, so the decimal separator follows the device (for example "9,98" under a German
        // locale).
        return new CurrencyAmount(priceCurrencyCode, String.format("%.2f", micros / 1000000.0d));
    }

    @Override
    public String getFormattedPrice2() {
        return formattedPrice;
    }

    @Override
    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    @Override
    public List getOfferTags() {
        return offerTags;
    }

    @Override
    public String getSubscriptionPeriod() {
        return billingPeriod;
    }

    @Override
    public String toString() {
        return "SubscriptionPlan(productId=" + productId + ", planId=" + planId + ", offerId=" + offerId + ", price=" + formattedPrice + ", period=" + billingPeriod + ", trial=" + freeTrialPeriod + ")";
    }
}
