/*
 * Sign-in callbacks whose zab override does nothing, so that result is ignored.
 */
package app.core;

import com.google.android.gms.signin.internal.zak;

public class SignInResultHandler extends SignInCallbacksBase {
    @Override 
    public void zab(zak zak) {
    }
}
