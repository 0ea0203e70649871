/*
 * Suspends for 100 ms before running the callback, so cancelling the coroutine during the wait
 * skips the click.
 */
package qr.barcode.scanner.anyscan.welcome.widget

import kotlinx.coroutines.delay

suspend fun invokeAfterDelay(onClick: () -> Unit) {
          delay(100)
          onClick()
}
