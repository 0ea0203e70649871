/*
 * Binds the activity_main layout, exposing a LinearLayout bannerContainer, a FrameLayout
 * mainContainer and a NavigationBarView under a LinearLayout root. inflate creates the tree from
 * R.layout.activity_main and passes its root to bind. bind finds the three views in order and
 * returns the binding only when all exist. Otherwise it throws with the missing id's resource
 * name.
 */
package all.qrcodescanner.barcode.qrcode.scanner.databinding;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import qr.barcode.scanner.widgets.NavigationBarView;

/**
 * View binding for res/layout/activity_main.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;
  @NonNull
  public final FrameLayout mainContainer;
  @NonNull
  public final NavigationBarView navigationBar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private MainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerContainer, @NonNull FrameLayout mainContainer, @NonNull NavigationBarView navigationBar) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.mainContainer = mainContainer;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the view stays detached and the caller must add getRoot()
    // itself or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's LinearLayout root, which
    // bind casts; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // Each id is stored before its lookup, so the exception names the view that failed.
    // bannerContainer is checked first, then mainContainer, then navigationBar.
    missingId: {
      id = R.id.bannerContainer;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }
      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      id = R.id.navigationBar;
      // NavigationBarView is taken as declared; a view under this id of another class throws
      // ClassCastException on assignment.
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      // Casting the root to LinearLayout fails with ClassCastException if bind is handed a root of
      // another type.
      return new MainBinding((LinearLayout) rootView, bannerContainer, mainContainer, navigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
