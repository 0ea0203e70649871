package app.core

import android.graphics.Bitmap

/** A bitmap to recognize; [isDemo] marks the built-in demo sample. */
class BitmapInput(val bitmap: Bitmap, val isDemo: Boolean) : RecognitionData()
