/*
 * Shared AutofillCallback instance that overrides nothing, so every callback keeps the base class
 * behaviour.
 */
package app.core;

import android.view.autofill.AutofillManager;

public final class NoOpAutofillCallback extends AutofillManager.AutofillCallback {
  public static final NoOpAutofillCallback INSTANCE = new NoOpAutofillCallback();
}
