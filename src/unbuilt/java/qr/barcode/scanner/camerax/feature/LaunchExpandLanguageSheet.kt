package qr.barcode.scanner.camerax.feature

import androidx.compose.material3.y
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fire-and-forget: the expand runs in scope and is cancelled with it.
 */
fun launchExpandLanguageSheet(scope: CoroutineScope, sheetState: y) {
    scope.launch {
        expandLanguageSheet(sheetState)
    }
}
