/*
 * Supplies a per-install random UUID for analytics: it is created on the first call and read back
 * from preferences on later calls.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.UUID;

import qr.barcode.scanner.ScannerApp;

/** Ids for analytics when no signed-in user id is known. */
public final class UserIds {

    private UserIds() {
    }

    /** A random id made on first use and kept in the app's preferences, so it stays the same per install. */
    public static synchronized String fallback() {
        // Mode 0 is the private mode, so only this app reads the stored id.
        SharedPreferences prefs = ScannerApp.instance.getSharedPreferences("pref_scanner", 0);
        String id = prefs.getString("fallback_user_id", null);
        // synchronized keeps two concurrent first calls from each storing a different id.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("fallback_user_id", id).apply();
        }
        return id;
    }
}
