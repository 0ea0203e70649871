/*
 * Shows a centered text in a padded frame. Once the view exists, it starts two coroutines in the
 * view's lifecycle scope, countdown and rewardDialogDelay, which write to binding. Callers set the
 * public fields before showing the dialog; the fields live only in this instance, so a recreated
 * dialog starts with the defaults, including a zero delay. autoRewardThreshold reads remote config
 * once per process.
 */
package qr.barcode.scanner.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.core.AdManager
import app.core.RemoteConfig
import kotlinx.coroutines.launch
import qr.barcode.scanner.fragment.countdown
import qr.barcode.scanner.fragment.rewardDialogDelay

/**
 * The rewarded-video offer shown to users unlikely to buy (ScannerDialogs.showVipDialog): it counts
 * "Video starting N" down for [rewardDelayMillis] (EarnCreditCountdown.kt, RewardDialogDelay.kt) and
 * then shows the rewarded ad of slot_vip_auto_reward, which grants the credit.
 */
class EarnCreditFragment : DialogFragment() {
    @JvmField
    var rewardType: Int = 0

    @JvmField
    var reason: String? = null

    @JvmField
    var sourceDisplayName: String? = null

    @JvmField
    var delayMillis: Long = 0L

    /** How long the countdown runs before the ad, as the countdown pieces read it. */
    val rewardDelayMillis: Long
        get() = delayMillis

    /**
     * Set in onCreateView, so the countdown must not touch it before the view exists.
     */
    lateinit var binding: Binding

    /** The dialog's views that the countdown writes to (the original layout is not in the tree). */
    class Binding(val root: View, val videoStartingText: TextView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val text = TextView(context)
        text.gravity = Gravity.CENTER
        val root = FrameLayout(context)
        /**
         * 24dp converted to pixels and truncated: at density 2.75 it is 66px.
         */
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        root.setPadding(padding, padding, padding, padding)
        root.addView(text)
        binding = Binding(root, text)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both coroutines run concurrently and are cancelled together when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { countdown() }
        viewLifecycleOwner.lifecycleScope.launch { rewardDialogDelay() }
    }

    /** Runs when the countdown has ended: the rewarded ad takes over from the dialog. */
    fun showRewardAd() {
        // When detached from its activity, the dialog neither shows the ad nor dismisses itself.
        val activity = activity ?: return
        AdManager.forSlot(activity, "slot_vip_auto_reward").show(activity)
        // Allowing state loss lets the dismiss go through even after the activity has saved its
        // state.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Pops of the VIP screen after which a user counts as unlikely to buy; the remote value
         * conf_unlikely_to_buy_popcnt, where only 0 falls back to 2.
         */
        @JvmField
        val autoRewardThreshold: Lazy<Long> = lazy {
            val popCount = RemoteConfig.getLong("conf_unlikely_to_buy_popcnt")
            // Computed on first read and cached from then on: a remote 5 gives 5, a 0 gives 2, and
            // negative values pass through unchanged.
            if (popCount != 0L) popCount else 2L
        }
    }
}
