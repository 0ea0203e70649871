// Stand-in for Firebase Cloud Storage's UploadTask (firebase-storage is not served here): the copy into
// the local store runs at once; listeners added later are told the outcome right away.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask {
    private final TaskSnapshot snapshot;
    private final Exception error;
    private boolean canceled;

    private UploadTask(TaskSnapshot snapshot, Exception error) {
        this.snapshot = snapshot;
        this.error = error;
    }

    static UploadTask start(StorageReference reference, Uri uri, File target) {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long bytes = 0;
        try (InputStream in = new FileInputStream(new File(uri.getPath()));
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                bytes += n;
            }
        } catch (IOException e) {
            return new UploadTask(null, e);
        }
        return new UploadTask(new TaskSnapshot(reference, Uri.fromFile(target), bytes), null);
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (snapshot != null && !canceled) {
            listener.onSuccess(snapshot);
        }
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        if (error != null && !canceled) {
            listener.onFailure(error);
        }
        return this;
    }

    /**
     * Firebase can stop a running upload, but here the copy is already done, so cancel only
     * silences listeners added afterwards and always returns false.
     */
    public boolean cancel() {
        canceled = true;
        return false;
    }

    public static class TaskSnapshot {
        private final StorageReference storage;
        private final Uri stored;
        private final long bytesTransferred;

        TaskSnapshot(StorageReference storage, Uri stored, long bytesTransferred) {
            this.storage = storage;
            this.stored = stored;
            this.bytesTransferred = bytesTransferred;
        }

        public StorageReference getStorage() {
            return storage;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        /** The address of the stored copy. */
        @Override
        public String toString() {
            return stored.toString();
        }
    }
}
