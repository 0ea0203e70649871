package pixie.remote.push

import app.core.ImageData

/**
 * A push message shown inside the app (snackbar or dialog): its texts, the link its primary button
 * opens, the buttons' labels and whether the user may close it.
 */
open class PushData(
    val title: String?,
    val message: String?,
    val primaryAction: String?,
    val primaryActionText: String?,
    val secondaryActionText: String?,
    val cancellable: Boolean
) {
    /** A Firebase push shown in the app; with an image it is shown as a dialog, else as a snackbar. */
    class FirebaseInAppPushData(
        title: String?,
        message: String?,
        primaryAction: String?,
        primaryActionText: String?,
        secondaryActionText: String?,
        cancellable: Boolean,
        val imageData: ImageData?,
        /** The message's name ("notify_fcm"), reported with its events. */
        val notifyName: String?,
    ) : PushData(title, message, primaryAction, primaryActionText, secondaryActionText, cancellable)
}
