/*
 * Update source that always reports no update, returning an already-completed future that holds
 * the STATUS_NO_UPDATE status.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

public final class UpdateStatusProvider implements UpdateStatusSource {
    @Override
    public final ListenableFuture fetchUpdateStatus() {
        StatusBuilder statusBuilder = dramerex.yl0.s();
        statusBuilder.setStatus(dramerex.hc3.STATUS_NO_UPDATE);
        return com.google.common.util.concurrent.Futures.immediateFuture((dramerex.yl0) statusBuilder.build());
    }
}
