/*
 * Shows the scan result detail layout edge-to-edge, under a toolbar padded down by the status bar
 * height, with an up arrow and no visible title.
 */
package qr.barcode.scanner.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import all.qrcodescanner.barcode.qrcode.scanner.R

class CodeDetailActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_code_detail)

        val toolbar =
            findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.result)
        toolbar.setTitleTextColor(resources.getColor(R.color.black))
        // getIdentifier returns 0 if the platform dimension is missing, and getDimensionPixelSize
        // then throws.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(id)

        toolbar.setPadding(0, statusBarHeight, 0, 0)


        applyStatusBarStyle()
        disableFitsSystemWindows()
        // These flags are written after BaseActivity's styling, so they replace the flags it set
        // on the decor view.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        supportActionBar!!.title = getString(R.string.result)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
