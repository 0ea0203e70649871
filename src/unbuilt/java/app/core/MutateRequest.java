/*
 * Pairs a coroutine job with the MutatePriority it runs under; both are fixed at construction.
 */
package app.core;

import androidx.compose.foundation.MutatePriority;

public final class MutateRequest {
    public final CoroutineJob block;
    public final MutatePriority priority;

    public MutateRequest(MutatePriority priority, CoroutineJob block) {
        this.priority = priority;
        this.block = block;
    }
}
