/*
 * Decodes an image file into a bitmap and draws it scaled to fit, filling the given space over
 * black. The file-level JvmName lets Java callers reach PhotoDetail through a class named
 * PhotoViews.
 */
@file:JvmName("PhotoViews")

package app.core

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import java.io.File

/** A photo file shown whole on a black screen; a file that can't be read shows the black screen only. */
@Composable
fun PhotoDetail(file: File, modifier: Modifier?) {
    // The file is decoded once per file and kept across recompositions. A read error is caught and
    // gives null, and decodeStream itself returns null for data it can't decode.
    val bitmap = remember(file) { runCatching { file.inputStream().use { BitmapFactory.decodeStream(it) } }.getOrNull() }
    val fill = (modifier ?: Modifier).fillMaxSize().background(Color.Black)
    if (bitmap != null) {
        Image(bitmap.asImageBitmap(), contentDescription = null, modifier = fill, contentScale = ContentScale.Fit)
    } else {
        androidx.compose.foundation.layout.Box(fill)
    }
}
