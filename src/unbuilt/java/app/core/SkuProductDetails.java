/*
 * Adapts a single price record into the BillingProduct shape. Prices come from micro-units divided
 * by one million, and the formatted price passes straight through. Offer tags are always the empty
 * list, and the trial and subscription periods are always null.
 */
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;

public final class SkuProductDetails extends BillingProduct {
    public final PriceDetails priceData;
    public final EmptyList tags;

    public SkuProductDetails(String sku, PriceDetails priceData) {
        // The SKU fills both base-class constructor arguments.
        super(sku, sku);
        this.priceData = priceData;
        this.tags = EmptyList.INSTANCE;
        // For example, 4990000 micros gives 4.99.
        double price = priceData.priceAmountMicros / 1000000.0d;
        // rounded price values are computed but not kept
        BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).floatValue();
        BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    @Override
    public final CurrencyAmount getDiscountedPrice() {
        String str = this.priceData.priceCurrencyCode;
        // Formats twice the base price with two decimals in the default locale, so 4990000 micros
        // gives 9.98, paired with the record's currency code.
        return new CurrencyAmount(str, String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf((this.priceData.priceAmountMicros * 2) / 1000000.0d)}, 1)));
    }

    @Override
    public final String getFormattedPrice2() {
        String str = this.priceData.formattedPrice;
        return str;
    }

    @Override
    public final String getFreeTrialPeriod() {
        return null;
    }

    @Override
    public final List getOfferTags() {
        return this.tags;
    }

    @Override
    public final String getSubscriptionPeriod() {
        return null;
    }
}
