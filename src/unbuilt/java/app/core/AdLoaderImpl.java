/*
 * Concrete ad loader that adds nothing to dramerex.BaseAdLoader. Its constructor passes all nine
 * arguments straight to the base constructor.
 */
package app.core;

import android.content.Context;

public final class AdLoaderImpl extends dramerex.BaseAdLoader {
    public AdLoaderImpl(Context context, CoroutineScope coroutineScope, SuspendCallback suspendCallback, dramerex.AdLoadContext loadContext, AdLoaderDelegate delegate, dramerex.Flags flags, dramerex.AdEventEmitter eventEmitter, dramerex.AdConfig config, dramerex.AdCache cache) {
        super(context, coroutineScope, suspendCallback, loadContext, delegate, flags, eventEmitter, config, cache);
    }
}
