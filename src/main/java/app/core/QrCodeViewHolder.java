/*
 * Holds one list row's binding together with a no-argument callback. The binding's root view
 * becomes the holder's item view, and both objects stay in final fields for whoever binds the row.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * The discovery QR card (layout item_discovery_qrcode): scan opens the camera, and generate runs
 * action (ClickListener kind 7).
 */
public final class QrCodeViewHolder extends RecyclerView.ViewHolder {
    public final LanguageItemBinding binding;

    public final Function0 action;

    public QrCodeViewHolder(LanguageItemBinding binding, Function0 action) {
        super(binding.root);
        this.binding = binding;
        this.action = action;
    }
}
