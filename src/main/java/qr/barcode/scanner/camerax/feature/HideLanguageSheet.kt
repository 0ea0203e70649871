/*
 * Hides the bottom sheet, suspending until the hide finishes; the launcher starts this in the
 * caller's scope and returns the Job, so the caller can cancel or join it.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package qr.barcode.scanner.camerax.feature

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun hideLanguageSheet(sheetState: SheetState) {
    sheetState.hide()
}

/** Runs [hideLanguageSheet] in [scope] without waiting for the sheet animation. */
fun launchHideLanguageSheet(scope: CoroutineScope, sheetState: SheetState): Job = scope.launch { hideLanguageSheet(sheetState) }
