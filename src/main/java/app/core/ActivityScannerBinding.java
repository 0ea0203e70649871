/*
 * Binds the old detail screen's outer layout. inflate() creates activity_scanner, and bind() looks
 * up the app bar, the toolbar, the header image, the gradient view and the included scrolling
 * content. The include is bound through ActivityAnyscanDetailOldBinding.bind, so a missing view
 * inside it fails there, with its own message, before the remaining lookups here run. A root that
 * is not a CoordinatorLayout fails the cast when the binding is built.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for res/layout/activity_scanner.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final ActivityAnyscanDetailOldBinding contentScanner;
  @NonNull
  public final ImageView image;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final View toolbarGradientBackground;

  private ActivityScannerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ActivityAnyscanDetailOldBinding contentScanner, @NonNull ImageView image, @NonNull Toolbar toolbar, @NonNull View toolbarGradientBackground) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentScanner = contentScanner;
    this.image = image;
    this.toolbar = toolbar;
    this.toolbarGradientBackground = toolbarGradientBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root and
    // not parent. attachToParent is honoured by adding that root to parent afterwards.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // Each failed lookup breaks out of the block with id still set, so the exception below names
    // the first view found missing. The return inside the block is the only way to leave without
    // throwing.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.content_scanner;
      // The view found under content_scanner is passed on as the included layout's root, which
      // ActivityAnyscanDetailOldBinding.bind casts to NestedScrollView.
      View contentScannerView = ViewBindings.findChildViewById(rootView, id);
      if (contentScannerView == null) {
        break missingId;
      }
      ActivityAnyscanDetailOldBinding contentScanner = ActivityAnyscanDetailOldBinding.bind(contentScannerView);
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbar_gradient_background;
      View toolbarGradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradientBackground == null) {
        break missingId;
      }
      return new ActivityScannerBinding((CoordinatorLayout) rootView, appBarLayout, contentScanner, image, toolbar, toolbarGradientBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
