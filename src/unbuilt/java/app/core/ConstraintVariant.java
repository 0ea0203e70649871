/*
 * Reads one Variant entry of a constraint layout XML description: optional width and height
 * bounds, plus a constraints resource that is inflated into a ConstraintSet when it names a
 * layout. matchesSize then tells whether a given size falls inside those bounds, treating each
 * unset bound as open.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.R$styleable;

public final class ConstraintVariant {
    public float heightLessThan;
    public float heightMoreThan;
    public float widthLessThan;
    public float widthMoreThan;
    public int constraintsId;
    public ConstraintSet constraintsLayout;

    public ConstraintVariant(Context context, XmlResourceParser xmlResourceParser) {
        // NaN marks a bound the XML did not give, and -1 marks an absent constraints resource.
        this.widthMoreThan = Float.NaN;
        this.heightMoreThan = Float.NaN;
        this.widthLessThan = Float.NaN;
        this.heightLessThan = Float.NaN;
        this.constraintsId = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), R$styleable.Variant);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R$styleable.Variant_constraints) {
                this.constraintsId = obtainStyledAttributes.getResourceId(index, this.constraintsId);
                int i2 = this.constraintsId;
                String resourceTypeName = context.getResources().getResourceTypeName(i2);
                context.getResources().getResourceName(i2);
                // Only a layout resource is inflated and cloned into a ConstraintSet; other
                // resource types leave constraintsLayout null.
                if ("layout".equals(resourceTypeName)) {
                    this.constraintsLayout = new ConstraintSet();
                    this.constraintsLayout.clone((ConstraintLayout) LayoutInflater.from(context).inflate(i2, null));
                }
            } else if (index == R$styleable.Variant_region_heightLessThan) {
                // getDimension returns pixels, so every bound is compared against pixel sizes.
                this.heightLessThan = obtainStyledAttributes.getDimension(index, this.heightLessThan);
            } else if (index == R$styleable.Variant_region_heightMoreThan) {
                this.heightMoreThan = obtainStyledAttributes.getDimension(index, this.heightMoreThan);
            } else if (index == R$styleable.Variant_region_widthLessThan) {
                this.widthLessThan = obtainStyledAttributes.getDimension(index, this.widthLessThan);
            } else if (index == R$styleable.Variant_region_widthMoreThan) {
                this.widthMoreThan = obtainStyledAttributes.getDimension(index, this.widthMoreThan);
            }
        }
        // The TypedArray must be recycled once all attributes are read.
        obtainStyledAttributes.recycle();
    }

    /**
     * Bounds are inclusive and all set bounds must pass: with widthMoreThan 600, width 600 passes
     * and 599 fails; with widthLessThan 1000, 1000 passes and 1001 fails.
     */
    public final boolean matchesSize(float width, float height) {
        float dimension;
        float dimension2;
        float dimension3;
        dimension = this.widthMoreThan;
        if (!Float.isNaN(dimension) && width < dimension) {
            return false;
        }
        dimension2 = this.heightMoreThan;
        if (!Float.isNaN(dimension2) && height < dimension2) {
            return false;
        }
        dimension3 = this.widthLessThan;
        if (!Float.isNaN(dimension3) && width > dimension3) {
            return false;
        }
        dimension3 = this.heightLessThan;
        return Float.isNaN(dimension3) || !(height > dimension3);
    }
}
