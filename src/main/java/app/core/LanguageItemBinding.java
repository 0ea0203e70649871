/*
 * Holds the views of one of two layouts. The public constructor fills the QR card's views. bind
 * looks up the divider layout's action_button and divider by id and throws if either is absent.
 * Fields that belong to the other layout stay null.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import qr.barcode.scanner.view.AIActionButton;

/**
 * Views of two small layouts, built in two ways:
 * the QR code card of the discovery list (res/layout/item_discovery_qrcode.xml, built by
 * DiscoveryAdapter with scanCode and generateCode), and the divider between result components
 * (res/layout/layout_component_divider.xml, built by bind(View): divider and its action button,
 * read as button and as actionButton). The views the other layout lacks are null.
 */
public final class LanguageItemBinding {
    public final View root;
    public final View generateCode;
    public final View scanCode;
    public final View divider;
    public final AIActionButton button;
    public final AIActionButton actionButton;

    /** kind tells which layout the holder was built for (8 = the QR code card); nothing reads it back. */
    public LanguageItemBinding(View root, View generateCode, View scanCode, int kind, boolean flag) {
        this.root = root;
        this.generateCode = generateCode;
        this.scanCode = scanCode;
        // The QR card has no divider views, so these stay null.
        this.divider = null;
        this.button = null;
        this.actionButton = null;
    }

    private LanguageItemBinding(LinearLayout root, View divider, AIActionButton actionButton) {
        this.root = root;
        this.generateCode = null;
        this.scanCode = null;
        this.divider = divider;
        // button and actionButton refer to the same AIActionButton, so either name reaches it.
        this.button = actionButton;
        this.actionButton = actionButton;
    }

    @NonNull
    public static LanguageItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception if it is missing.
        int id;
        // Leaving the labelled block with break skips the return, and id still holds the lookup
        // that failed. For example, if action_button is found but divider is not, the message
        // names divider.
        missingId: {
            // Looked up first, so if both views are absent the message names action_button.
            id = R.id.action_button;
            AIActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other root type throws ClassCastException.
            return new LanguageItemBinding((LinearLayout) rootView, divider, actionButton);
        }
        // getResourceName gives the full "package:type/name" form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
