/*
 * Builds and updates the layered background of a MaterialButton. updateBackground assembles a
 * RippleDrawable whose content is an inset LayerDrawable: a surface stroke layer under a tinted,
 * stroked background layer, plus a separate mask drawable. It installs this as the button's
 * internal background. getLayer walks back through that structure, so updateShapeAppearance and
 * updateStrokeColors can change the existing layers in place; before updateBackground has run,
 * they find nothing and do nothing. The public fields are the inputs and are read when each method
 * runs, so set them before calling.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.R$attr;
import com.google.android.material.button.MaterialButton;

public final class MaterialButtonHelper {

    public final MaterialButton materialButton;

    /**
     * This is the base shape of every drawable built here; shapeAppearance and shapeOverlay, when
     * set, are applied on top of it.
     */
    public ShapeModel shapeModel;

    /**
     * These insets surround the layered drawable. updatePadding keeps the top and bottom values in
     * step with the button padding.
     */
    public int insetBottom;
    public int insetTop;
    public int insetStart;
    public int insetEnd;

    public int unusedSize;
    public int strokeWidth;
    /**
     * Applied to the background layer after each rebuild.
     */
    public int rippleAlpha;

    public ColorStateList strokeColor;

    public ShapeAppearanceModel shapeAppearance;

    public ColorStateList tintList;

    public PorterDuff.Mode tintMode;

    public ColorStateList rippleColor;

    /**
     * Recreated by every updateBackground call.
     */
    public MaterialShapeDrawable maskDrawable;

    /**
     * The installed background. It stays null until updateBackground runs and is the starting
     * point for getLayer.
     */
    public RippleDrawable rippleDrawable;

    public MultiCallback shapeListener;
    public SpringSimulation shapeOverlay;
    /**
     * When true, the surface layer's stroke uses the theme's colorSurface; otherwise it uses color
     * 0.
     */
    public boolean useSurfaceColor = false;

    /**
     * When true, updatePadding does not rebuild the background.
     */
    public boolean hasBackground = false;

    public boolean strokeSet;

    public boolean checkable = false;

    public boolean autoPadding = true;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeModel shapeModel) {
        this.materialButton = materialButton;
        this.shapeModel = shapeModel;
    }

    /**
     * Takes layer 0 of the ripple, which is the InsetDrawable, unwraps it to the LayerDrawable,
     * and picks index 0 for the surface layer or 1 for the background layer. It returns null when
     * no ripple exists yet. The casts expect exactly the structure built by updateBackground.
     */
    public MaterialShapeDrawable getLayer(boolean surface) {
        LayerDrawable layers = rippleDrawable;
        if (layers == null || layers.getNumberOfLayers() <= 0) {
            return null;
        }
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(surface ? 0 : 1);
    }

    /**
     * Shifts the padding by however much the insets change, so content keeps its place relative to
     * the drawn background. For example, an old top inset of 6 and a new one of 10 turn a top
     * padding of 8 into 12. Start and end padding are left as they are.
     */
    public void updatePadding(int newInsetTop, int newInsetBottom) {
        MaterialButton materialButton = this.materialButton;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        if (!this.hasBackground) {
            // The rebuild happens first so the new insets reach the InsetDrawable.
            updateBackground();
        }
        materialButton.setPaddingRelative(paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd, paddingBottom + newInsetBottom - oldInsetBottom);
    }

    public void updateBackground() {
        // The background layer gets the tint, the optional tint mode and the stroke; it also
        // shares the callback and elevation overlay set up from the button's context.
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(shapeModel);
        ShapeAppearanceModel shapeAppearanceModel = shapeAppearance;
        if (shapeAppearanceModel != null) {
            backgroundDrawable.setShapeAppearance(shapeAppearanceModel);
        }
        SpringSimulation shapeOverlaySpring = shapeOverlay;
        if (shapeOverlaySpring != null) {
            backgroundDrawable.setShapeOverlay(shapeOverlaySpring);
        }
        MultiCallback multiCallback = shapeListener;
        if (multiCallback != null) {
            backgroundDrawable.callback = multiCallback;
        }
        MaterialButton materialButton = this.materialButton;
        backgroundDrawable.initializeElevationOverlay(materialButton.getContext());
        backgroundDrawable.setTintList(tintList);
        PorterDuff.Mode mode = tintMode;
        if (mode != null) {
            backgroundDrawable.setTintMode(mode);
        }
        float f = strokeWidth;
        ColorStateList colorStateList2 = strokeColor;
        backgroundDrawable.setStrokeWidth(f);
        backgroundDrawable.setStrokeColor(colorStateList2);
        // The surface layer uses the same shape with tint 0 and draws only a stroke of the same
        // width, in colorSurface or color 0.
        MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(shapeModel);
        ShapeAppearanceModel shapeAppearanceModel2 = shapeAppearance;
        if (shapeAppearanceModel2 != null) {
            surfaceDrawable.setShapeAppearance(shapeAppearanceModel2);
        }
        SpringSimulation shapeOverlaySpring2 = shapeOverlay;
        if (shapeOverlaySpring2 != null) {
            surfaceDrawable.setShapeOverlay(shapeOverlaySpring2);
        }
        surfaceDrawable.setTint(0);
        float f3 = strokeWidth;
        int colorSurface = useSurfaceColor ? MaterialColors.getColor(R$attr.colorSurface, materialButton) : 0;
        surfaceDrawable.setStrokeWidth(f3);
        surfaceDrawable.setStrokeColor(ColorStateList.valueOf(colorSurface));
        // The mask shares the same shape, so the ripple is clipped to the button outline.
        MaterialShapeDrawable mask = this.maskDrawable = new MaterialShapeDrawable(shapeModel);
        ShapeAppearanceModel shapeAppearanceModel3 = shapeAppearance;
        if (shapeAppearanceModel3 != null) {
            mask.setShapeAppearance(shapeAppearanceModel3);
        }
        SpringSimulation shapeOverlaySpring3 = shapeOverlay;
        if (shapeOverlaySpring3 != null) {
            this.maskDrawable.setShapeOverlay(shapeOverlaySpring3);
        }
        this.maskDrawable.setTint(-1);
        ColorStateList sanitizeDontCache = RippleUtils.sanitizeDontCache(rippleColor);
        // The order matters: getLayer reads index 0 as the surface layer and index 1 as the
        // background layer, which is drawn over it.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable});
        int left = this.insetStart;
        int top = this.insetTop;
        int right = this.insetEnd;
        int bottom = this.insetBottom;
        // The insets are applied here, around both layers at once.
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
        MaterialShapeDrawable maskLayer = this.maskDrawable;
        this.rippleDrawable = new RippleDrawable(sanitizeDontCache, insetDrawable, maskLayer);
        materialButton.setInternalBackground(this.rippleDrawable);
        // A fresh drawable starts without the button's state, so the ripple alpha and current
        // drawable state are copied onto the new background layer.
        MaterialShapeDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setRippleAlpha(rippleAlpha);
            layer.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Applies shapeAppearance to both layers when it is set, otherwise falls back to shapeModel,
     * and adds the overlay when one exists. The same treatment then goes to a layer found in the
     * ripple.
     */
    public void updateShapeAppearance() {
        MaterialShapeDrawable layer = getLayer(false);
        MaterialShapeDrawable layer2 = getLayer(true);
        if (layer != null) {
            ShapeAppearanceModel shapeAppearanceModel = shapeAppearance;
            if (shapeAppearanceModel != null) {
                layer.setShapeAppearance(shapeAppearanceModel);
            } else {
                layer.setShapeAppearanceModel(this.shapeModel);
            }
            SpringSimulation shapeOverlaySpring = shapeOverlay;
            if (shapeOverlaySpring != null) {
                layer.setShapeOverlay(shapeOverlaySpring);
            }
        }
        if (layer2 != null) {
            ShapeAppearanceModel shapeAppearanceModel2 = shapeAppearance;
            if (shapeAppearanceModel2 != null) {
                layer2.setShapeAppearance(shapeAppearanceModel2);
            } else {
                layer2.setShapeAppearanceModel(this.shapeModel);
            }
            SpringSimulation shapeOverlaySpring2 = shapeOverlay;
            if (shapeOverlaySpring2 != null) {
                layer2.setShapeOverlay(shapeOverlaySpring2);
            }
        }
        Shapeable shapeable = null;
        LayerDrawable layers = rippleDrawable;
        // A RippleDrawable built with content and a mask has two layers, so index 1 is the mask
        // from updateBackground. When a third layer is present, it is used instead.
        if (layers != null && layers.getNumberOfLayers() > 1) {
            if (rippleDrawable.getNumberOfLayers() > 2) {
                shapeable = (Shapeable) rippleDrawable.getDrawable(2);
            } else {
                shapeable = (Shapeable) rippleDrawable.getDrawable(1);
            }
        }
        if (shapeable != null) {
            // shapeModel is set first; shapeAppearance and the overlay then override it when
            // present.
            shapeable.setShapeAppearanceModel(shapeModel);
            if (shapeable instanceof MaterialShapeDrawable) {
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) shapeable;
                ShapeAppearanceModel shapeAppearanceModel3 = shapeAppearance;
                if (shapeAppearanceModel3 != null) {
                    materialShapeDrawable.setShapeAppearance(shapeAppearanceModel3);
                }
                SpringSimulation shapeOverlaySpring3 = shapeOverlay;
                if (shapeOverlaySpring3 != null) {
                    materialShapeDrawable.setShapeOverlay(shapeOverlaySpring3);
                }
            }
        }
    }

    /**
     * Reapplies the stroke width and colors to the existing layers without rebuilding them. The
     * surface layer is updated only when the background layer also exists.
     */
    public void updateStrokeColors() {
        MaterialShapeDrawable layer = getLayer(false);
        MaterialShapeDrawable layer2 = getLayer(true);
        if (layer != null) {
            float f = strokeWidth;
            ColorStateList colorStateList = strokeColor;
            layer.setStrokeWidth(f);
            layer.setStrokeColor(colorStateList);
            if (layer2 != null) {
                float f2 = strokeWidth;
                int colorSurface = 0;
                if (useSurfaceColor) {
                    colorSurface = MaterialColors.getColor(R$attr.colorSurface, materialButton);
                }
                layer2.setStrokeWidth(f2);
                layer2.setStrokeColor(ColorStateList.valueOf(colorSurface));
            }
        }
    }
}
