/*
 * Refreshes a TextView's text through emoji processing on the view's handler thread, holding the
 * view and its filter only weakly so this task keeps neither alive. scheduleRefresh posts the task
 * to the view's handler. run then requires that this exact filter is still installed and the view
 * is attached, and passes the whole text to the EmojiCompat instance. When a different object
 * comes back, run sets it on the view and restores the selection.
 */
package app.core;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FilterRefreshTask extends EmojiInitCallback implements Runnable {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public FilterRefreshTask(TextView view, EmojiFilter filter) {
        viewRef = new WeakReference(view);
        filterRef = new WeakReference(filter);
    }

    @Override // app.core.EmojiInitCallback
    public final void scheduleRefresh() {
        TextView textView = (TextView) viewRef.get();
        if (textView != null) {
            Handler handler = textView.getHandler();
            // A view that is not attached has no handler, so nothing is posted.
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Spannable spannable;
        TextView textView = (TextView) viewRef.get();
        InputFilter inputFilter = (InputFilter) filterRef.get();
        if (inputFilter == null || textView == null) {
            return;
        }
        InputFilter[] inputFilterArr = textView.getFilters();
        if (inputFilterArr != null) {
            for (int i = 0; i < inputFilterArr.length; i++) {
                // Identity comparison: if this filter instance was removed from the view, the
                // refresh is skipped.
                if (inputFilterArr[i] == inputFilter) {
                    if (textView.isAttachedToWindow()) {
                        CharSequence text = textView.getText();
                        EmojiCompat emojiCompat = EmojiCompat.a();
                        CharSequence processed = emojiCompat.g(0, text == null ? 0 : text.length(), 0, text);
                        // Getting the same object back means nothing changed, so the text is left
                        // alone.
                        if (text == processed) {
                            return;
                        }
                        // Selection is read from the new text before setText. Both ends set
                        // restore a range, one end alone places the caret there, and neither
                        // leaves it unset.
                        int selectionStart = Selection.getSelectionStart(processed);
                        int selectionEnd = Selection.getSelectionEnd(processed);
                        textView.setText(processed);
                        if (processed instanceof Spannable) {
                            spannable = (Spannable) processed;
                            if (selectionStart >= 0 && selectionEnd >= 0) {
                                Selection.setSelection(spannable, selectionStart, selectionEnd);
                            } else if (selectionStart >= 0) {
                                Selection.setSelection(spannable, selectionStart);
                            } else if (selectionEnd < 0) {
                                return;
                            } else {
                                Selection.setSelection(spannable, selectionEnd);
                            }
                            return;
                        }
                    }
                    return;
                }
            }
        }
    }
}
