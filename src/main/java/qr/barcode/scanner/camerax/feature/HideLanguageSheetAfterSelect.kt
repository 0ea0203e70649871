/*
 * Hides the bottom sheet once a language is selected, just as hideLanguageSheet does; the launcher
 * runs it in the caller's scope and returns the Job for cancelling or joining.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package qr.barcode.scanner.camerax.feature

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun hideLanguageSheetAfterSelect(sheetState: SheetState) {
    sheetState.hide()
}

/** Runs [hideLanguageSheetAfterSelect] in [scope] without waiting for the sheet animation. */
fun launchHideLanguageSheetAfterSelect(scope: CoroutineScope, sheetState: SheetState): Job = scope.launch { hideLanguageSheetAfterSelect(sheetState) }
