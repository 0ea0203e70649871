/*
 * An immutable pair of a currency code and an amount that is already formatted. Nothing is parsed
 * or computed here, and toString prints both values, e.g. CurrencyAmount(currencyCode=USD,
 * amount=9.98).
 */
package app.core;

/**
 * An amount of money as shown: the ISO currency code and the formatted number, e.g. ("USD", "9.98").
 */
public final class CurrencyAmount {
    public final String currencyCode;
    public final String amount;

    public CurrencyAmount(String currencyCode, String amount) {
        this.currencyCode = currencyCode;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "CurrencyAmount(currencyCode=" + currencyCode + ", amount=" + amount + ")";
    }
}
