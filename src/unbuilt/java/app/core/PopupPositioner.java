/*
 * Declares how a popup's position, returned as a long, is computed from the anchor bounds, window
 * size, layout direction and content size.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface PopupPositioner {
  long calculatePosition(
      IntRect anchorBounds,
      long windowSize,
      LayoutDirection layoutDirection,
      long popupContentSize);
}
