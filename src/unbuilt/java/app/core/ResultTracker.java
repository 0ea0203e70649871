/*
 * Pairs a ResultHost with two initially empty key sets, one for pending keys and one for completed
 * keys. All three fields are final, so the sets are never replaced.
 */
package app.core;

import java.util.HashSet;

public final class ResultTracker {
    public final ResultHost host;
    public final HashSet pendingKeys = new HashSet();
    public final HashSet completedKeys = new HashSet();

    public ResultTracker(ResultHost host) {
        this.host = host;
    }
}
