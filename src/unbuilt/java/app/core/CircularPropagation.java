/*
 * Computes a transition start delay for a view, scaled by how far the view is from the center of
 * the scene root. Disappearing views are measured from their start values and get a negative
 * delay. Appearing views are measured from their end values and get a positive delay. The delay's
 * size is a third of the duration, times the distance divided by the root's diagonal.
 */
package app.core;

import android.view.ViewGroup;

import androidx.transition.Transition;

public final class CircularPropagation extends MathUtils5 {
    @Override
    public final long getStartDelay(ViewGroup viewGroup, Transition transition, TransitionSnapshot startValues, TransitionSnapshot endValues) {
        if (startValues == null && endValues == null) {
            return 0L;
        }
        int direction;
        if (endValues != null) {
            Integer visibility;
            int startVisibility;
            if (startValues != null && (visibility = (Integer) startValues.values.get("android:visibilityPropagation:visibility")) != null) {
                startVisibility = visibility;
            } else {
                // A missing start visibility is taken as 8, View.GONE, so the view counts as
                // appearing.
                startVisibility = 8;
            }
            // Appearing views are measured from their end position and delayed by distance
            if (startVisibility != 0) {
                startValues = endValues;
                direction = 1;
            } else {
                direction = -1;
            }
        } else {
            direction = -1;
        }
        int viewX = MathUtils5.getViewCoordinate(startValues, 0);
        int viewY = MathUtils5.getViewCoordinate(startValues, 1);
        transition.getClass();
        int[] location = new int[2];
        viewGroup.getLocationOnScreen(location);
        int left = location[0];
        float halfX = viewGroup.getWidth() / 2 + left;
        // The epicenter is the root's on-screen center plus its translation.
        int epicenterX = Math.round(viewGroup.getTranslationX() + halfX);
        int top = location[1];
        float halfY = viewGroup.getHeight() / 2 + top;
        int epicenterY = Math.round(viewGroup.getTranslationY() + halfY);
        float dx = (float) epicenterX - viewX;
        float dy = (float) epicenterY - viewY;
        float distance = (float) Math.sqrt(dy * dy + dx * dx);
        float width = viewGroup.getWidth();
        float height = viewGroup.getHeight();
        float spanX = width - 0.0f;
        float spanY = height - 0.0f;
        float fraction = distance / (float) Math.sqrt(spanY * spanY + spanX * spanX);
        long duration = transition.c;
        // A negative duration falls back to 300 ms. Example: an appearing view half a diagonal
        // away with duration 300 gets 300 × 1 / 3 × 0.5 = 50 ms.
        return Math.round((duration < 0L ? 300L : duration) * direction / 3.0f * fraction);
    }
}
