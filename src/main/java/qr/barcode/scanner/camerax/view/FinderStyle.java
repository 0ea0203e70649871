/*
 * Five finder frame styles; inserting a constant mid-list shifts the ordinal of every later one.
 */
package qr.barcode.scanner.camerax.view;

/**
 * Finder frame styles of CameraFinderView. The order matters: CameraFinderView.onDraw draws the
 * rounded outline for ordinal 0, corner brackets for 1 to 3 and nothing for 4.
 */
public enum FinderStyle {
    OUTLINE,
    CORNERS_ONLY,
    CORNERS_ONLY_LARGE,
    CORNER_HORIZONTAL,
    NONE
}
