package qr.barcode.scanner.anyscan.autolayout.compose.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.Base64Utils
import qr.barcode.scanner.extension.cacheFile

// Decodes the content for the given key off the main thread and stores it as text.
internal suspend fun loadDividerContent(
    componentDataKey: MutableState<String?>,
    content: MutableState<String?>,
) {
    withContext(Dispatchers.IO) {
        // A failed decode yields null, which is still written and clears any earlier content.
        Base64Utils.decode(cacheFile(componentDataKey.value))?.let {
            String(it)
        }
    }.let {
        // The state write happens back on the calling context, after the IO block returns.
        content.value = it
    }
}
