/*
 * Reads the PropertySet styleable attributes from a layout's attribute set into public fields for
 * alpha, visibility, visibility mode and motion progress.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.R$styleable;

public final class PropertySetAttrs {
    public boolean parsed;

    public float alpha;
    public float motionProgress;
    public int visibility;
    public int visibilityMode;

    public final void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R$styleable.PropertySet);
        this.parsed = true;
        // Only attributes actually set are visited, and each read falls back to the field's
        // current value, so unset attributes keep whatever the fields held before.
        int indexCount = typedArray.getIndexCount();
        for (int i3 = 0; i3 < indexCount; i3++) {
            int index = typedArray.getIndex(i3);
            if (index == R$styleable.PropertySet_android_alpha) {
                this.alpha = typedArray.getFloat(index, this.alpha);
            } else if (index == R$styleable.PropertySet_android_visibility) {
                int visibilityIndex = typedArray.getInt(index, this.visibility);
                this.visibility = visibilityIndex;
                // The raw enum value is used as an index into a lookup table and is replaced by
                // the entry found there.
                this.visibility = androidx.constraintlayout.widget.d.h[visibilityIndex];
            } else if (index == R$styleable.PropertySet_visibilityMode) {
                this.visibilityMode = typedArray.getInt(index, this.visibilityMode);
            } else if (index == R$styleable.PropertySet_motionProgress) {
                this.motionProgress = typedArray.getFloat(index, this.motionProgress);
            }
        }
        // A TypedArray must be recycled after use so the framework can reuse it.
        typedArray.recycle();
    }
}
