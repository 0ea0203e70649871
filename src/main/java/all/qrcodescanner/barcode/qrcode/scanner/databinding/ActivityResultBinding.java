/*
 * Inflates the activity_result layout, or wraps a view already inflated from it, and exposes its
 * LinearLayout root and a nested binding for the included content_result view. Both inflate
 * overloads end in bind. bind finds the one required child, builds its binding through
 * ContentResultBinding.bind and stores it. If the child is missing, bind throws a
 * NullPointerException whose message names the resource id.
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
 * View binding for res/layout/activity_result.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class ActivityResultBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to LinearLayout, so a root of any
   * other class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built once in bind from the content_result view, so the nested layout's own required views are
   * checked when this binding is made.
   */
  @NonNull
  public final ContentResultBinding contentResult;

  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull ContentResultBinding contentResult) {
    this.rootView = rootView;
    this.contentResult = contentResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters
    // from parent without attaching it; attaching is left to addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found and the
    // code after the block can name it in the message.
    missingId: {
      id = R.id.content_result;
      View contentResultView = ViewBindings.findChildViewById(rootView, id);
      if (contentResultView == null) {
        break missingId;
      }
      ContentResultBinding contentResult = ContentResultBinding.bind(contentResultView);
      return new ActivityResultBinding((LinearLayout) rootView, contentResult);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
