/*
 * Builds the settings screen in code: a toolbar above a ScrollView that holds the VIP banner,
 * seven switch rows and six entry rows, in the order they are added. addRow makes the shared
 * icon-and-title row. addSwitch ends that row with a selectable button whose starting state comes
 * from prefs, and addEntry ends it with an arrow and makes the whole row clickable. Click handling
 * lives in listener objects that receive an action code and, for the entries, this fragment.
 */
package qr.barcode.scanner.fragment

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.DeepLearnClickListener
import app.core.DimensionUtil
import app.core.ScannerPrefs
import app.core.SettingToggleListener
import app.core.SettingsClickListener
import qr.barcode.scanner.widgets.VipBannerView

/**
 * The settings screen (hosted by SettingActivity): scan switches (object detection, real-time QR,
 * deep learning, vibrate, beep, auto focus, auto open URL) and entries (language, rate, widget,
 * share, feedback, about). Switches keep their state in pref_scanner; the rows are built in code.
 */
class SettingsFragment : Fragment() {

    /**
     * Holds the host while it is attached and is a FragmentActivity; otherwise it is null,
     * including when the context is some other type.
     */
    @JvmField
    var hostActivity: FragmentActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as? FragmentActivity
    }

    override fun onDetach() {
        super.onDetach()
        hostActivity = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val toolbar = Toolbar(context)
        toolbar.title = getString(R.string.settings_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24)
        // The back arrow uses SettingsClickListener code 0; the entries below use codes 1 to 6,
        // which are not in row order.
        toolbar.setNavigationOnClickListener(SettingsClickListener(this, 0))
        root.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        // Mode 0 is MODE_PRIVATE; these reads only set the switches' starting states.
        val prefs = context.getSharedPreferences("pref_scanner", 0)
        list.addView(VipBannerView(context))
        // Object detection and deep learning take their states from ScannerPrefs, not from
        // pref_scanner.
        addSwitch(list, R.drawable.icon_setting, R.string.setting_object_detection, ScannerPrefs.isObEnabled(), SettingToggleListener(1))
        // A missing key falls back to the second argument, so real-time QR, vibrate and auto focus
        // start on, while beep and auto open URL start off.
        addSwitch(list, R.drawable.icon_setting, R.string.setting_realtime_qr, prefs.getBoolean("is_realtime_qr_enabled", true), SettingToggleListener(2))
        // No toggle listener is passed here; instead the deep learning switch gets a
        // DeepLearnClickListener, which is handed the button itself.
        val deepLearn = addSwitch(list, R.drawable.deep_explore_setting, R.string.setting_deep_learn, ScannerPrefs.isDeepLearnEnabled(), null)
        deepLearn.setOnClickListener(DeepLearnClickListener(this, deepLearn))
        addSwitch(list, R.drawable.setting_vibrate, R.string.setting_vibrate, prefs.getBoolean("vibrate_on_scan", true), SettingToggleListener(3))
        // Toggle codes do not follow row order: beep is 6, auto focus is 4, auto open URL is 5.
        addSwitch(list, R.drawable.setting_beep, R.string.setting_beep, prefs.getBoolean("beep_on_scan", false), SettingToggleListener(6))
        addSwitch(list, R.drawable.setting_autofocus, R.string.setting_auto_focus, prefs.getBoolean("auto_focus", true), SettingToggleListener(4))
        addSwitch(list, R.drawable.setting_fastopen, R.string.setting_auto_open_url, prefs.getBoolean("auto_open_url", false), SettingToggleListener(5))
        addEntry(list, R.drawable.ic_language, R.string.common_language, SettingsClickListener(this, 2))
        addEntry(list, R.drawable.setting_rateus, R.string.setting_rate_us, SettingsClickListener(this, 1))
        addEntry(list, R.drawable.widget_setting_icon, R.string.setting_add_widget, SettingsClickListener(this, 3))
        addEntry(list, R.drawable.setting_shareapp, R.string.share_action, SettingsClickListener(this, 4))
        addEntry(list, R.drawable.setting_feedback, R.string.feedback, SettingsClickListener(this, 5))
        addEntry(list, R.drawable.setting_about, R.string.setting_about, SettingsClickListener(this, 6))

        val scroll = ScrollView(context)
        scroll.addView(list)
        // Height 0 with weight 1 gives the scroll view all the height left below the toolbar.
        root.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    /**
     * Adds a row to list and returns it, so the caller can append the row's control.
     */
    private fun addRow(list: LinearLayout, iconRes: Int, titleRes: Int): LinearLayout {
        val context = list.context
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        val padding = DimensionUtil.dpToPx(16f)
        // Vertical padding is half the side padding, 16dp at the sides and 8dp at the top and
        // bottom. At density 3 that is 48px and 24px.
        row.setPadding(padding, padding / 2, padding, padding / 2)
        val icon = ImageView(context)
        icon.setImageResource(iconRes)
        val size = DimensionUtil.dpToPx(24f)
        row.addView(icon, LinearLayout.LayoutParams(size, size))
        val title = TextView(context)
        title.setText(titleRes)
        title.setPadding(padding, 0, padding, 0)
        // Width 0 with weight 1 lets the title take all the width between the icon and the
        // trailing control, which pushes the control to the end.
        row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        // Every row is 56dp tall regardless of its content.
        list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dpToPx(56f)))
        return row
    }

    /** A switch row; the switch shows its state as selected (bg_switch_selector). */
    private fun addSwitch(list: LinearLayout, iconRes: Int, titleRes: Int, on: Boolean, listener: View.OnClickListener?): ImageButton {
        val row = addRow(list, iconRes, titleRes)
        val button = ImageButton(list.context)
        button.setBackgroundResource(R.drawable.bg_switch_selector)
        // The button's selected state represents the switch being on.
        button.isSelected = on
        // A null listener leaves the button without a click handler, so the caller can set one.
        listener?.let { button.setOnClickListener(it) }
        row.addView(button, LinearLayout.LayoutParams(DimensionUtil.dpToPx(44f), DimensionUtil.dpToPx(24f)))
        return button
    }

    private fun addEntry(list: LinearLayout, iconRes: Int, titleRes: Int, listener: View.OnClickListener) {
        val row = addRow(list, iconRes, titleRes)
        val arrow = ImageView(list.context)
        arrow.setImageResource(R.drawable.right_arrow_small)
        row.addView(arrow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // On entry rows the whole row is clickable; on switch rows only the button is.
        row.setOnClickListener(listener)
    }
}
