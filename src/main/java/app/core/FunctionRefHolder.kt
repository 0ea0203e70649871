package app.core

import android.graphics.Bitmap
import android.graphics.Rect

internal class FunctionRefHolder(function: Function2<Bitmap, Int, Rect>) {
    /**
     * The crop strategy chosen when the photo was taken: maps the rotated frame and its rotation
     * to the rect that is kept.
     */
    val reference: Function2<Bitmap, Int, Rect> = function
}
