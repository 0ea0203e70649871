package app.core;

/**
 * Gives access to the shared BillingConfig and its serializer.
 */
public final class SettingsHolder {
    public final Resolved serializer() {
        return BillingConfigSerializer.INSTANCE;
    }

    public static BillingConfig getInstance() {
        return (BillingConfig) BillingConfig.instanceHolder.getValue();
    }
}
