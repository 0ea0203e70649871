/*
 * Turns a price from the offer's pricing phases into a Float in currency units: micros divided by
 * one million, rounded half-up to two decimals. Kind zero reads the phase that a_2.C selects, and
 * any other kind reads the one that a_2.w selects.
 */
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import kotlin.collections.a_2;

public final class PriceSupplier implements Supplier {
    public final int kind;
    public final OfferDetails offer;

    public PriceSupplier(OfferDetails offerDetails, int i) {
        this.kind = i;
        this.offer = offerDetails;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ArrayList phases = this.offer.details.pricingPhases.phaseList;
                Checks.checkNotNull(phases, "getPricingPhaseList(...)");
                // For example, 1990000 micros gives 1.99, 1234567 gives 1.23, and 1995000 gives
                // 1.995, which rounds half-up to 2.0.
                return Float.valueOf(BigDecimal.valueOf(((PhasePrice) a_2.C(phases)).priceMicros / 1000000.0d).setScale(2, RoundingMode.HALF_UP).floatValue());
            default:
                ArrayList otherPhases = this.offer.details.pricingPhases.phaseList;
                Checks.checkNotNull(otherPhases, "getPricingPhaseList(...)");
                return Float.valueOf(BigDecimal.valueOf(((PhasePrice) a_2.w(otherPhases)).priceMicros / 1000000.0d).setScale(2, RoundingMode.HALF_UP).floatValue());
        }
    }
}
