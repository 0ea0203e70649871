/*
 * Starts expandLanguageSheet in the given scope and returns at once; with no Job returned, callers
 * cannot cancel or await it.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package qr.barcode.scanner.camerax.feature

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchExpandLanguageSheet(scope: CoroutineScope, sheetState: SheetState) {
    scope.launch {
        expandLanguageSheet(sheetState)
    }
}
