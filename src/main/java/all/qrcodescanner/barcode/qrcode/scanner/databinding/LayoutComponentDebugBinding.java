/*
 * Inflates the layout_component_debug layout, or wraps an existing one, and exposes its
 * LinearLayout root and two TextViews, debugInfo and errorMessage. Both inflate overloads end in
 * bind. bind looks up debug_info first, then error_message, and builds the binding only if both
 * exist. Otherwise it throws a NullPointerException naming the first id not found.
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
 * View binding for res/layout/layout_component_debug.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class LayoutComponentDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text fields are found by their own ids under the root and must be TextView or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView debugInfo;
  @NonNull
  public final TextView errorMessage;

  private LayoutComponentDebugBinding(@NonNull LinearLayout rootView, @NonNull TextView debugInfo, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.debugInfo = debugInfo;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComponentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComponentDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, addView does, and parent must not
    // be null.
    View root = inflater.inflate(R.layout.layout_component_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComponentDebugBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // For example, if debug_info is present and error_message is not, the second break leaves id
    // at R.id.error_message for the message.
    missingId: {
      id = R.id.debug_info;
      TextView debugInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugInfo == null) {
        break missingId;
      }
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // Both children were found; the root must be a LinearLayout.
      return new LayoutComponentDebugBinding((LinearLayout) rootView, debugInfo, errorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
