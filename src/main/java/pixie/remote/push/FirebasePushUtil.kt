/*
 * Push helpers built around FCM: topic names and subscription, conversion of a tapped
 * notification's extras into an FcmMessage, and in-app display. handlePushOpen parses the message,
 * logs the click and calls showInAppPush. An imageless push becomes a snackbar at once; otherwise
 * Glide preloads the image while a 3 s main-thread timeout races it. Both display paths log
 * through reportPushShow.
 */
package pixie.remote.push

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.core.Analytics3
import app.core.ImageData
import app.core.PushImageLoadListener
import app.core.PushSnackbarHelper
import app.core.PushSnackbarTask
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * Push helpers: the Firestore collection of push profiles, the time-zone topic of this device and
 * the VIP recall topic (subscribed on a VIP purchase, left when VIP is lost); the message a tapped
 * notification hands to the app, and showing it inside the app.
 */
object FirebasePushUtil {
    const val PUSH_PROFILE_COLLECTION = "push_profiles"
    const val VIP_RECALL_TOPIC = "vip_recall"

    /** How long the push dialog waits for its image before the push is shown as a snackbar. */
    const val IMAGE_TIMEOUT_MS = 3000L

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

    /**
     * The message of a tapped notification from its extras (the message's data): "notify_fcm" names
     * it; "title", "content", "image_url", "large_image_url" are its texts and images.
     */
    @JvmStatic
    fun parseMessage(extras: Bundle): FcmMessage {
        // Keeps only String values: Bundle.getString returns null for other types, so an Int
        // extra, for example, is dropped and not counted in the size.
        val data = extras.keySet().mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap()
        // Absent keys give null fields; the full map also travels along for the action lookups.
        return FcmMessage(data["title"], data["content"], data["notify_fcm"], data["image_url"], data["large_image_url"], data, data.size)
    }

    /**
     * A launch from a tapped notification: reports the click and shows the message in the app, its
     * primary button running the message's "action" link (PushActionHandler).
     */
    @JvmStatic
    fun handlePushOpen(activity: FragmentActivity, extras: Bundle) {
        val message = parseMessage(extras)
        Analytics3.logEvent("push_click", mapOf("name" to message.notifyName))
        // The large image wins when both images are present.
        val image = message.largeImageUrl ?: message.imageUrl
        showInAppPush(
            activity,
            PushData.FirebaseInAppPushData(
                message.title, message.content, message.dataMap["action"], message.dataMap["action_text"], null, true,
                image?.let { ImageData(it) }, message.notifyName
            )
        )
    }

    /**
     * Shows the push as a dialog once its image has loaded, or as a snackbar when it has no image,
     * its image fails, or the image takes longer than IMAGE_TIMEOUT_MS.
     */
    @JvmStatic
    fun showInAppPush(activity: FragmentActivity, data: PushData.FirebaseInAppPushData) {
        // Elapsed times are measured from this call.
        val startTime = System.currentTimeMillis()
        val imageData = data.imageData
        // Without an image there is nothing to wait for, so elapsed is reported as 0.
        if (imageData == null) {
            PushSnackbarHelper.show(activity, data)
            reportPushShow("snackbar", 0L, data)
            return
        }
        // A main-looper handler, so the timeout task runs on the UI thread even if this method is
        // called from another thread.
        val handler = Handler(Looper.getMainLooper())
        // These Ref cells are shared mutable state that both the timeout task and the image
        // listener receive: the shown flag and the pending timeout.
        val shown = Ref.BooleanRef()
        val timeout = Ref.ObjectRef<Runnable?>()
        // The timeout is stored in its cell before it is posted, and the listener also gets the
        // handler, so both reach the same Runnable.
        timeout.element = PushSnackbarTask(shown, activity, data, startTime)
        handler.postDelayed(timeout.element!!, IMAGE_TIMEOUT_MS)
        // preload fetches the image into Glide's cache with no view target; the listener receives
        // the load result.
        Glide.with(activity).load(imageData.source)
            .listener(PushImageLoadListener(timeout, shown, activity, data, startTime, handler))
            .preload()
    }

    /** Reports that a push was shown as type ("dialog", "snackbar", ...) elapsed ms after it arrived. */
    @JvmStatic
    fun reportPushShow(type: String, elapsed: Long, data: PushData) {
        // name is null for any PushData that is not a FirebaseInAppPushData.
        Analytics3.logEvent(
            "push_show",
            mapOf("type" to type, "elapsed" to elapsed, "name" to (data as? PushData.FirebaseInAppPushData)?.notifyName)
        )
    }
}
