/*
 * Binds the splash welcome layout under a FrameLayout root: a SplashLogoView, a LinearLayout text
 * container, two LottieAnimationViews and a welcome TextView. inflate produces the view tree and
 * hands it to bind, which finds the five views in a fixed order. If all are found, bind builds an
 * immutable binding; if any is missing, it throws with that id's resource name. Unlike most
 * bindings here, the root is a FrameLayout, and getRoot and the bind cast use that type.
 */
package all.qrcodescanner.barcode.qrcode.scanner.databinding;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import qr.barcode.scanner.widgets.SplashLogoView;

/**
 * View binding for res/layout/layout_splash_welcome.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class LayoutSplashWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SplashLogoView logoImg;
  @NonNull
  public final LinearLayout textContainer1;
  @NonNull
  public final LottieAnimationView topLeftImg1;
  @NonNull
  public final LottieAnimationView topRightImg1;
  @NonNull
  public final TextView welcomeTitle;

  private LayoutSplashWelcomeBinding(@NonNull FrameLayout rootView, @NonNull SplashLogoView logoImg, @NonNull LinearLayout textContainer1, @NonNull LottieAnimationView topLeftImg1, @NonNull LottieAnimationView topRightImg1, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.logoImg = logoImg;
    this.textContainer1 = textContainer1;
    this.topLeftImg1 = topLeftImg1;
    this.topRightImg1 = topRightImg1;
    this.welcomeTitle = welcomeTitle;
  }

  /**
   * The return type narrows ViewBinding's View to FrameLayout, so callers get the root's own type
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root equal to the layout's FrameLayout rather than parent; the
    // optional attach happens in the next step.
    View root = inflater.inflate(R.layout.layout_splash_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashWelcomeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // The lookup order is logoImg, textContainer1, topLeftImg1, topRightImg1, welcomeTitle. If
    // both Lottie views are missing, the message names topLeftImg1 because it is checked first.
    missingId: {
      id = R.id.logoImg;
      // SplashLogoView is the declared type here. A view with this id of another class makes the
      // generic assignment throw ClassCastException, not take the null branch.
      SplashLogoView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }
      id = R.id.textContainer1;
      LinearLayout textContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (textContainer1 == null) {
        break missingId;
      }
      id = R.id.topLeftImg1;
      LottieAnimationView topLeftImg1 = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImg1 == null) {
        break missingId;
      }
      id = R.id.topRightImg1;
      LottieAnimationView topRightImg1 = ViewBindings.findChildViewById(rootView, id);
      if (topRightImg1 == null) {
        break missingId;
      }
      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }
      // The cast is to FrameLayout, so passing a root of another type fails here after all five
      // child lookups have passed.
      return new LayoutSplashWelcomeBinding((FrameLayout) rootView, logoImg, textContainer1, topLeftImg1, topRightImg1, welcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
