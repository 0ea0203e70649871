/*
 * Builds and shows a menu popup for an anchor view, creating the popup on first use. The popup
 * kind depends on the smallest real screen side, and the helper's presenter callback, icon flag
 * and gravity are copied into the popup when it is created. onDismiss drops the popup, so the next
 * getPopup builds a fresh one with current settings. showPopup can place it at given offsets
 * before showing it.
 */
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.R$dimen;
import androidx.appcompat.view.menu.MenuBuilder;

public class MenuPopupHelper {
  public boolean forceShowIcon;
  public PresenterCallback presenterCallback;
  public MenuPopupBase popup;
  public PopupWindow.OnDismissListener dismissListener;
  /**
   * 8388611 is Gravity.START, so the popup aligns to the anchor's start edge unless changed.
   */
  public int gravity = 8388611;
  /**
   * Passed as the dismiss listener of each popup that getPopup builds.
   */
  public final PopupDismissRelay internalDismissListener = new PopupDismissRelay(this);
  public final Context context;
  public final MenuBuilder menu;
  public View anchorView;
  public final boolean overflowOnly;
  public final int popupStyle;

  public MenuPopupHelper(
      Context context,
      MenuBuilder menuBuilder,
      View anchorView,
      boolean z,
      int n,
      int n2) {
    this.context = context;
    this.menu = menuBuilder;
    this.anchorView = anchorView;
    this.overflowOnly = z;
    this.popupStyle = n;
  }

  /**
   * Settings changed after the popup exists reach it only once it is rebuilt after a dismissal.
   */
  public final MenuPopupBase getPopup() {
    if (this.popup == null) {
      Context context = this.context;
      Display defaultDisplay = ((WindowManager) context.getSystemService("window"))
          .getDefaultDisplay();
      Point point = new Point();
      defaultDisplay.getRealSize(point);
      MenuPopupBase newPopup;
      // Wide enough screens get the cascading variant.
      if (Math.min(point.x, point.y)
          >= context.getResources()
              .getDimensionPixelSize(R$dimen.abc_cascading_menus_min_smallest_width)) {
        newPopup = new CascadingPopup(
            context, this.anchorView, this.popupStyle, this.overflowOnly);
      } else {
        newPopup = new StandardPopup(
            this.context, this.menu, this.anchorView, this.popupStyle, this.overflowOnly);
      }
      newPopup.addMenu(this.menu);
      newPopup.setDismissListener(this.internalDismissListener);
      newPopup.setAnchor(this.anchorView);
      newPopup.setPresenterCallback(this.presenterCallback);
      newPopup.setForceShowIcon(this.forceShowIcon);
      newPopup.setGravity(this.gravity);
      this.popup = newPopup;
    }
    return this.popup;
  }

  public final boolean isShowing() {
    ShowingState state = this.popup;
    return state != null && state.isShowing();
  }

  public void onDismiss() {
    // Clearing the popup is what lets getPopup rebuild it later; the external listener is told
    // afterwards.
    this.popup = null;
    PopupWindow.OnDismissListener listener = this.dismissListener;
    if (listener != null) {
      listener.onDismiss();
    }
  }

  public final void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
    MenuPopupBase currentPopup = this.getPopup();
    currentPopup.setShowTitle(showTitle);
    if (useOffsets) {
      // Masking with 7 keeps the horizontal bits once START/END are resolved against layout
      // direction; 5 is Gravity.RIGHT, where x moves left by the anchor width.
      int horizontalGravity = Gravity.getAbsoluteGravity(this.gravity,
          this.anchorView.getLayoutDirection()) & 7;
      if (horizontalGravity == 5) {
        x -= this.anchorView.getWidth();
      }
      currentPopup.setHorizontalOffset(x);
      currentPopup.setVerticalOffset(y);
      // Half of 48 dp in pixels; at density 2.0 this is 48 px, giving a 96 px square epicenter
      // centred on (x, y).
      int halfSize = (int) (this.context.getResources().getDisplayMetrics().density * 48.0f / 2.0f);
      currentPopup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
    }
    currentPopup.show();
  }
}
