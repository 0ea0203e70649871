// Stand-in for Firebase App Check's token (com.google.firebase:firebase-appcheck, not served here):
// only the members the app calls.
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public abstract String getToken();

    public abstract long getExpireTimeMillis();
}
