package app.core

import android.os.Bundle

/**
 * The extras of a launch from a tapped push notification: from is the notification's name
 * ("notify_fcm"), reported as the source of the visit; data holds every extra of the push message.
 */
class FcmPayload(extras: Bundle) {
    val from: String? = extras.getString(KEY_NOTIFY)
    val data: Bundle = Bundle(extras)

    companion object {
        const val KEY_NOTIFY = "notify_fcm"
    }
}
