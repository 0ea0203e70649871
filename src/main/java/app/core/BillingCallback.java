/*
 * BillingProvider calls onVipPurchased and onVipLost only after it has stored a changed premium
 * state. The source and product it passes are null when no purchase flow in this process set them.
 */
package app.core;

import java.util.Map;

/**
 * Receiver of the app's billing events: VIP lost or bought, and billing key events to report.
 */
public interface BillingCallback {
    void onVipLost();

    void onVipPurchased(String from, BillingProduct product);

    void reportBillingKeyEvent(String eventName, Map map);
}
