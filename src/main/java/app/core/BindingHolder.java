/*
 * The holder only stores the two values given at construction, and both fields are final.
 */
package app.core;

/**
 * View holder of layout dialog_rock_promotion, built by RockPromotionDialog's inline bind code: it
 * keeps the tryRock button. kind names the layout of the merged holder (14).
 */
public final class BindingHolder {
    public final Object view;
    public final int kind;

    public BindingHolder(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
