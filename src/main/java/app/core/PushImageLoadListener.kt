/*
 * A Glide request listener that decides how an in-app push is shown once its image load settles.
 * Both callbacks first remove the pending runnable held in runnableRef from the shared handler.
 * Then, unless the shared dismissed flag is set, they show the push and report the time elapsed
 * since startTime: a dialog fragment on success, a snackbar on failure. Both return false, so
 * Glide still delivers the image or the error to its target.
 */
package app.core

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref
import pixie.remote.push.FirebasePushUtil
import pixie.remote.push.PushData

class PushImageLoadListener(val runnableRef: Ref.ObjectRef<Runnable?>, val dismissed: Ref.BooleanRef, val activity: FragmentActivity, val pushData: PushData.FirebaseInAppPushData, val startTime: Long, val handler: Handler) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // The ref may still be null if nothing was posted; otherwise removing it stops it from
        // running after the push is shown here.
        val runnable = runnableRef.element
        if (runnable != null) {
            handler.removeCallbacks(runnable)
        }
        if (!dismissed.element) {
            val firebasePushUtil = FirebasePushUtil
            // A load that started at 5000 ms and finished at 5800 ms reports 800.
            val elapsed = System.currentTimeMillis() - startTime
            val pushData = this.pushData
            firebasePushUtil.reportPushShow("dialog", elapsed, pushData)
            val fragmentActivity = activity
            val pushDialogFragment = PushDialogFragment()
            pushDialogFragment.pushData = pushData
            pushDialogFragment.show(fragmentActivity.supportFragmentManager, null)
        }
        return false
    }

    override fun onLoadFailed(glideException: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val data = pushData
        val runnable = runnableRef.element
        if (runnable != null) {
            handler.removeCallbacks(runnable)
        }
        // Only the failure path is wrapped, so exceptions from the snackbar or the report are
        // recorded to Crashlytics instead of propagating.
        try {
            if (!dismissed.element) {
                PushSnackbarHelper.show(activity, data)
                FirebasePushUtil.reportPushShow("pic_fail_snackbar", System.currentTimeMillis() - startTime, data)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return false
    }
}
