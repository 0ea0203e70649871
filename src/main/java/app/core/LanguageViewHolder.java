/*
 * ViewHolder that pairs a language row's views with its adapter. The adapter binds through
 * binding, and the row's click listener reaches the adapter's callback.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one language row (LanguageAdapter).
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so the row's click listener can reach the adapter's callback.
     */
    public final LanguageAdapter adapter;
    public final ViewBindingHolder binding;

    public LanguageViewHolder(LanguageAdapter adapter, ViewBindingHolder binding) {
        // binding.root is the row's inflated LinearLayout, and it becomes this holder's itemView.
        super((View) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
