/*
 * Gives access to BillingConfig's serializer singleton and to the BillingConfig instance held in
 * BillingConfig.instanceHolder.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SettingsHolder {
    public final KSerializer serializer() {
        return BillingConfigSerializer.INSTANCE;
    }

    public static BillingConfig getInstance() {
        return (BillingConfig) BillingConfig.instanceHolder.getValue();
    }
}
