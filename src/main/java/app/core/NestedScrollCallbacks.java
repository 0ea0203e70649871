/*
 * Declares five nested-scroll callbacks, each taking an int type; only onStartNestedScroll returns
 * a value, a boolean, and onNestedPreScroll passes a consumed array alongside the dx and dy
 * deltas.
 */
package app.core;

import android.view.View;

public interface NestedScrollCallbacks {
  void onStopNestedScroll(int type, View target);

  void onNestedScroll(View target, int consumedX, int consumedY, int unconsumedX, int unconsumedY, int type);

  boolean onStartNestedScroll(View child, View target, int axes, int type);

  void onNestedScrollAccepted(View child, View target, int axes, int type);

  void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
