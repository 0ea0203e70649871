/*
 * Adapter for the create tab's type grid. Each cell is built in code as a vertical LinearLayout
 * holding a 48 dp icon above a centred name. On every bind the adapter looks the type number up in
 * ResultType.TYPE_MAP. Types found there get their icon, their name and a CreateTypeClickListener.
 * Any other type is shown as a barcode format picked by its offset from ScanTypes.TYPE_EAN_13, and
 * its cell takes no clicks.
 */
package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import qr.barcode.scanner.fragment.CreateFragment;

/**
 * The type grid of the create tab: main lists the fragment's mainIcons, otherwise its extIcons.
 * Each cell shows the type's icon and name; a click opens the create screen for that type. Types
 * without a create form (the barcode formats) show the barcode icon and their format name and
 * take no clicks.
 */
public final class IconAdapter extends RecyclerView.Adapter<IconAdapter.Holder> {
    /**
     * Indexed by type minus ScanTypes.TYPE_EAN_13. The order must match the consecutive format
     * type numbers.
     */
    private static final String[] FORMAT_NAMES = {"EAN-13", "EAN-8", "UPC-A", "UPC-E", "Code 39", "Code 93", "Code 128", "ITF"};

    public final CreateFragment fragment;
    public final boolean main;

    public IconAdapter(CreateFragment fragment, boolean main) {
        this.fragment = fragment;
        this.main = main;
    }

    /**
     * Read again on every count and bind, so the grid always reflects the fragment's current
     * arrays. main selects mainIcons; otherwise extIcons is used.
     */
    private Integer[] types() {
        return main ? fragment.getMainIcons() : fragment.getExtIcons();
    }

    @Override
    public int getItemCount() {
        return types().length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // dpToPx converts density-independent units to pixels. The result is an 8 dp padding on
        // every side and a 48 dp square icon.
        int padding = DimensionUtil.dpToPx(8f);
        cell.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        int size = DimensionUtil.dpToPx(48f);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Gives the cell match-parent width, so it fills its column in the grid.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(cell, icon, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Auto-unboxing throws NullPointerException if the array holds a null at this position.
        int type = types()[position];
        // The presence of a TYPE_MAP entry decides whether the cell is a creatable type or a
        // barcode format.
        ResultType resultType = ResultType.TYPE_MAP.get(type);
        if (resultType != null) {
            // typeCode is used as the icon's drawable resource, and typeFlags is used as the name.
            holder.icon.setImageResource(resultType.typeCode);
            holder.name.setText(resultType.typeFlags);
            // A new listener is created on each bind. It carries the fragment and the raw type
            // number of this position.
            holder.itemView.setOnClickListener(new CreateTypeClickListener(fragment, type));
        } else {
            // For example, TYPE_EAN_13 + 2 gives index 2, which is "UPC-A". A type below
            // TYPE_EAN_13, or eight or more past it, gets an empty name.
            int index = type - ScanTypes.TYPE_EAN_13;
            holder.icon.setImageResource(R.drawable.ic_barcode);
            holder.name.setText(index >= 0 && index < FORMAT_NAMES.length ? FORMAT_NAMES[index] : "");
            // Holders are recycled, so this clears any listener left from a creatable type.
            // Without it, a format cell would open that other type.
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Keeps direct references to the icon and name views, so binding needs no view lookups.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(LinearLayout itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
