/*
 * Holds one FirebaseApp reference in a public final field set at construction.
 */
package app.core;

public final class AppHolder {
    public final com.google.firebase.FirebaseApp app;

    public AppHolder(com.google.firebase.FirebaseApp app) {
        this.app = app;
    }
}
