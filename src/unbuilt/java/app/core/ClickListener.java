/*
 * Turns one view click into one of many small UI actions, chosen by the integer type that was
 * paired with a target object when the listener was built. The click casts items to the class its
 * case expects and then acts on it. The actions include running a callback, asking the launcher to
 * pin a home-screen widget, clearing a field, appending a suggestion to a field, toggling password
 * masking, and closing dialogs. Type codes are not consecutive, so the switch has gaps. Nothing
 * checks that items suits type; a mismatched pair fails with ClassCastException only when clicked.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import qr.barcode.scanner.appwidget.DailyScannerWidgetProvider;
import qr.barcode.scanner.fragment.PromptDialogFragment;

// Routes a click to the handling of the wrapped target, chosen by type.
public final class ClickListener implements android.view.View.OnClickListener {
    /**
     * Target of the click, kept as Object so one listener class can serve every case; its runtime
     * class must match the cast in the case chosen by type.
     */
    public final Object items;
    /**
     * Case selector read on each click; fixed for the life of the listener.
     */
    public final int type;

    /**
     * Only stores the pair, with no validation, so a bad items value or type surfaces at click
     * time rather than here.
     */
    public ClickListener(Object items, int type) {
        this.type = type;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts items itself, so the same listener instance always performs the same
        // action.
        switch (type) {
            case 0:
                ((Function0) items).invoke();
                break;
            // requireContext throws IllegalStateException if the dialog is no longer attached, so
            // the click must arrive while the fragment is added.
            case 1:
                // The broadcast is the pin success callback, tagged with extra_from
                // "widget_dialog". The dialog closes right after the request.
                AddWidgetDialog addWidgetDialog = (AddWidgetDialog) items;
                // 201326592 = FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                AppWidgetManager.getInstance(addWidgetDialog.requireContext()).requestPinAppWidget(new ComponentName(addWidgetDialog.requireContext(), (Class<?>) DailyScannerWidgetProvider.class), null, PendingIntent.getBroadcast(addWidgetDialog.getContext(), 0, new Intent(addWidgetDialog.getContext(), (Class<?>) DailyScannerWidgetProvider.class).setAction("all.qrcodescanner.barcode.qrcode.scanner.widget.ACTION_WIDGET_ADD").putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", "widget_dialog"), 201326592));
                // The boolean from requestPinAppWidget, false when the launcher cannot pin, is
                // ignored, so the dialog closes whether or not the request was accepted.
                addWidgetDialog.dismiss();
                break;
            case 2:
                // The clicked view is handed to the callback and must not be null.
                Intrinsics.checkNotNull(view);
                ((Invokable) items).invoke(view);
                break;
            case 4:
                ClearTextIconDelegate clearTextDelegate = (ClearTextIconDelegate) items;
                EditText clearTarget = clearTextDelegate.editText;
                // Without a bound EditText nothing happens, including the icon refresh.
                if (clearTarget != null) {
                    // Clearing the existing Editable in place keeps the same buffer attached to
                    // the field, and its text watchers see the change.
                    Editable clearText = clearTarget.getText();
                    if (clearText != null) {
                        clearText.clear();
                    }
                    // Runs after the clear so the icon reflects the now empty field.
                    clearTextDelegate.refreshIconState();
                }
                break;
            case 6:
                InputSuggestionBinder suggestionBinder = (InputSuggestionBinder) items;
                // Focus picks the target in this order: email, number, text, extra input.
                View emailView = (EditText) suggestionBinder.emailInput;
                // May end as null when the chosen field is not bound, which the check further down
                // handles.
                EditText focusedInput;
                if (emailView != null && emailView.hasFocus()) {
                    focusedInput = (EditText) suggestionBinder.emailInput;
                } else {
                    View numberView = suggestionBinder.numberInput;
                    if (numberView != null && numberView.hasFocus()) {
                        focusedInput = suggestionBinder.numberInput;
                    } else {
                        View plainView = suggestionBinder.textInput;
                        if (plainView != null && plainView.hasFocus()) {
                            focusedInput = suggestionBinder.textInput;
                        } else {
                            View extraView = (EditText) suggestionBinder.extraInput;
                            if (extraView != null && extraView.hasFocus()) {
                                focusedInput = (EditText) suggestionBinder.extraInput;
                            } else {
                                // No field has focus: choose one by the shape of the suggestion.
                                String suggestion = suggestionBinder.suggestion;
                                // Text containing '@' goes to email, all digits go to number, and
                                // anything else falls back to email.
                                if (suggestion != null && StringsKt.contains(suggestion, '@', false)) {
                                    focusedInput = (EditText) suggestionBinder.emailInput;
                                } else if (TextUtils.isDigitsOnly(suggestionBinder.suggestion)) {
                                    focusedInput = suggestionBinder.numberInput;
                                } else {
                                    focusedInput = (EditText) suggestionBinder.emailInput;
                                }
                            }
                        }
                    }
                }
                // Appends at the end of the current text. A null target drops the suggestion.
                if (focusedInput != null) {
                    focusedInput.setText(focusedInput.getText() + suggestionBinder.suggestion);
                }
                break;
            case 7:
                // A holder with no action set ignores the click.
                Function0 thunk = ((QrCodeViewHolder) items).action;
                if (thunk != null) {
                    thunk.invoke();
                }
                break;
            case 8:
                ((ClickHandler) items).handleClick();
                break;
            case 9:
                ((Function0) items).invoke();
                break;
            case 14:
                PasswordToggleIconDelegate passwordDelegate = (PasswordToggleIconDelegate) items;
                // Without a bound field the click does nothing, and the icon is not refreshed
                // either.
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The caret is saved before the switch and restored after it. -1, meaning no
                    // selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.editText;
                    // Masked text is revealed; any other transformation, including none, becomes
                    // masked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordDelegate.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    // Called after the switch so the icon shows the new masked or plain state.
                    passwordDelegate.refreshIconState();
                    break;
                } else {
                    break;
                }
            case 15:
                SuggestionAppender suggestionAppender = (SuggestionAppender) items;
                EditText editText = suggestionAppender.editText;
                if (editText != null) {
                    // Same append-by-concatenation as the suggestion case above; a null field
                    // drops the click.
                    editText.setText(editText.getText() + suggestionAppender.suggestion);
                    break;
                } else {
                    break;
                }
            case 19:
                com.google.android.material.sidesheet.a_2 sheetDialog = (com.google.android.material.sidesheet.a_2) items;
                // Nothing happens unless both i is true and the dialog is currently showing.
                if (sheetDialog.i && sheetDialog.isShowing()) {
                    // The theme's windowCloseOnTouchOutside is read at most once per dialog,
                    // defaulting to true. The dialog is cancelled only when that value is true.
                    if (!sheetDialog.k) {
                        TypedArray attributes = sheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        sheetDialog.j = attributes.getBoolean(0, true);
                        attributes.recycle();
                        sheetDialog.k = true;
                    }
                    if (sheetDialog.j) {
                        // cancel rather than dismiss, so any cancel listener on the dialog runs
                        // before it closes.
                        sheetDialog.cancel();
                        break;
                    }
                } else {
                    break;
                }
                break;
            case 20:
                ((PromptDialogFragment) items).dismiss();
                break;
            case 21:
                SuggestionInserter suggestionInserter = (SuggestionInserter) items;
                EditText editText2 = suggestionInserter.editText;
                if (editText2 != null) {
                    // Appends the suggestion to the current text, as in the other suggestion
                    // cases; a null field ignores the click.
                    editText2.setText(editText2.getText() + suggestionInserter.suggestion);
                    break;
                } else {
                    break;
                }
            case 22:
                SuggestionInserter suggestionInserter2 = (SuggestionInserter) items;
                EditText editText3 = suggestionInserter2.editText;
                if (editText3 != null) {
                    // Same behaviour as case 21; both codes expect a SuggestionInserter.
                    editText3.setText(editText3.getText() + suggestionInserter2.suggestion);
                    break;
                } else {
                    break;
                }
            case 23:
                ((dramerex.et0) items).a(dramerex.pu.CLOSE_BUTTON);
                break;
            case 24:
                ((dramerex.z03) items).g.set(true);
                break;
            default:
                // Every type not listed above lands here.
                dramerex.rr1 adHandler = (dramerex.rr1) items;
                // Fails fast with an exception if items is null, before any call on it.
                Intrinsics.checkNotNullParameter(adHandler, "this$0");
                // Calls a with true as the whole effect of the click.
                adHandler.a(true);
                break;
        }
    }
}
