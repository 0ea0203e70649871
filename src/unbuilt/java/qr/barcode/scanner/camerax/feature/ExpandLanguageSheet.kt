package qr.barcode.scanner.camerax.feature

import androidx.compose.material3.SheetValue
import androidx.compose.material3.y

suspend fun expandLanguageSheet(sheetState: y) {
    // Uses the partially expanded state when the sheet defines it, otherwise fully expands.
    val preferredValue = if (sheetState.c.d().a.containsKey(SheetValue.PartiallyExpanded)) {
        SheetValue.PartiallyExpanded
    } else {
        SheetValue.Expanded
    }

    y.a(sheetState, preferredValue)
}
