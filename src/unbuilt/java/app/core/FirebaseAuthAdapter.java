/*
 * Passes the given g client to ApiClientBase's constructor, adding nothing else.
 */
package app.core;

import com.google.android.gms.internal.firebase_auth_api.g;

public final class FirebaseAuthAdapter extends ApiClientBase {
    public FirebaseAuthAdapter(g client) {
        super(client);
    }
}
