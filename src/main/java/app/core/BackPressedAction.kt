/*
 * Used as an OnBackPressedCallback action, its invoke reads neither kind nor the callback, so
 * every kind swallows the press.
 */
package app.core

import androidx.activity.OnBackPressedCallback

/**
 * Back-press handler. Kind 5 is the first-run welcome: back is swallowed, so onboarding can only
 * be left through its last page.
 */
class BackPressedAction(val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // Nothing to do: consuming the event is the whole behaviour.
    }
}
