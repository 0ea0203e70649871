/*
 * RecyclerView adapter for the language list. onCreateViewHolder inflates item_language and wraps
 * its radio button and title in a ViewBindingHolder. onBindViewHolder copies an item's name and
 * selected flag into the row and attaches a LanguageItemClickListener. That listener passes the
 * row's current position to callback.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

/** The language list of LanguageChooseDialog (mode 0 of the R8-merged OnboardingAdapter, moved here unchanged). */
public final class LanguageAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference. Binding reads each item's current selected flag, so changes to the items
     * show after notifyItemChanged.
     */
    public final List items;
    /**
     * Invoked by LanguageItemClickListener with the tapped row's position.
     */
    public final Invokable callback;

    @Override
    public final int getItemCount() {
                // The row count follows the list's current size.
                return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
                LanguageItem choice = (LanguageItem) items.get(position);
                // Fails fast if the list holds null at this position.
                Intrinsics.checkNotNullParameter(choice, "languageChoose");
                String title = choice.language;
                ViewBindingHolder binding = holder.binding;
                ((TextView) binding.second).setText(title);
                boolean checked = choice.selected;
                ((RadioButton) binding.first).setChecked(checked);
                View root = (LinearLayout) binding.root;
                LanguageAdapter adapter = holder.adapter;
                // A new listener is created per bind. It reads the holder's position at click
                // time, so a row that has moved reports where it is now.
                root.setOnClickListener(new LanguageItemClickListener(adapter, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView adds the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
                // missingId always names the view being looked up, checkBox and then titleText, so
                // the exception names the first view that is absent.
                int missingId = R.id.checkBox;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.checkBox);
                if (radioButton != null) {
                    missingId = R.id.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                    if (titleText != null) {
                        LinearLayout root = (LinearLayout) view;
                        // The inflated root must be a LinearLayout; the cast fails otherwise.
                        ViewBindingHolder binding = new ViewBindingHolder(root, radioButton, titleText, 9, false);
                        return new LanguageViewHolder(this, binding);
                    }
                }
                // Reached only when one of the two lookups returns null.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public LanguageAdapter(ArrayList data, Invokable languageClickAction) {
        // data must not be null. The callback is stored without a check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        this.callback = languageClickAction;
    }
}
