package pixie.remote.push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import java.util.TimeZone

/**
 * Push helpers: the Firestore collection of push profiles, the time-zone topic of this device and
 * the VIP recall topic (subscribed on a VIP purchase, left when VIP is lost).
 */
object FirebasePushUtil {
    const val PUSH_PROFILE_COLLECTION = "push_profiles"
    const val VIP_RECALL_TOPIC = "vip_recall"

    /** "timezone_" plus the device's UTC offset in whole hours, e.g. "timezone_8" or "timezone_-5". */
    @JvmStatic
    fun getCurrentTimeZoneTopicName(): String =
        "timezone_" + TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000

    /** Subscribes to the VIP recall topic when subscribe is true, unsubscribes otherwise. */
    @JvmStatic
    fun subscribeVipRecallTopic(context: Context, subscribe: Boolean) {
        val messaging = FirebaseMessaging.getInstance()
        if (subscribe) messaging.subscribeToTopic(VIP_RECALL_TOPIC) else messaging.unsubscribeFromTopic(VIP_RECALL_TOPIC)
    }
}
