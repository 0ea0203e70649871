/*
 * Subclasses supply the store's raw values: the formatted price, ISO 8601 periods and tags. The
 * concrete methods here turn those into what the paywall shows, a day count for the trial and a
 * word for the period.
 */
package app.core;

import java.util.List;

/**
 * A purchasable product of the paywall: a subscription offer (product, base plan, offer) or a
 * one-time product (product id for both). Prices and periods come from the store's product details.
 */
public abstract class BillingProduct {
    public final String productId;
    public final String planId;

    public BillingProduct(String productId, String planId) {
        this.productId = productId;
        this.planId = planId;
    }

    /** The price before a discount, e.g. twice a half-price offer. */
    public abstract CurrencyAmount getDiscountedPrice();

    /** The price as the store formats it, e.g. "$4.99". */
    public abstract String getFormattedPrice2();

    /** ISO 8601 length of the free trial, e.g. "P3D"; null without one. */
    public abstract String getFreeTrialPeriod();

    /** The store's tags of the offer. */
    public abstract List getOfferTags();

    /** ISO 8601 billing period, e.g. "P1M"; null for a one-time product. */
    public abstract String getSubscriptionPeriod();

    /** Id of the subscription offer; null for a base plan or a one-time product. */
    public String getOfferId() {
        return null;
    }

    /** Names of the paywalls the offer is tagged for; empty means every paywall. */
    public List getPaywallNames() {
        return getOfferTags();
    }

    /** Length of the free trial in days (a month counts 30); 0 without a trial. */
    public int freeTrialDays() {
        // Null and empty both mean no trial. Any other text must be a valid ISO 8601 period, or
        // Period.parse throws DateTimeParseException.
        String period = getFreeTrialPeriod();
        if (period == null || period.isEmpty()) {
            return 0;
        }
        java.time.Period trial = java.time.Period.parse(period);
        // Weeks arrive as days, because Period.parse turns "P1W" into 7 days. So "P1W" gives 7,
        // "P1M" gives 30 and "P1Y1M" gives 365 + 30 = 395.
        return trial.getYears() * 365 + trial.getMonths() * 30 + trial.getDays();
    }

    public String getPrice() {
        return getFormattedPrice2();
    }

    /** The billing period as a word ("week", "month", "year") or count ("3 months"); null if none. */
    public String periodLabel() {
        String period = getSubscriptionPeriod();
        if (period == null) {
            return null;
        }
        switch (period) {
            case "P1W":
                return "week";
            case "P1M":
                return "month";
            case "P1Y":
                return "year";
            case "P3M":
                return "3 months";
            case "P6M":
                return "6 months";
            default:
                // Any other period comes back unchanged, e.g. "P2W" rather than a word.
                return period;
        }
    }
}
