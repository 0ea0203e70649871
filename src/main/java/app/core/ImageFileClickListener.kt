package app.core

import android.app.Activity
import android.content.Intent
import android.view.View
import qr.barcode.scanner.anyscan.PhotoDetailActivity
import java.io.File

/**
 * A tap on a result's photo opens it full screen (PhotoDetailActivity reads the file from "model").
 * kind tells the callers apart: 0 the basic info header, 1 the header's image update.
 */
class ImageFileClickListener(
    private val activity: Activity,
    private val file: File,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, PhotoDetailActivity::class.java).putExtra("model", file))
    }
}
