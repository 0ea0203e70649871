/*
 * Each collector of the flow gets its own run of the block. The run sends the current value, then
 * registers a preference listener that sends a fresh value on every remaining_credit change, and
 * unregisters the listener when collection ends. getInstance keeps one repository per process.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The user's remaining scan credit ("remaining_credit" in pref_scanner) as a flow: the current
 * value first, then every change.
 */
class CreditRepository private constructor(private val app: Application) {
    val flow: Flow<Int> = callbackFlow {
        val prefs = app.getSharedPreferences("pref_scanner", Context.MODE_PRIVATE)
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "remaining_credit") trySend(ScannerPrefs.getRemainingCredit())
        }
        // trySend never suspends, which is why the same call also works inside the listener
        // callback.
        trySend(ScannerPrefs.getRemainingCredit())
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // awaitClose keeps the block, and with it the listener, alive until the collector cancels.
        // This matters because SharedPreferences holds listeners only weakly.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        @Volatile
        private var instance: CreditRepository? = null

        fun getInstance(app: Application): CreditRepository =
            instance ?: synchronized(this) { instance ?: CreditRepository(app).also { instance = it } }
    }
}
