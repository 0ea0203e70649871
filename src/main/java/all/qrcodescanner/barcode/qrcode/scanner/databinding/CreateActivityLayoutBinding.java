/*
 * Inflates the create_activity_layout layout, or wraps an existing one, and exposes its
 * LinearLayout root, the createBtn TextView and a LinearLayout container. Both inflate overloads
 * end in bind. bind searches for create_btn first, then create_content_layout. The first id not
 * found stops the search and is named in a NullPointerException.
 */
package all.qrcodescanner.barcode.qrcode.scanner.databinding;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for res/layout/create_activity_layout.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class CreateActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView; the generic lookup is cast on assignment in bind, so a view of another
   * class under create_btn throws ClassCastException.
   */
  @NonNull
  public final TextView createBtn;
  /**
   * A LinearLayout found by id, separate from rootView, which bind takes directly from its
   * argument.
   */
  @NonNull
  public final LinearLayout createContentLayout;

  private CreateActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView createBtn, @NonNull LinearLayout createContentLayout) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.createContentLayout = createContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only uses parent for layout parameters here; with attachToParent true, addView
    // attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.create_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateActivityLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // For example, if create_btn exists but create_content_layout does not, the second break
    // leaves id at R.id.create_content_layout and the message names that one.
    missingId: {
      id = R.id.create_btn;
      TextView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }
      id = R.id.create_content_layout;
      LinearLayout createContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (createContentLayout == null) {
        break missingId;
      }
      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new CreateActivityLayoutBinding((LinearLayout) rootView, createBtn, createContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
