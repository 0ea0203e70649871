package qr.barcode.scanner.anyscan

import android.graphics.Bitmap
import androidx.core.widget.NestedScrollView
import app.core.ViewCaptureUtils
import com.google.android.material.appbar.AppBarLayout

/**
 * Captures the screen content as a Bitmap.
 */
internal fun AnyscanDetailActivity.captureScreenBitmap(): Bitmap =
        ViewCaptureUtils.captureActivityViews(
                this,
                AppBarLayout::class.java, NestedScrollView::class.java
        )
