/*
 * Sets the given Compose state to true so observers show the image; nothing here sets it back.
 */
package qr.barcode.scanner.anyscan.welcome.widget

import androidx.compose.runtime.MutableState

fun revealImage(imageVisible: MutableState<Boolean>) {
    imageVisible.value = true
}
