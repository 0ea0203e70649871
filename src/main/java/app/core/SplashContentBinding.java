/*
 * Binds the splash content layout to typed fields. `inflate` builds the view tree from
 * R.layout.splash_content, adds it to a parent when asked, and hands the root to `bind`. `bind`
 * looks up every required child by id and either builds the binding or throws. Because only `bind`
 * calls the constructor, a binding exists only when all eight views were found. `getRoot` returns
 * the same LinearLayout that `bind` received.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import qr.barcode.scanner.widgets.SplashProgressView;

/**
 * View binding for res/layout/splash_content.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 * The splash screen's content block (include content of activity_splash).
 */
public final class SplashContentBinding implements ViewBinding {
  /**
   * The view passed to `bind`, cast to LinearLayout; `getRoot` hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionContainer;
  @NonNull
  public final LottieAnimationView firstAnimation;
  @NonNull
  public final LinearLayout firstItem;
  @NonNull
  public final LottieAnimationView firstTitle;
  @NonNull
  public final SplashProgressView progressView;
  @NonNull
  public final LottieAnimationView secondAnimation;
  @NonNull
  public final LinearLayout secondItem;
  @NonNull
  public final LottieAnimationView secondTitle;

  /**
   * Private, so `bind` is the only way to get an instance, and it passes a non-null value for
   * every field.
   */
  private SplashContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionContainer, @NonNull LottieAnimationView firstAnimation, @NonNull LinearLayout firstItem, @NonNull LottieAnimationView firstTitle, @NonNull SplashProgressView progressView, @NonNull LottieAnimationView secondAnimation, @NonNull LinearLayout secondItem, @NonNull LottieAnimationView secondTitle) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.firstAnimation = firstAnimation;
    this.firstItem = firstItem;
    this.firstTitle = firstTitle;
    this.progressView = progressView;
    this.secondAnimation = secondAnimation;
    this.secondItem = secondItem;
    this.secondTitle = secondTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is not attached anywhere, and the caller adds it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false, because with true `inflate` would return the parent
    // rather than the layout's own root, and `bind` needs that root (it is cast to LinearLayout).
    // Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.splash_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // Every failed lookup breaks out of this block with `id` still holding the id that was being
    // looked up; a full success returns from inside. So the code after the block runs only when a
    // view is missing. For example, if firstItem is absent, the first two lookups succeed, `id` is
    // R.id.firstItem, and the exception names that resource. The order of the lookups decides
    // which id is reported when several are missing.
    missingId: {
      id = R.id.actionContainer;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }
      id = R.id.firstAnimation;
      LottieAnimationView firstAnimation = ViewBindings.findChildViewById(rootView, id);
      if (firstAnimation == null) {
        break missingId;
      }
      id = R.id.firstItem;
      LinearLayout firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      id = R.id.firstTitle;
      LottieAnimationView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }
      id = R.id.progressView;
      SplashProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.secondAnimation;
      LottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimation == null) {
        break missingId;
      }
      id = R.id.secondItem;
      LinearLayout secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      id = R.id.secondTitle;
      LottieAnimationView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }
      // The cast requires the view given to `bind` to be a LinearLayout; any other root throws
      // ClassCastException.
      return new SplashContentBinding((LinearLayout) rootView, actionContainer, firstAnimation, firstItem, firstTitle, progressView, secondAnimation, secondItem, secondTitle);
    }
    // getResourceName gives the full resource name (package, type and entry), so the message
    // identifies the view unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
