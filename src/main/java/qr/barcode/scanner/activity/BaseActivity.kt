/*
 * Gives activities shared window setup: drawing edge-to-edge behind the status bar, a toolbar
 * moved below the status bar, and a content root that ignores system window insets.
 * applyStatusBarStyle styles the bars. MainActivity gets its own path and every other activity
 * goes through StatusBarUtils. disableFitsSystemWindows caches the first child of the content
 * frame, so it needs setContentView to have run. setupFullscreen calls both in that order and then
 * writes its own UI flags, so its flags are the ones left on the decor view.
 */
package qr.barcode.scanner.activity

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import all.qrcodescanner.barcode.qrcode.scanner.R
import app.core.Invokable
import app.core.StatusBarUtils

open class BaseActivity : AppCompatActivity() {
    private var contentChild: View? = null

    /**
     * Lays the content out edge-to-edge behind the system bars, with dark status bar icons.
     */
    fun setupFullscreen() {

        applyStatusBarStyle()

        disableFitsSystemWindows()

        // Set the system UI flags on the window decorView
        val decor = window.decorView

        // This is a plain assignment, not an or, so any flags applyStatusBarStyle put on the decor
        // view are replaced by these three.
        decor.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
    }

    fun applyStatusBarStyle() {
        if (this is MainActivity) {
            val window = this.window

// ✅ Edge-to-edge layout
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

// ✅ Draw the system bar backgrounds
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

// ✅ TRANSPARENT STATUS BAR
            window.statusBarColor = Color.TRANSPARENT

// ✅ ICON COLOR + NAVIGATION BAR (ONE BLOCK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                // Dark status bar icons
                WindowCompat.getInsetsController(window, window.decorView)
                    ?.isAppearanceLightStatusBars = true

                // Dark navigation bar icons (Android 11+)
                window.insetsController?.let { controller ->
                    controller.setSystemBarsAppearance(
                        APPEARANCE_LIGHT_NAVIGATION_BARS,
                        APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                }

            } else {
                // This assignment replaces the flags set above. Below Android 11 the decor view
                // therefore keeps only the stable, hide-navigation and light navigation bar flags,
                // without LAYOUT_FULLSCREEN.
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }

// ✅ Transparent navigation bar
            window.navigationBarColor = Color.TRANSPARENT
        } else {
            StatusBarUtils.applyStatusBarStyle(window)
        }
    }

    fun setupToolbar(onNavigationClick: Invokable) {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)

        toolbar.setTitleTextColor(resources.getColor(R.color.black))

        toolbar.tag = "TAG_OFFSET"

// Guard: do NOT re-apply ever

        val appliedOnce = toolbar.getTag(-123) as Boolean?

        if (appliedOnce != true) {

            // This block runs only while tag key -123 is unset, so a repeat call on the same
            // toolbar view does not add the status bar height twice. With a 24 px status bar and a
            // top margin of 0, the margin becomes 24 once and stays 24. The cast throws
            // ClassCastException if the parent gives the toolbar params without margins.
            val lp = toolbar.layoutParams as ViewGroup.MarginLayoutParams

            lp.setMargins(
                lp.leftMargin,
                lp.topMargin + StatusBarUtils.getStatusBarHeight(),
                lp.rightMargin,
                lp.bottomMargin
            )

            toolbar.setTag(-123, true)
        }

// ActionBar setup

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.result)
        }

        toolbar.setNavigationOnClickListener { onNavigationClick.invoke(it) }
    }

    fun disableFitsSystemWindows() {
        if (contentChild == null) {
            val custom = findViewById<ViewGroup>(android.R.id.content)
            contentChild = custom.getChildAt(0)
        }
        // This throws if called before setContentView, since the content frame then has no child.
        // The child is cached on the first call, so a later setContentView with a new root is not
        // seen here.
        contentChild!!.fitsSystemWindows = false
    }
}
