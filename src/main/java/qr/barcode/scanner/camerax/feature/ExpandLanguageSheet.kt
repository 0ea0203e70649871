/*
 * Opens the sheet to its partial height when it has one, otherwise to full height, suspending
 * until done.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package qr.barcode.scanner.camerax.feature

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun expandLanguageSheet(sheetState: SheetState) {
    if (sheetState.hasPartiallyExpandedState) {
        sheetState.partialExpand()
    } else {
        sheetState.expand()
    }
}
