/*
 * Single-method callback that receives a zzaia response together with its FirebaseUser.
 */
package app.core;

import com.google.android.gms.internal.firebase_auth_api.zzaia;
import com.google.firebase.auth.FirebaseUser;

public interface AuthResultCallback {
  public abstract void onAuthResult(zzaia response, FirebaseUser user);
}
