/*
 * Bundles a download's outcome: the resulting Uri, plus an error chosen from the given
 * StorageException, the snapshot's cancel flag or its internal state.
 */
package app.core;

import android.net.Uri;

import com.google.android.gms.common.api.Status;
import com.google.firebase.storage.StorageException;

public final class DownloadResult {
    public final Exception error;
    public final Uri uri;

    public DownloadResult(DownloadTask snapshot, StorageException storageException, Uri uri) {
        // A passed exception takes precedence. Otherwise cancellation is checked before internal
        // state 64, and any other state leaves error null.
        if (storageException == null) {
            if (snapshot.isCanceled()) {
                this.error = StorageException.a(Status.n);
            } else if (snapshot.internalState == 64) {
                this.error = StorageException.a(Status.l);
            } else {
                this.error = null;
            }
        } else {
            this.error = storageException;
        }
        this.uri = uri;
    }
}
