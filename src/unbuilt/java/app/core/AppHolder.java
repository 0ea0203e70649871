package app.core;

public final class AppHolder {
    public final com.google.firebase.a_2 app;

    public AppHolder(com.google.firebase.a_2 app) {
        this.app = app;
    }
}
