/*
 * A Producer whose invoke runs one of seven actions chosen by kind. Each action casts target to
 * the type it needs, so a kind paired with the wrong target throws ClassCastException. The actions
 * build a keyed string, clear and invalidate text nodes, fire a RemoteAction's intent, read
 * context menu data, wrap a packed offset, and check a webview gate.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;

import qr.barcode.scanner.activity.WebviewActivity;

public final class DispatchRunnable2 implements Producer {
    public final int kind;
    public final Object target;

    public DispatchRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:

                KeyedEntry keyedEntry = (KeyedEntry) target;
                // Appends a fixed query suffix to the entry's key.
                return keyedEntry.entry.getKey() + "&imageInfo=null";
            case 1:

                TextSelectionNode selectionNode = (TextSelectionNode) target;
                // Drops the pending value, then invalidates semantics, measurement and drawing so
                // the node is redone in all three passes.
                selectionNode.pending = null;
                SemanticsUpdates.invalidate(selectionNode);
                MeasureUpdates.invalidate(selectionNode);
                DrawUpdates.invalidate(selectionNode);
                return Boolean.TRUE;
            case 2:

                RemoteAction remoteAction = (RemoteAction) target;
                PendingIntent actionIntent = remoteAction.getActionIntent();
                // From API 34 the intent is sent with options from LaunchOptions, and a cancelled
                // intent is only logged; older versions rethrow the cancellation unchecked.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(LaunchOptions.configure(ActivityOptions.makeBasic()).toBundle());
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                    }
                } else {
                    try {
                        actionIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw sneakyThrow(e);
                    }
                }
                return VoidResult.INSTANCE;
            case 3:

                UiNode menuNode = (ContextMenuNode) target;
                // A detached node yields the empty menu data.
                return menuNode.attached ? androidx.compose.foundation.text.contextmenu.modifier.b_2.b(menuNode) : ContextMenuData.EMPTY;
            case 4:

                return new PackedOffset(((OffsetSource) target).packedValue());
            case 5:
                TextEditNode editNode = (TextEditNode) target;
                editNode.pending = null;
                SemanticsUpdates.invalidate(editNode);
                MeasureUpdates.invalidate(editNode);
                DrawUpdates.invalidate(editNode);
                return Boolean.TRUE;

            // Every kind above 5 lands here; for the two search sources the result follows
            // Billing.isActive, and any other source returns true.
            default:

                WebviewActivity webviewActivity = (WebviewActivity) target;
                if (Checks.areEqual(webviewActivity.source, "anyscan_search") || Checks.areEqual(webviewActivity.source, "scan_search")) {
                    boolean adShown = AdPolicy.isAdShown;
                    return Billing.isActive();
                }
                return true;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
