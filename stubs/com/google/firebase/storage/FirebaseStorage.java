// Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage, not served here): only the
// members the app calls. Uploads are kept on the device, under the app's files dir "firebase-storage/".
package com.google.firebase.storage;

import java.io.File;

import qr.barcode.scanner.ScannerApp;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(new File(ScannerApp.instance.getFilesDir(), "firebase-storage"));
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}
