/*
 * Forwards a touch point to a view's drawableHotspotChanged so its drawables can react to that
 * position.
 */
package app.core;

import android.view.View;

public abstract class HotspotHelper {
  public static void setHotspot(View view, float x, float y) {
    view.drawableHotspotChanged(x, y);
  }
}
