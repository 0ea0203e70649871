/*
 * Inflates the activity_welcome layout, or wraps an existing one; its FrameLayout root holds one
 * required ViewPager2. bind finds the pager by id and passes it to the constructor. The
 * constructor stores the same pager under two field names. If the pager is missing, bind throws a
 * NullPointerException naming the id.
 */
package all.qrcodescanner.barcode.qrcode.scanner.databinding;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding for res/layout/activity_welcome.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 * secondary is the name another part of the code reads for viewPager.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;
  /**
   * Always the same object as viewPager, set from the single constructor argument; both fields are
   * final, so a change made to the pager through one is seen through the other.
   */
  @NonNull
  public final ViewPager2 secondary;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.secondary = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is not allowed to attach; when attachToParent is true, addView does it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // With a single lookup the label still sends a miss to the shared error path after the block,
    // where id is R.id.viewPager.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ActivityWelcomeBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
