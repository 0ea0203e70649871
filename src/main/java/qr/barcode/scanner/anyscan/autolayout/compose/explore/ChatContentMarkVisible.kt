/*
 * Sets the visible flag to true when invoked, without suspending or waiting.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.runtime.MutableState

private class ChatContentMarkVisible(private val visible: MutableState<Boolean>) : suspend () -> Unit {
    override suspend fun invoke() {
        visible.value = true
    }
}
