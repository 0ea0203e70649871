/*
 * Inflates the layout_component_ad layout, or wraps an existing one, and keeps only its
 * LinearLayout root, with no child lookups. Both inflate overloads end in bind. bind rejects a
 * null view and casts the root.
 */
package all.qrcodescanner.barcode.qrcode.scanner.databinding;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for res/layout/layout_component_ad.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class LayoutComponentAdBinding implements ViewBinding {
  /**
   * The only view held; getRoot returns it, and callers reach any children through it.
   */
  @NonNull
  private final LinearLayout rootView;


  private LayoutComponentAdBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComponentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComponentAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false lets parent supply layout parameters; with attachToParent true, addView
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_component_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComponentAdBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation. Without this check the cast below would accept null and the
    // binding would hold a null root. With it, a null view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-LinearLayout root throws ClassCastException here.
    return new LayoutComponentAdBinding((LinearLayout) rootView);
  }
}
