/*
 * Binds the layout_error_state_old layout, exposing containerLayout, a retryButton TextView and
 * container, which refers to the same LinearLayout as containerLayout. It matches
 * LayoutErrorStateBinding except that the button is found by R.id.retry_button and exposed as
 * retryButton. Code written against one binding's button field therefore does not compile against
 * the other. bind throws rather than return a binding with a missing view.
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
 * View binding for res/layout/layout_error_state_old.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 * container is the name another part of the code reads for containerLayout.
 */
public final class LayoutErrorStateOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final TextView retryButton;
  @NonNull
  public final LinearLayout container;

  private LayoutErrorStateOldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.retryButton = retryButton;
    // Assigning containerLayout again, rather than looking it up, makes container and
    // containerLayout always the same instance.
    this.container = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorStateOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorStateOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true, so the returned
    // root is the layout's own LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.layout_error_state_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorStateOldBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      // This id differs from the retry id the other error-state binding uses, so each binding only
      // fits its own layout; given the other layout, bind fails here.
      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      return new LayoutErrorStateOldBinding((LinearLayout) rootView, containerLayout, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only when the labelled block was left by a break, so id always holds
    // the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
