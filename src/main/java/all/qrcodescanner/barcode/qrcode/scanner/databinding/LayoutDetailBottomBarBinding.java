/*
 * Binds the detail bottom bar layout: an action TextView, a FrameLayout card, a favorite ImageView
 * and a Lottie loading animation, all under a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind checks the four ids in declared order and stops at the first one absent,
 * so the binding is never built half-filled. The fields are final and public, and callers hold
 * them for as long as they keep the binding.
 */
package all.qrcodescanner.barcode.qrcode.scanner.databinding;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for res/layout/layout_detail_bottom_bar.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class LayoutDetailBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionButton;
  @NonNull
  public final FrameLayout card;
  @NonNull
  public final ImageView favoriteButton;
  @NonNull
  public final LottieAnimationView loadingAnimation;

  private LayoutDetailBottomBarBinding(@NonNull LinearLayout rootView, @NonNull TextView actionButton, @NonNull FrameLayout card, @NonNull ImageView favoriteButton, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.card = card;
    this.favoriteButton = favoriteButton;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no parent to build layout params
    // from, and the view stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailBottomBarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // If the tree has a card but lacks action_button and loading_animation, bind stops at
    // action_button, the first in order, and the exception names only that id.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.favorite_button;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }
      id = R.id.loading_animation;
      // findChildViewById returns a generic type, so if the view with this id is of another class,
      // the assignment throws ClassCastException instead of yielding null.
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }
      // Reached only after all four lookups succeed. The root cast fails if the passed view is not
      // a LinearLayout.
      return new LayoutDetailBottomBarBinding((LinearLayout) rootView, actionButton, card, favoriteButton, loadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
