/*
 * Binds a list of categories to plain TextViews built in code. The row at selectedPosition is
 * drawn bold and fully opaque, and the rest are normal weight at 60% alpha. setSelected moves the
 * highlight by redrawing only the old row and the new row. A tap reports the holder's current
 * adapter position to the callback and does not change the selection itself.
 */
package app.core;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import qr.barcode.scanner.data.category.CategoryData;

/**
 * Horizontal list of category titles in the camera's category selector; the selected one is
 * shown bold and opaque. A tap on an item reports its position to the click callback.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    public final List<CategoryData> items;
    /**
     * The value may lie outside the list, for example -1; setSelected refreshes the old row only
     * when it lies inside the list.
     */
    public int selectedPosition;
    public final SelectionCallback onItemClick;

    public CategoryAdapter(List<CategoryData> items, int selectedPosition, SelectionCallback onItemClick) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.onItemClick = onItemClick;
    }

    public final void setSelected(int position) {
        int old = this.selectedPosition;
        // Selecting the position that is already selected does nothing, so no rows redraw.
        if (old == position) {
            return;
        }
        this.selectedPosition = position;
        // The old position is range-checked, so an unset value or a row past a shrunken list is
        // not notified. The new position is not checked.
        if (old >= 0 && old < this.items.size()) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        // Padding is 12dp by 8dp converted to pixels; at density 3.0 that is 36 by 24 px.
        int h = (int) (12 * density);
        int v = (int) (8 * density);
        textView.setPadding(h, v, h, v);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CategoryData item = this.items.get(position);
        // Every bind recomputes weight and alpha from selectedPosition, and this is how
        // notifyItemChanged repaints both rows.
        boolean selected = position == this.selectedPosition;
        holder.title.setText(item.title);
        holder.title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.title.setAlpha(selected ? 1.0f : 0.6f);
        // The listener reads the position at tap time instead of using the bound position, so it
        // stays correct after inserts or moves. NO_POSITION during a pending layout is ignored.
        holder.title.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                this.onItemClick.invoke(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
