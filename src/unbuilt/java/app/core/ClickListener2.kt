package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.activity.VipActivity
import qr.barcode.scanner.anyscan.AnyscanDetailActivity
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.anyscan.guide.ScanTipFragment
import qr.barcode.scanner.camerax.CameraFragment
import qr.barcode.scanner.fragment.SettingsFragment
import qr.barcode.scanner.playinstall.PlayInstallGate
import qr.barcode.scanner.view.ShaderButton

/**
 * kind picks the branch and fixes the runtime types of first and second. A mismatched pair fails
 * with ClassCastException on click, not at construction.
 */
class ClickListener2(
    val kind: Int,
    val first: Any,
    val second: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = first as (ScanCategory) -> Unit
                val position = second as ScanCategory
                callback.invoke(position)
            }
            1 -> {
                val binding = first as AnyscanDetailBinding
                val activity = second as AnyscanDetailActivity
                (binding.errorView.root as LinearLayout).visibility = View.GONE
                val recognizeObject: RecognizeObject = activity.recognizeObject
                Analytics3.logEventWithParams(
                    "result_page_retry",
                    mapOf("recognize_result" to recognizeObject.toString())
                )
            }
            2 -> {
                val fragment = first as CameraFragment
                val binding = second as CameraViewBindings
                Analytics3.logEvent("scan_switch_torch")
                // With permission, the torch toggles and the icon tint follows the returned torch
                // state. Without permission, the request count grows and a camera permission
                // request starts instead.
                if (fragment.cameraPermissionGranted) {
                    val torch = fragment.cameraManager.switchTorch(false)
                    (binding.hintView as ImageView).setImageTintList(
                        ColorStateList.valueOf(if (torch) Color.parseColor("#FFD22E") else -1)
                    )
                } else {
                    fragment.permissionRequestCount++
                    val permissions = arrayOf("android.permission.CAMERA")
                    // The request is given its callback before it is started.
                    val request = PermissionUtils.permission(*permissions)
                    request.callback(CameraPermissionCallback(fragment, false))
                    request.request()
                }
            }
            // Kinds 3, 4 and 5 behave identically.
            3 -> {
                val delegate = first as ScanCategoryAction
                val position = second as ScanCategory
                delegate.invoke(position)
            }
            4 -> {
                val delegate = first as ScanCategoryAction
                val position = second as ScanCategory
                delegate.invoke(position)
            }
            5 -> {
                val delegate = first as ScanCategoryAction
                val position = second as ScanCategory
                delegate.invoke(position)
            }
            6 -> {
                val group = first as ViewGroup
                val entry = second as TipEntry
                val context: Context = group.context
                val activity = context as AppCompatActivity
                val popup = TipPopup(activity, entry.text)
                val host: Activity = popup.activity
                // A window cannot be attached to a finishing or destroyed activity, so the popup
                // is shown only while its host is alive.
                if (!host.isFinishing && !host.isDestroyed) {
                    popup.popupWindow.showAsDropDown(view)
                }
            }
            7 -> {
                val adapter = first as OnboardingAdapter
                val position = (second as LanguageViewHolder).bindingAdapterPosition
                // -1 means the holder has no valid position, and then the click does nothing.
                if (position != -1) {
                    (adapter.callback as (Int) -> Unit).invoke(position)
                }
            }
            8 -> {
                val fragment = first as PlayInstallDialogFragment
                val dialogView = second as View
                PlayInstallGate.logPromptAction(fragment.getPrompt(), "open_play")
                // The Play Store app is tried first, then the web listing. The error text appears
                // only when both launches fail, and each step is tracked.
                val packageName = fragment.requireContext().packageName
                val uri = Uri.parse("market://details?id=$packageName")
                val intent = Intent("android.intent.action.VIEW", uri).setPackage("com.android.vending")
                if (!fragment.launchPlayStore(intent, "play_app")) {
                    PlayInstallGate.logPromptAction(fragment.getPrompt(), "play_fallback")
                    val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    if (!fragment.launchPlayStore(Intent("android.intent.action.VIEW", webUri), "web")) {
                        PlayInstallGate.logPromptAction(fragment.getPrompt(), "play_open_failed")
                        dialogView.findViewById<TextView>(R.id.play_install_error).visibility = View.VISIBLE
                    }
                }
            }
            9 -> {
                val fragment = first as ScanTipFragment
                val binding = second as ScanTipBinding
                // The popup is created lazily on the first click
                if (fragment.tipPopup == null) {
                    val activity: FragmentActivity? = fragment.activity
                    // The popup is kept on the fragment, so later clicks reuse it and its detail.
                    val appCompatActivity = activity as AppCompatActivity
                    val popup = TipPopup(appCompatActivity, fragment.tipText)
                    popup.detail = fragment.tipDetail
                    fragment.tipPopup = popup
                }
                val popup = fragment.tipPopup
                if (popup != null) {
                    val anchor = binding.anchor as Space
                    val host: Activity = popup.activity
                    if (!host.isFinishing && !host.isDestroyed) {
                        popup.popupWindow.showAsDropDown(anchor)
                    }
                }
            }
            10 -> {
                val fragment = first as SettingsFragment
                val button = second as ImageButton
                // Users without premium can turn deep learning off but not on. While it is off,
                // the click opens the VIP screen instead.
                if (!Billing.isPremium() && !ScannerPrefs.isDeepLearnEnabled()) {
                    VipLauncher.open(fragment.requireActivity(), "deep_learn_setting", false)
                } else {
                    val enabled = !ScannerPrefs.isDeepLearnEnabled()
                    ScannerPrefs.putBooleanPref(ScannerApp.instance, "enable_deep_learn", enabled)
                }
                // The log and the button state re-read the preference, so they show the stored
                // value after any change.
                Analytics3.logEventWithParams(
                    "action_setting_click",
                    mapOf("result" to "deep_learn_${ScannerPrefs.isDeepLearnEnabled()}")
                )
                button.setSelected(ScannerPrefs.isDeepLearnEnabled())
            }
            11 -> {
                val activity = first as VipActivity
                val adapter = second as VipPlanAdapter
                // view.tag must hold the plan index as an Int.
                activity.selectedIndex = view.tag as Int
                activity.updateActionButtons()
                adapter.notifyDataSetChanged()
                (activity.binding.buttonView as ShaderButton).post(VipActivityTask(activity, 2))
            }
            else -> {
                // Same selection steps as kind 11, but onPlanSelected is called directly instead
                // of posting a task to the button.
                val activity = first as VipActivity
                val adapter = second as VipPlanAdapter
                activity.selectedIndex = view.tag as Int
                activity.updateActionButtons()
                adapter.notifyDataSetChanged()
                activity.onPlanSelected()
            }
        }
    }
}
