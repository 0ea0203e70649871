/*
 * Immutable pairing of a Compose MutatePriority with a MutateBlock.
 */
package app.core;

import androidx.compose.foundation.MutatePriority;

public final class MutationRequest {
    public final MutatePriority priority;
    public final MutateBlock block;

    public MutationRequest(MutatePriority priority2, MutateBlock block2) {
        priority = priority2;
        block = block2;
    }
}
