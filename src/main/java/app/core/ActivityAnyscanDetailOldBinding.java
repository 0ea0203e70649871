/*
 * Binds the old detail screen's scrolling content to typed fields. inflate() creates the view tree
 * from content_scanner_old and hands it to bind(), which looks up each required child by id and
 * builds the binding in one constructor call. The nested error layout gets its own binding from
 * LayoutErrorStateOldBinding.bind. The root is cast to NestedScrollView, so a root of any other
 * type fails with a ClassCastException. The first child that is not found ends the lookups with a
 * NullPointerException.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import all.qrcodescanner.barcode.qrcode.scanner.databinding.LayoutErrorStateOldBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.ChipGroup;
import qr.barcode.scanner.anyscan.autolayout.widget.AutoLayout;

/**
 * View binding for res/layout/content_scanner_old.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 * The old detail screen's scrolling content (include content_scanner of activity_scanner).
 * nestedScrollView is the root itself; errorState is the name other code reads for error.
 */
public final class ActivityAnyscanDetailOldBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoLayout autoLayout;
  @NonNull
  public final ChipGroup categoryGroup;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LayoutErrorStateOldBinding error;
  @NonNull
  public final ImageView like;
  @NonNull
  public final TextView name;
  @NonNull
  public final NestedScrollView nestedScrollView;
  @NonNull
  public final LottieAnimationView progress;
  @NonNull
  public final LayoutErrorStateOldBinding errorState;

  /**
   * nestedScrollView receives the same object as rootView, and errorState is set from error, so
   * each pair refers to one view or binding.
   */
  private ActivityAnyscanDetailOldBinding(@NonNull NestedScrollView rootView, @NonNull AutoLayout autoLayout, @NonNull ChipGroup categoryGroup, @NonNull LinearLayout contentLayout, @NonNull LayoutErrorStateOldBinding error, @NonNull ImageView like, @NonNull TextView name, @NonNull NestedScrollView nestedScrollView, @NonNull LottieAnimationView progress) {
    this.rootView = rootView;
    this.autoLayout = autoLayout;
    this.categoryGroup = categoryGroup;
    this.contentLayout = contentLayout;
    this.error = error;
    this.like = like;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.errorState = error;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnyscanDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnyscanDetailOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout's own root
    // rather than parent. If attachToParent is set, the root is added to parent afterwards, and
    // bind() still receives the root.
    View root = inflater.inflate(R.layout.content_scanner_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnyscanDetailOldBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // A break leaves this labeled block at the first missing view and skips the return, while id
    // still holds that view's id. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.auto_layout;
      AutoLayout autoLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLayout == null) {
        break missingId;
      }
      id = R.id.category_group;
      ChipGroup categoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryGroup == null) {
        break missingId;
      }
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.error;
      // The error include is found as a plain View and bound separately.
      // LayoutErrorStateOldBinding.bind therefore checks that include's own children before like
      // and name are looked up.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorStateOldBinding error = LayoutErrorStateOldBinding.bind(errorView);
      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      // The scroll view needs no lookup because it is the root that was passed in.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;
      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      return new ActivityAnyscanDetailOldBinding((NestedScrollView) rootView, autoLayout, categoryGroup, contentLayout, error, like, name, nestedScrollView, progress);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
