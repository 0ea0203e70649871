/*
 * Holds the six views of one inflated discovery card. The same field names serve both layouts, so
 * which view a field holds depends on the layout inflated. Every field is a plain View, and
 * callers cast it to a specific type.
 */
package app.core;

import android.view.View;

/**
 * View binding of the discovery banner and VIP cards (layouts item_discovery_banner and
 * item_discovery_vip). For the VIP card, button is goGet and label the Lottie animation.
 */
public final class DiscoveryCardBinding {
    public final View root;
    public final View desc;
    public final View button;
    public final View image;
    public final View label;
    public final View title;

    public DiscoveryCardBinding(View root, View desc, View button, View image, View label, View title) {
        this.root = root;
        this.desc = desc;
        this.button = button;
        this.image = image;
        this.label = label;
        this.title = title;
    }
}
