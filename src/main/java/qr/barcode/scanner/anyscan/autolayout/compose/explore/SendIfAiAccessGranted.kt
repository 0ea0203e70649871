/*
 * Sends a chat question once AI access is confirmed, then hides the soft keyboard. The function
 * suspends on PlayInstallGate.awaitAiAccess, and if access is refused nothing is sent, logged or
 * hidden. Otherwise exploreChat gets the passed history with the inserted question appended. The
 * send is logged, and after a short pause the keyboard is dismissed using the window token of the
 * focused view or of a hidden placeholder.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.core.Analytics3
import app.core.ActivityTracker
import app.core.ChatMessage
import kotlinx.coroutines.delay
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.playinstall.PlayInstallGate

suspend fun sendIfAiAccessGranted(
    viewModel: ChatViewModel,
    recognizeObject: RecognizeObject,
    messages: List<ChatMessage>,
    content: String,
    mode: ExploreChatMode,
) {
    val aiAccessGranted = PlayInstallGate.awaitAiAccess()
    if (aiAccessGranted) {
        viewModel.exploreChat(
            messages = messages + viewModel.insertQuestion(content, recognizeObject.timestamp),
            mode = mode,
            recognizeObject = recognizeObject,
            forceRefresh = false
        )
        Analytics3.log("deep_explore_send_chat")

        delay(50L)
        // If no activity is tracked or it has no window, the keyboard step is skipped.
        ActivityTracker.currentActivity()?.window?.let { window ->
            // Without a focused view, a hidden tagged EditText supplies the window token
            val view = window.currentFocus ?: (window.decorView.findViewWithTag<View>("keyboardTagView")
                ?: EditText(window.context).apply {
                    // The tag lets later calls find and reuse this zero-size EditText instead of
                    // adding another one to the decor view.
                    tag = "keyboardTagView"
                    (window.decorView as ViewGroup).addView(this, 0, 0)
                }).also { it.requestFocus() }
            // If the service lookup yields null, the keyboard is left as it is.
            val imm = ScannerApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
