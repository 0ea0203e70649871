/*
 * Binds the new detail screen's layout, activity_scanner_new. bind() looks up the collapsing app
 * bar and its content, the toolbar, the header image and a ComposeView. It also finds two included
 * layouts, the bottom bar and the scanner content, and gives each its own binding. Lookups run in
 * a fixed order, and the first missing id ends them with a NullPointerException; an included
 * layout's bind() can throw first for a view inside it.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import all.qrcodescanner.barcode.qrcode.scanner.databinding.LayoutDetailBottomBarBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * View binding for res/layout/activity_scanner_new.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 * appBar and content are the names other parts of the code read for appBarLayout and
 * contentScanner.content.
 */
public final class ActivityScannerNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final ConstraintLayout appbarContent;
  @NonNull
  public final LayoutDetailBottomBarBinding bottomBar;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final ComposeView composeView;
  @NonNull
  public final AnyscanDetailBinding contentScanner;
  @NonNull
  public final ImageView image;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final View toolbarGradientBackground;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final AnyscanContentBinding content;

  /**
   * The constructor takes only the looked-up views and derives the two alias fields at the end, so
   * contentScanner must already be fully bound when it runs.
   */
  private ActivityScannerNewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout appbarContent, @NonNull LayoutDetailBottomBarBinding bottomBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ComposeView composeView, @NonNull AnyscanDetailBinding contentScanner, @NonNull ImageView image, @NonNull Toolbar toolbar, @NonNull View toolbarGradientBackground) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appbarContent = appbarContent;
    this.bottomBar = bottomBar;
    this.collapsingToolbar = collapsingToolbar;
    this.composeView = composeView;
    this.contentScanner = contentScanner;
    this.image = image;
    this.toolbar = toolbar;
    this.toolbarGradientBackground = toolbarGradientBackground;
    this.appBar = appBarLayout;
    this.content = contentScanner.content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root, not parent. If
    // attachToParent is set, that root is then added to parent.
    View root = inflater.inflate(R.layout.activity_scanner_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // A break out of this block skips the return and leaves id holding the last id looked up,
    // which is the missing one.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.appbar_content;
      ConstraintLayout appbarContent = ViewBindings.findChildViewById(rootView, id);
      if (appbarContent == null) {
        break missingId;
      }
      id = R.id.bottom_bar;
      // The bottom bar and content_scanner are includes. Their root views are found by the include
      // id and handed to the included layout's own binding, which checks the views inside.
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }
      LayoutDetailBottomBarBinding bottomBar = LayoutDetailBottomBarBinding.bind(bottomBarView);
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      id = R.id.content_scanner;
      View contentScannerView = ViewBindings.findChildViewById(rootView, id);
      if (contentScannerView == null) {
        break missingId;
      }
      // AnyscanDetailBinding.bind runs before image, toolbar and the gradient view are looked up,
      // so a problem inside the scanner content is reported ahead of any missing view after it.
      AnyscanDetailBinding contentScanner = AnyscanDetailBinding.bind(contentScannerView);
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
      // The root must be a CoordinatorLayout. Any other type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new ActivityScannerNewBinding((CoordinatorLayout) rootView, appBarLayout, appbarContent, bottomBar, collapsingToolbar, composeView, contentScanner, image, toolbar, toolbarGradientBackground);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
