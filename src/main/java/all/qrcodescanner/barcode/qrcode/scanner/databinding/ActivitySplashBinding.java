/*
 * Inflates the activity_splash layout, or wraps an existing one, and exposes its ConstraintLayout
 * root, a Group, a SplashLogoView and two nested bindings for the welcome animation and the
 * content block. Both inflate overloads end in bind. bind looks up four children in a fixed order
 * and turns two of them into nested bindings along the way. The first child not found stops the
 * lookups, and a NullPointerException names its id.
 */
package all.qrcodescanner.barcode.qrcode.scanner.databinding;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.core.SplashContentBinding;
import qr.barcode.scanner.widgets.SplashLogoView;

/**
 * View binding for res/layout/activity_splash.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id; the lookup's generic result is cast on assignment in bind, so a view of another
   * class under centerGroup throws ClassCastException.
   */
  @NonNull
  public final Group centerGroup;
  @NonNull
  public final SplashLogoView splashIcon;
  /**
   * Made by LayoutSplashWelcomeBinding.bind from the welcome_animation view, so that nested
   * layout's required views must also be present.
   */
  @NonNull
  public final LayoutSplashWelcomeBinding welcomeAnimation;
  /**
   * Made by SplashContentBinding.bind from the content view; this binding is only created if that
   * call returns.
   */
  @NonNull
  public final SplashContentBinding content;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Group centerGroup, @NonNull SplashLogoView splashIcon, @NonNull LayoutSplashWelcomeBinding welcomeAnimation, @NonNull SplashContentBinding content) {
    this.rootView = rootView;
    this.centerGroup = centerGroup;
    this.splashIcon = splashIcon;
    this.welcomeAnimation = welcomeAnimation;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater only takes layout parameters from parent; when
    // attachToParent is true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // Lookups run centerGroup, splashIcon, welcome_animation, content. For example, if splashIcon
    // is missing, the break leaves id at R.id.splashIcon, and the message names it even though
    // centerGroup was found.
    missingId: {
      id = R.id.centerGroup;
      Group centerGroup = ViewBindings.findChildViewById(rootView, id);
      if (centerGroup == null) {
        break missingId;
      }
      id = R.id.splashIcon;
      SplashLogoView splashIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }
      id = R.id.welcome_animation;
      View welcomeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAnimationView == null) {
        break missingId;
      }
      // The nested binding is built before content is searched, so a failure inside
      // LayoutSplashWelcomeBinding.bind surfaces before a missing content view would.
      LayoutSplashWelcomeBinding welcomeAnimation = LayoutSplashWelcomeBinding.bind(welcomeAnimationView);
      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      SplashContentBinding content = SplashContentBinding.bind(contentView);
      return new ActivitySplashBinding((ConstraintLayout) rootView, centerGroup, splashIcon, welcomeAnimation, content);
    }
    // The id left by the failed lookup becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
