/*
 * Adds no state or behavior of its own. The constructor hands all nine collaborators, unchanged
 * and in the same order, to the superclass constructor.
 */
package app.core;

import android.content.Context;

public final class AdViewContainer extends dramerex.uo {

    public AdViewContainer(
            Context context,
            AdCoroutineScope coroutineScope,
            SuspendCallback provider,
            dramerex.dj0 dispatcherIO,
            MemoryHandler memoryHandler,
            dramerex.jr0 reader,
            dramerex.qw2 stringFlagSource,
            dramerex.g0 loggerStorage,
            dramerex.z1 boolFlagSource) {
        super(context, coroutineScope, provider, dispatcherIO, memoryHandler, reader, stringFlagSource,
                loggerStorage, boolFlagSource);
    }
}
