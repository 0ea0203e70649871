package pixie.remote.push

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Runs the primary button of an in-app push: its action is a link (web page or app deep link),
 * opened with the app that handles it.
 */
object PushActionHandler {

    @JvmStatic
    fun onPrimaryAction(action: String?, activity: Activity, data: PushData) {
        if (action.isNullOrEmpty()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action)))
        } catch (e: ActivityNotFoundException) {
            Log.w("PushActionHandler", "no app opens the action of push \"${data.title}\"", e)
        }
    }
}
