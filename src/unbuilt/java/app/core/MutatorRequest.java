/*
 * Pairs a Compose MutatePriority with a MutateBlock in two final fields, with no behaviour of its
 * own.
 */
package app.core;

import androidx.compose.animation.core.MutatePriority;

public final class MutatorRequest {
    public final MutatePriority priority;
    public final MutateBlock block;

    public MutatorRequest(MutatePriority priority, MutateBlock block) {
        this.priority = priority;
        this.block = block;
    }
}
