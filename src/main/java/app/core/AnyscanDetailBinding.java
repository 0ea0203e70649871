/*
 * Binds the detail screen's scrolling content. inflate builds the layout, and bind collects its
 * child views and turns the two included layouts into bindings of their own. bind checks each id
 * in order and stops at the first one it cannot find, naming it in a NullPointerException. The
 * root serves three roles at once: the binding's root, nestedScrollView, and the scroll view
 * handed to AnyscanContentBinding.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import all.qrcodescanner.barcode.qrcode.scanner.databinding.LayoutErrorStateBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import qr.barcode.scanner.anyscan.autolayout.widget.AutoLayout;

/**
 * View binding for res/layout/content_scanner.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 * The detail screen's scrolling content (include content_scanner of activity_scanner_new).
 * nestedScrollView is the root itself; errorView is the name other code reads for error.
 */
public final class AnyscanDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoLayout autoLayout;
  @NonNull
  public final AnyscanContentBinding content;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LayoutErrorStateBinding error;
  @NonNull
  public final NestedScrollView nestedScrollView;
  @NonNull
  public final LottieAnimationView progress;
  @NonNull
  public final LayoutErrorStateBinding errorView;

  private AnyscanDetailBinding(@NonNull NestedScrollView rootView, @NonNull AutoLayout autoLayout, @NonNull AnyscanContentBinding content, @NonNull LinearLayout contentLayout, @NonNull LayoutErrorStateBinding error, @NonNull NestedScrollView nestedScrollView, @NonNull LottieAnimationView progress) {
    this.rootView = rootView;
    this.autoLayout = autoLayout;
    this.content = content;
    this.contentLayout = contentLayout;
    this.error = error;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    // error and errorView hold the same binding object, so both names reach the same views.
    this.errorView = error;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnyscanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnyscanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation; when attachToParent is true, parent must not be
    // null or addView fails.
    View root = inflater.inflate(R.layout.content_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnyscanDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    missingId: {
      id = R.id.auto_layout;
      AutoLayout autoLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLayout == null) {
        break missingId;
      }
      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The info binding is built as soon as its container is found, so a missing id inside the
      // info block is reported even if content_layout, error or progress are also missing.
      AnyscanContentBinding content = AnyscanContentBinding.bind(contentView, (NestedScrollView) rootView);
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.error;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorStateBinding error = LayoutErrorStateBinding.bind(errorView);
      // The root is cast rather than looked up; a root that is not a NestedScrollView fails with
      // ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;
      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      return new AnyscanDetailBinding((NestedScrollView) rootView, autoLayout, content, contentLayout, error, nestedScrollView, progress);
    }
    // As in AnyscanContentBinding, the failing id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
