/*
 * Loads images for scanning: from bundled assets, or from content URIs scaled to at most maxWidth
 * by maxHeight (1920 by default) and re-encoded as JPEG near 200 KB. readWithRotation builds on
 * readBitmap and also applies the EXIF rotation, and save writes a bitmap out as PNG. readBitmap
 * relies on scaleToFit for the size limit. All file and decode work runs on Dispatchers.IO.
 */
package qr.barcode.scanner.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import app.core.DimensionUtil
import com.blankj.utilcode.util.FileIOUtils
import qr.barcode.scanner.ScannerApp
import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Any exception while opening or decoding yields null, and decodeStream also returns null for data
 * it cannot decode.
 */
suspend fun loadBitmapFromAssets(assets: String): Bitmap? = withContext(Dispatchers.IO) {
    try {
        (ScannerApp.instance.assets.open(assets)).use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }
}

/**
 * 读取图片并缩放至合适大小
 */
suspend fun Uri?.readBitmap(maxWidth: Int = 1920, maxHeight: Int = 1920): Bitmap {
    val bitmap = withContext(Dispatchers.IO) {
        val startedAt = TimeSource.Monotonic.markNow()
        // A null Uri or a FileNotFoundException leaves bytes null, so the !! further down throws
        // NullPointerException. A null stream from openInputStream throws at the !! inside the try
        // instead.
        val bytes = this@readBitmap.let { u ->
            when (u) {
                null -> null
                else -> {
                    var inputStream: InputStream? = null
                    try {
                        inputStream = ScannerApp.instance.contentResolver.openInputStream(u)
                        inputStream?.readBytes()!!
                    } catch (ignore: FileNotFoundException) {
                        null
                    } finally {
                        // Close errors are swallowed so they don't replace the result or an
                        // exception already in flight.
                        try {
                            inputStream?.close()
                        } catch (ignore: IOException) {
                        }
                    }
                }
            }
        }
        val originBmp = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)
        // For example, a 4000x3000 image with 1920 limits gives ratio min(0.48, 0.64) = 0.48, so
        // it becomes 1920x1440.
        val scaledBmp = scaleToFit(originBmp, maxWidth, maxHeight)
        val baos = ByteArrayOutputStream()
        var quality = 90
        scaledBmp.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        // Lower the JPEG quality step by step until the image fits in 200 KB
        while (baos.toByteArray().size > 200 * 1024 && quality > 10) {
            // Quality steps through 90, 85 … 10, which is at most 17 encodings. At 10 the loop
            // stops even if the image is still above 200 KB.
            quality -= 5
            baos.reset()
            scaledBmp.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }
        val bytes2 = baos.toByteArray()
        // The returned bitmap is decoded from the final JPEG bytes, so it carries that lossy
        // encoding and is a new bitmap, apart from originBmp, which goes to DimensionUtil.recycle.
        val compressBmp = BitmapFactory.decodeByteArray(bytes2, 0, bytes2.size)
        Log.d("FileExtensions", "readBitmap ${startedAt.elapsedNow()}")
        DimensionUtil.recycle(originBmp)
        compressBmp
    }
    return bitmap
}

suspend fun Uri.readWithRotation(): Bitmap = withContext(Dispatchers.IO) {
    val bmp = readBitmap(1920, 1920)
    // The URI is opened again because readBitmap's stream is already consumed and closed. Only
    // EXIF orientations 3, 6 and 8 rotate the image (by 180, 90 and 270 degrees); a missing tag
    // defaults to 1, and every other value, mirrored ones included, gives 0.
    val rotateDegree = ScannerApp.instance.contentResolver.openInputStream(this@readWithRotation).use { inputStream ->
        when (inputStream) {
            null -> 0
            else -> when (ExifInterface(inputStream).getAttributeInt("Orientation", 1)) {
                3 -> 180
                6 -> 90
                8 -> 270
                else -> 0
            }
        }
    }
    // Throws CancellationException here if the job was cancelled while reading, before the rotated
    // copy is allocated.
    ensureActive()
    val matrix = Matrix().apply {
        postRotate(rotateDegree.toFloat())
    }
    // With a rotation of 0 the matrix is the identity, so only a plain copy is made. filter true
    // smooths rotated pixels.
    Bitmap.createBitmap(bmp,
        0,
        0,
        bmp.width,
        bmp.height,
        matrix,
        true)
}

suspend fun Bitmap?.save(file: File): File = withContext(Dispatchers.IO) {
    // A null receiver writes nothing, yet file is still returned. PNG is lossless, so the quality
    // value of 100 has no effect.
    val bytes = this@save.let { bmp ->
        when (bmp) {
            null -> null
            else -> {
                val baos = ByteArrayOutputStream()
                bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
                baos.toByteArray()
            }
        }
    }
    if (bytes != null) {
        FileIOUtils.writeFileFromIS(file, ByteArrayInputStream(bytes))
    }
    file
}

/** Scales down, keeping the aspect ratio, so the bitmap fits within maxWidth by maxHeight. */
private fun scaleToFit(bmp: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
    // Takes the tighter of the two limits so both sides fit. For example, 1000x3000 within
    // 1920x1920 gives min(1.92, 0.64) = 0.64, so it becomes 640x1920.
    val ratio = minOf(maxWidth.toFloat() / bmp.width, maxHeight.toFloat() / bmp.height)
    // Never enlarges: a bitmap already within bounds is returned as the same instance.
    if (ratio >= 1f) return bmp
    return Bitmap.createScaledBitmap(bmp, (bmp.width * ratio).toInt(), (bmp.height * ratio).toInt(), true)
}
