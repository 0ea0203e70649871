/*
 * Creates platform back-invoked callbacks that forward to a BackEventHandler.
 */
package app.core;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackCreator {

  @Override // app.core.BackCallbackCreator
  public final OnBackInvokedCallback createBackCallback(BackEventHandler action) {
    return new BackInvokedCallbackAdapter(this, action);
  }
}
