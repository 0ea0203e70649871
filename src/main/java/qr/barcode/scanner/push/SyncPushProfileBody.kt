/*
 * Pushes the device's messaging details to Firestore only when a signed-in user with a non-blank
 * uid and a non-blank stored FCM token both exist, and otherwise returns before any write.
 */
package qr.barcode.scanner.push

import app.core.ScannerPrefs
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import pixie.remote.push.FirebasePushUtil
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.auth.AuthManager
import java.util.Locale
import java.util.Objects

/** Merges the FCM token, timezone topic and locale into the signed-in user's push profile document. */
internal suspend fun syncPushProfileBody() {
    val uid = AuthManager.firebaseAuth.value.currentUser?.uid?.takeIf { it.isNotBlank() } ?: return
    val token = ScannerPrefs.getStringPref(ScannerApp.instance, "fcm_token", "").orEmpty()
    if (token.isBlank()) return
    val payload = mapOf(
        "fcmToken" to token,
        "timezone" to FirebasePushUtil.getCurrentTimeZoneTopicName(),
        "locale" to Locale.getDefault().language,
    )
    try {
        // The merge write, keyed by uid, replaces only these three fields and leaves the
        // document's other fields untouched.
        FirebaseFirestore.getInstance()
            .collection(FirebasePushUtil.PUSH_PROFILE_COLLECTION)
            .document(uid)
            .set(payload, SetOptions.merge())
            .await()
    } catch (e: Throwable) {
        // A failed write is swallowed, so the caller gets no error.
        return
    }
    runCatching { Objects.toString(payload["timezone"]) }
}
