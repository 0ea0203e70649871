/*
 * Inflates the create_fragment_layout layout, or wraps an existing one, and exposes its
 * LinearLayout root, two RecyclerViews and a Toolbar. Both inflate overloads end in bind. bind
 * looks up ext_icon_list, then main_icon_list, then toolbar. It builds the binding only if all
 * three are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package all.qrcodescanner.barcode.qrcode.scanner.databinding;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for res/layout/create_fragment_layout.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class CreateFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * extIconList and mainIconList are separate RecyclerViews with different ids; bind requires
   * both.
   */
  @NonNull
  public final RecyclerView extIconList;
  @NonNull
  public final RecyclerView mainIconList;
  /**
   * The androidx.appcompat Toolbar class; a platform android.widget.Toolbar under R.id.toolbar
   * would not match, and the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private CreateFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView extIconList, @NonNull RecyclerView mainIconList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.extIconList = extIconList;
    this.mainIconList = mainIconList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false lets parent supply layout parameters without attaching; the optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.create_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateFragmentLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // id is overwritten before each of the three searches, so after a break it is the id that
    // failed, for example R.id.main_icon_list when only the first list was found.
    missingId: {
      id = R.id.ext_icon_list;
      RecyclerView extIconList = ViewBindings.findChildViewById(rootView, id);
      if (extIconList == null) {
        break missingId;
      }
      id = R.id.main_icon_list;
      RecyclerView mainIconList = ViewBindings.findChildViewById(rootView, id);
      if (mainIconList == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // All three children were found; the root must be a LinearLayout for the cast to succeed.
      return new CreateFragmentLayoutBinding((LinearLayout) rootView, extIconList, mainIconList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
