/*
 * Value object recording that a billing-recall action was skipped, with the scene, reason,
 * optional pending action and trigger, and a fixed channel. equals, hashCode and toString are
 * built over all five fields, so instances with the same values compare equal and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import pixie.billing.recall.BillingRecallTrigger;

public final class BillingRecallActionSkip {
    public final String sourceScene;
    public final String reason;
    public final PendingBillingAction pending;
    public final BillingRecallTrigger trigger;
    public final String channel;

    /**
     * The int is a default-argument mask: bit 4 drops the passed pending and bit 8 drops the
     * trigger; for example i = 12 stores null for both, and i = 0 keeps both.
     */
    public BillingRecallActionSkip(String sourceScene, String reason, PendingBillingAction pending, BillingRecallTrigger trigger, int i) {
        Intrinsics.checkNotNullParameter(sourceScene, "sourceScene");
        pending = (i & 4) != 0 ? null : pending;
        trigger = (i & 8) != 0 ? null : trigger;
        this.sourceScene = sourceScene;
        this.reason = reason;
        this.pending = pending;
        this.trigger = trigger;
        // channel is not a parameter and is always "in_app".
        this.channel = "in_app";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingRecallActionSkip)) {
            return false;
        }
        BillingRecallActionSkip other = (BillingRecallActionSkip) obj;
        // Trigger is compared by reference with ==, the other fields with null-tolerant equality.
        if (Intrinsics.areEqual(this.sourceScene, other.sourceScene) && Intrinsics.areEqual(this.reason, other.reason) && Intrinsics.areEqual(this.pending, other.pending) && this.trigger == other.trigger && Intrinsics.areEqual(this.channel, other.channel)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int b = HashUtils.combineHash(this.sourceScene.hashCode() * 31, 31, this.reason);
        PendingBillingAction pending = this.pending;
        // Null pending and null trigger each contribute 0, and each step multiplies the running
        // total by 31 before adding the next field.
        if (pending == null) {
            i = 0;
        } else {
            i = pending.hashCode();
        }
        int i2 = (b + i) * 31;
        BillingRecallTrigger billingRecallTrigger = this.trigger;
        int i3 = 0;
        if (billingRecallTrigger != null) {
            i3 = billingRecallTrigger.hashCode();
        }
        return this.channel.hashCode() + ((i2 + i3) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BillingRecallActionSkip(sourceScene=");
        sb.append(this.sourceScene);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", pending=");
        sb.append(this.pending);
        sb.append(", trigger=");
        sb.append(this.trigger);
        sb.append(", channel=");
        return sb.append(this.channel).append(')').toString();
    }
}
