package qr.barcode.scanner.anyscan.autolayout.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.ContentTextFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qr.barcode.scanner.extension.ComponentDataLoader

// Reads the component data for the key off the main thread, then publishes it as the divider content.
suspend fun loadDividerContent(
    componentDataKey: State<String>,
    content: MutableState<String?>
) {
    // The key is read once, when the load starts, so a key change during the load does not restart
    // it.
    val plainText = withContext(Dispatchers.IO) {
        ContentTextFormatter.format(ComponentDataLoader.load(componentDataKey.value))
    }
    // The state is written only after the IO work returns, so it is never left partly set.
    content.value = plainText
}
