/*
 * Immutable value record for a billing event: a name, a client-side id and timestamp, an optional
 * versionName and app-instance id, and a map of extra data. Because every field is final,
 * withFirebaseAppInstanceId produces a new copy rather than setting the id in place. equals and
 * hashCode both cover all six fields, so two copies that differ only in the instance id are
 * unequal.
 */
package app.core;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BillingKeyEvent {
    public final String eventName;
    public final String clientEventId;
    public final long clientTimeMs;
    public final String versionName;
    public final String firebaseAppInstanceId;
    public final Map extra;

    /**
     * Only eventName and extra are checked for null here; clientEventId, versionName and
     * firebaseAppInstanceId may be null. hashCode dereferences eventName and extra directly and
     * relies on these checks.
     */
    public BillingKeyEvent(String eventName, String clientEventId, long clientTimeMs, String versionName, String firebaseAppInstanceId, Map extra) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(extra, "extra");
        this.eventName = eventName;
        this.clientEventId = clientEventId;
        this.clientTimeMs = clientTimeMs;
        this.versionName = versionName;
        this.firebaseAppInstanceId = firebaseAppInstanceId;
        this.extra = extra;
    }

    /**
     * Copies every field from event except the instance id. Unlike the constructor it also rejects
     * a null clientEventId, so an event built with a null id cannot be passed through this copy.
     */
    public static BillingKeyEvent withFirebaseAppInstanceId(BillingKeyEvent event, String firebaseAppInstanceId) {
        String eventName = event.eventName;
        String clientEventId = event.clientEventId;
        long clientTimeMs = event.clientTimeMs;
        String versionName = event.versionName;
        Map extra = event.extra;
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(clientEventId, "clientEventId");
        Intrinsics.checkNotNullParameter(extra, "extra");
        return new BillingKeyEvent(eventName, clientEventId, clientTimeMs, versionName, firebaseAppInstanceId, extra);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingKeyEvent)) {
            return false;
        }
        BillingKeyEvent billingKeyEvent = (BillingKeyEvent) obj;
        if (!Objects.equals(this.eventName, billingKeyEvent.eventName)) {
            return false;
        }
        if (!Objects.equals(this.clientEventId, billingKeyEvent.clientEventId)) {
            return false;
        }
        if (this.clientTimeMs != billingKeyEvent.clientTimeMs) {
            return false;
        }
        if (!Objects.equals(this.versionName, billingKeyEvent.versionName)) {
            return false;
        }
        if (!Objects.equals(this.firebaseAppInstanceId, billingKeyEvent.firebaseAppInstanceId)) {
            return false;
        }
        if (!Objects.equals(this.extra, billingKeyEvent.extra)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The first three fields are folded through HashUtils helpers with the multiplier 31. The
        // nullable versionName and firebaseAppInstanceId then add 0 when null, and extra's hash is
        // added last without a further multiply.
        int partialHash = HashUtils.hashLong(HashUtils.hashString(this.eventName.hashCode() * 31, 31, this.clientEventId), this.clientTimeMs, 31);
        String versionName = this.versionName;
        int hashCode = (partialHash + (versionName == null ? 0 : versionName.hashCode())) * 31;
        String instanceId = this.firebaseAppInstanceId;
        return this.extra.hashCode() + ((hashCode + (instanceId != null ? instanceId.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "BillingKeyEvent(eventName=" + this.eventName + ", clientEventId=" + this.clientEventId + ", clientTimeMs=" + this.clientTimeMs + ", versionName=" + this.versionName + ", firebaseAppInstanceId=" + this.firebaseAppInstanceId + ", extra=" + this.extra + ")";
    }

    public BillingKeyEvent(String eventName, String clientEventId, long clientTimeMs, Map extra) {
        // Events built this way carry a fixed versionName literal and no instance id, so any
        // caller that needs the id must pass the result through withFirebaseAppInstanceId.
        this(eventName, clientEventId, clientTimeMs, "1.9.52.1127", null, extra);
    }
}
