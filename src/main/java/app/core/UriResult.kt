package app.core

import android.net.Uri

/** A picked image to recognize by its uri. */
class UriResult(val uri: Uri) : RecognitionData()
