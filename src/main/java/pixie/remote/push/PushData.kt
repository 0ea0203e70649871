package pixie.remote.push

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
)
