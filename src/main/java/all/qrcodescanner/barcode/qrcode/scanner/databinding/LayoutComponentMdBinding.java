/*
 * Inflates the layout_component_md layout, or wraps an existing one, and exposes its LinearLayout
 * root, an ImageView copy and a MarkdownView from the com.mukesh library. Both inflate overloads
 * end in bind. bind looks up copy, then markdown, and builds the binding only when both are found.
 * Otherwise it throws a NullPointerException naming the missing id.
 */
package all.qrcodescanner.barcode.qrcode.scanner.databinding;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mukesh.MarkdownView;

/**
 * View binding for res/layout/layout_component_md.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class LayoutComponentMdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView under R.id.copy; a view of another class there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView copy;
  /**
   * Must be the com.mukesh MarkdownView class or a subclass; the generic lookup result is cast on
   * assignment.
   */
  @NonNull
  public final MarkdownView markdown;

  private LayoutComponentMdBinding(@NonNull LinearLayout rootView, @NonNull ImageView copy, @NonNull MarkdownView markdown) {
    this.rootView = rootView;
    this.copy = copy;
    this.markdown = markdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComponentMdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComponentMdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only uses parent for layout parameters; when attachToParent is true, addView
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_component_md, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComponentMdBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // copy is searched before markdown, so if both are missing the message names R.id.copy.
    missingId: {
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }
      id = R.id.markdown;
      MarkdownView markdown = ViewBindings.findChildViewById(rootView, id);
      if (markdown == null) {
        break missingId;
      }
      // Both children were found; the root must be a LinearLayout.
      return new LayoutComponentMdBinding((LinearLayout) rootView, copy, markdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
