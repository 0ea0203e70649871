package app.core

import android.graphics.Bitmap

/** The built-in sample picture of the demo scan. */
class DemoImage(val bitmap: Bitmap)
