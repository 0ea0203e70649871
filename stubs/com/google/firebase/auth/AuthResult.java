// Stand-in for Firebase Authentication's sign-in result (com.google.firebase:firebase-auth, not
// served here): only the members the app calls.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
