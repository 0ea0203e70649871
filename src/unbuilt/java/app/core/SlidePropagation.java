/*
 * Computes the start delay for a slide transition from how far each view sits from the edge it
 * slides toward, so views nearer that edge start earlier relative to the others. Android Gravity
 * values select the edge, and START or END are resolved to LEFT or RIGHT from the layout
 * direction.
 */
package app.core;

import android.view.ViewGroup;

import androidx.transition.Transition;

public final class SlidePropagation extends VisibilityPropagation
{
  /**
   * Edge the slide moves toward, as an Android Gravity value; a value other than START, END, LEFT,
   * RIGHT, TOP or BOTTOM gives a distance of 0 and therefore no delay.
   */
  public int gravity;

  @Override
  public final long getStartDelay(ViewGroup view, Transition slide, TransitionValues startValues,
      TransitionValues endValues)
  {
    TransitionValues positionValues = startValues;
    // With neither start nor end values there is nothing to position, so no delay.
    if (startValues == null && endValues == null)
    {
      return 0L;
    }
    slide.getClass();
    int direction;
    if (endValues != null)
    {
      Integer visibilityValue;
      int visibility;
      if (startValues != null
          && (visibilityValue = (Integer) startValues.values.get("android:visibilityPropagation:visibility")) != null)
      {
        visibility = visibilityValue;
      }
      else
      {
        // A missing start visibility counts as 8 (View.GONE), so a view with no start values is
        // treated as appearing.
        visibility = 8;
      }
      // An appearing view (start not VISIBLE) is positioned from its end values with a positive
      // direction; a view that stays visible or disappears uses its start values with direction
      // -1.
      if (visibility != 0)
      {
        positionValues = endValues;
        direction = 1;
      }
      else
      {
        direction = -1;
      }
    }
    else
    {
      direction = -1;
    }

    // Index 0 reads the child's x and index 1 its y from the chosen values; they are compared
    // below with the center of the scene root's on-screen bounds.
    int viewCenterX = VisibilityPropagation.getViewCoordinate(positionValues, 0);
    int viewCenterY = VisibilityPropagation.getViewCoordinate(positionValues, 1);
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    int screenX = location[0];
    int left = Math.round(view.getTranslationX()) + screenX;
    int screenY = location[1];
    int top = Math.round(view.getTranslationY()) + screenY;
    int right = view.getWidth() + left;
    int bottom = view.getHeight() + top;
    int centerX = (left + right) / 2;
    int centerY = (top + bottom) / 2;

    int side = this.gravity;
    // Layout direction 1 is right-to-left, so START becomes RIGHT there and LEFT otherwise; END is
    // the mirror case.
    if (side == 8388611)
    {
      if (view.getLayoutDirection() == 1)
      {
        side = 5;
      } else
      {
        side = 3;
      }
    } else if (side == 8388613)
    {
      if (view.getLayoutDirection() != 1)
      {
        side = 5;
      } else
      {
        side = 3;
      }
    }

    // Distance from the child's point to the target edge plus its offset from the center line
    // across it; for LEFT with bounds 0 to 1000, x 200 and y on the center line, distance is 1000
    // - 200 = 800.
    float distance = side != 3
        ? side != 5 ? side != 48 ? side != 80 ? 0 : viewCenterY - top + Math.abs(centerX - viewCenterX)
        : Math.abs(centerX - viewCenterX) + (bottom - viewCenterY)
        : Math.abs(centerY - viewCenterY) + (viewCenterX - left) : Math.abs(centerY - viewCenterY) + (right - viewCenterX);

    int gravity = this.gravity;
    // Horizontal gravities divide by the root's width and vertical ones by its height; the test
    // uses the raw gravity, so START and END count as horizontal too.
    float fraction = distance / (gravity != 3 && gravity != 5 && gravity != 8388611 && gravity != 8388613
        ? view.getHeight() : view.getWidth());
    long duration = slide.c;
    // A negative duration falls back to 300 ms; continuing the example, 300 * 1 / 3 * 0.8 gives a
    // delay of 80, or -80 for direction -1.
    return Math.round((duration < 0L ? 300L : duration) * direction / 3.0F * fraction);
  }

}
