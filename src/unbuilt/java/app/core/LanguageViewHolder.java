package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one language row (OnboardingAdapter mode 0).
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final OnboardingAdapter adapter;
    public final ViewBindingHolder binding;

    public LanguageViewHolder(OnboardingAdapter adapter, ViewBindingHolder binding) {
        super((View) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
