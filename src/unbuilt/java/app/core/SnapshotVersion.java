/*
 * Orders document snapshots by wrapping a Firebase Timestamp. Comparison, equality and hashing all
 * delegate to the timestamp, and ZERO is the timestamp at 0 seconds and 0 nanoseconds.
 */
package app.core;

import com.google.firebase.Timestamp;

public final class SnapshotVersion implements Comparable {
    public static final SnapshotVersion ZERO = new SnapshotVersion(new Timestamp(0, 0));
    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final int compareTo(Object obj) {
        // Casting means a non-SnapshotVersion argument throws ClassCastException.
        return compareVersion((SnapshotVersion) obj);
    }

    public final int compareVersion(SnapshotVersion snapshotVersion) {
        return this.timestamp.compareTo(snapshotVersion.timestamp);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SnapshotVersion)) {
            return false;
        }
        // Equality is defined through compareTo == 0, so it agrees with the ordering used for
        // sorting.
        return this.timestamp.compareTo(((SnapshotVersion) obj).timestamp) == 0;
    }

    public final int hashCode() {
        // Uses the timestamp's hash, which keeps equal versions hashing alike as long as
        // Timestamp's equals and compareTo agree.
        return this.timestamp.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SnapshotVersion(seconds=");
        Timestamp timestamp2 = this.timestamp;
        sb.append(timestamp2.a);
        sb.append(", nanos=");
        sb.append(timestamp2.b);
        sb.append(")");
        return sb.toString();
    }
}
