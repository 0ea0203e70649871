/*
 * Applies stored state to a Material view or to a drawable, with the behavior chosen by a type
 * fixed at construction. Types 0 and 1 act on a progress indicator, and the other types act on a
 * Material checkbox's tint. The target must be the view class that its type expects, or the casts
 * throw ClassCastException.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class ViewDelegate {
    public StateCallback callback;
    public final int type;
    public final View target;

    public ViewDelegate(int i, View view) {
        this.type = i;
        this.target = view;
    }

    public final void applyState(Drawable drawable) {
        int i = this.type;
        View view = this.target;
        switch (i) {
            case 0:
                BaseProgressIndicator baseProgressIndicator = (BaseProgressIndicator) view;
                // Type 0 turns off indeterminate mode, then calls setProgressCompat with two
                // values stored on the indicator; it does not use the drawable.
                baseProgressIndicator.setIndeterminate(false);
                baseProgressIndicator.setProgressCompat(baseProgressIndicator.b, baseProgressIndicator.c);
                break;
            case 1:
                BaseProgressIndicator baseProgressIndicator2 = (BaseProgressIndicator) view;
                // Type 1 applies the visibility stored in field h only when field g is false;
                // otherwise it does nothing.
                if (!baseProgressIndicator2.g) {
                    baseProgressIndicator2.setVisibility(baseProgressIndicator2.h);
                    break;
                }
                break;
            default:
                // Any type other than 0 and 1 sets the checkbox's tint list on the whole drawable,
                // and a null list leaves the drawable unchanged.
                ColorStateList colorStateList = ((MaterialCheckBox) view).o;
                if (colorStateList != null) {
                    drawable.setTintList(colorStateList);
                    break;
                }
                break;
        }
    }

    public void applyTintState(Drawable drawable) {
        // Only type 2 has an effect. It tints with the single color the list gives for the
        // checkbox's state array s, falling back to the list's default color, and a null list
        // changes nothing.
        switch (this.type) {
            case 2:
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) this.target;
                ColorStateList colorStateList = materialCheckBox.o;
                if (colorStateList != null) {
                    drawable.setTint(colorStateList.getColorForState(materialCheckBox.s, colorStateList.getDefaultColor()));
                    break;
                }
                break;
        }
    }

    /**
     * Does nothing for any type.
     */
    public final void applyPlaceholder(Drawable drawable) {
    }
}
