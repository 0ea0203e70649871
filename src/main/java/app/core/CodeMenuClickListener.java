/*
 * Opens the result screen's colour menu on click, with items holding that ResultActivity; a
 * missing menu or any failure while showing it ends in a toast.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.activity.ResultActivity;

/**
 * The result screen's code colour button (case 17 of ClickListener, moved here unchanged): shows
 * the code menu.
 */
public final class CodeMenuClickListener implements View.OnClickListener {
    public final Object items;

    public CodeMenuClickListener(Object items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
                // The cast sits outside the try, so an items value that is not a ResultActivity
                // throws ClassCastException out of onClick.
                ResultActivity resultActivity = (ResultActivity) items;
                try {
                    CodeMenu codeMenu = resultActivity.codeMenu;
                    // A null codeMenu throws NullPointerException here, and the catch turns it
                    // into the toast.
                    Intrinsics.checkNotNull(codeMenu);
                    codeMenu.show();
                } catch (Exception unused) {
                    // Any exception while showing the menu becomes a short toast. With no context
                    // set, it throws instead.
                    Context context = resultActivity.mContext;
                    if (context != null) {
                        Toast.makeText(context, "An unexpected error has occurred", 0).show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
    }
}
