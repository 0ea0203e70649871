package qr.barcode.scanner.push

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qr.barcode.scanner.auth.AuthManager
import qr.barcode.scanner.push.syncPushProfileBody

/**
 * Makes sure an auth session exists, then writes the push profile on the IO dispatcher.
 */
internal suspend fun runUpdateFcmTokenIfChanged() {
    // Sign-in comes first because the profile write returns early without a signed-in user id.
    AuthManager.signInAnonymouslyIfNeeded()
    withContext(Dispatchers.IO) {
        syncPushProfileBody()
    }
}
