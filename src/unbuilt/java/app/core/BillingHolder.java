/*
 * Holds the billing client taken from a BillingHolderBuilder at construction.
 */
package app.core;

import com.google.android.gms.internal.play_billing.zzca;

public final class BillingHolder {
    public final zzca client;

    public BillingHolder(BillingHolderBuilder builder) {
        this.client = builder.client;
    }
}
