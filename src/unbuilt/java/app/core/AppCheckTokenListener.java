/*
 * Takes an App Check token result and passes its token to the owning provider's listener. When the
 * result carries an error, it logs a warning first and still forwards the token.
 */
package app.core;

public final class AppCheckTokenListener implements TokenResultCallback {
   public final AppCheckTokenProvider owner;

   public AppCheckTokenListener(AppCheckTokenProvider owner) {
      this.owner = owner;
   }

   @Override
   public final void onTokenResult(TokenResult result) {
      AppCheckTokenProvider provider = this.owner;
      // Both the log and the callback run while holding the provider's monitor, so calls on one
      // provider run one at a time.
      synchronized(provider) {
         if (result.error != null) {
            StringBuilder message = new StringBuilder();
            message.append("Error getting App Check token; using placeholder token instead. Error: ");
            message.append(result.error);
            GrpcLog.warn("FirebaseAppCheckTokenProvider", message.toString());
         }

         ValueListener listener = provider.listener;
         // With no listener set, the token is dropped.
         if (listener != null) {
            listener.onValue(result.token);
         }
      }
   }
}
