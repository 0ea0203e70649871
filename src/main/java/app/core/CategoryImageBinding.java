/*
 * Holds the image view of one category image layout, together with an int kind that is set at
 * construction.
 */
package app.core;

import android.widget.ImageView;

/**
 * View holder of view_category_image.xml (the image of CategoryImageView).
 */
public final class CategoryImageBinding {
    public final ImageView imageView;
    public final int kind;

    public CategoryImageBinding(ImageView imageView, int kind) {
        this.imageView = imageView;
        this.kind = kind;
    }
}
