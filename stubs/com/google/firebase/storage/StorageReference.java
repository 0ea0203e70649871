// Stand-in for Firebase Cloud Storage's StorageReference (firebase-storage is not served here): a path
// in the local store of FirebaseStorage; putFile copies the file there.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(root, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getPath() {
        return "/" + path;
    }

    public UploadTask putFile(Uri uri) {
        return UploadTask.start(this, uri, new File(root, path));
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
