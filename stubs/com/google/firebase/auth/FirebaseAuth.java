// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served
// here. Only the members the app calls: anonymous sign-in makes a local user with a random id that
// lives as long as the process; nothing is sent anywhere.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user;
        synchronized (this) {
            if (currentUser == null) {
                // Firebase Auth keeps the anonymous user across restarts, but this stub's random
                // id lasts only as long as the process.
                currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
            }
            user = currentUser;
        }
        final FirebaseUser signedIn = user;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return signedIn;
            }
        });
    }
}
