/*
 * Immutable record of an ad payout: an amount in micros, a currency code and a precision type,
 * with value-based equality and a readable toString.
 */
package app.core;

import com.google.android.libraries.ads.mobile.sdk.common.PrecisionType;

public final class AdValue {

  public final long valueMicros;

  public final String currencyCode;

  public final PrecisionType precisionType;

  public AdValue(
      PrecisionType precisionType, long valueMicros, String currencyCode) {
    this.precisionType = precisionType;
    this.valueMicros = valueMicros;
    this.currencyCode = currencyCode;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AdValue)) {
      return false;
    }
    AdValue adValue = (AdValue) other;
    if (precisionType != adValue.precisionType) {
      return false;
    }
    if (valueMicros != adValue.valueMicros) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(currencyCode, adValue.currencyCode)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts from the precision type hash times 31, folds in the micros through HashUtils.hashLong
    // with 31, then adds the currency code hash, so values equal under equals hash alike.
    return HashUtils.hashLong(precisionType.hashCode() * 31, valueMicros, 31) + currencyCode.hashCode();
  }

  @Override
  public final String toString() {
    return new StringBuilder("AdValue(precisionType=")
                    .append(precisionType)
                    .append(", valueMicros=")
                    .append(valueMicros)
            .append(", currencyCode=")
            .append(currencyCode)
            .append(")").toString();
  }
}
