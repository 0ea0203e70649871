// Stand-in for a Firestore document (see FirebaseFirestore): set() writes into the in-memory copy and completes at once.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Firestore document (see FirebaseFirestore): set() writes into the in-memory copy
 * and completes at once.
 */
public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data, SetOptions options) {
        Map<String, Object> values = new HashMap<>((Map<String, Object>) data);
        if (options.merge) {
            Map<String, Object> old = firestore.documents.get(path);
            if (old != null) {
                Map<String, Object> merged = new HashMap<>(old);
                merged.putAll(values);
                values = merged;
            }
        }
        firestore.documents.put(path, values);
        // The task completes at once with no server write, unlike Firestore, whose task finishes
        // when the server acknowledges the write.
        return Tasks.forResult(null);
    }
}
