/*
 * Binds the scan loading hint layout: three ImageViews, three ProgressBars, a subtitle and three
 * numbered TextViews, all under a LinearLayout root. inflate builds the tree and passes it to
 * bind, which looks up all ten ids in a fixed order. bind returns a binding only when every view
 * is found, so callers can use any field without null checks. On the first missing id it throws
 * with that id's resource name and checks no further.
 */
package all.qrcodescanner.barcode.qrcode.scanner.databinding;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for res/layout/scan_loading_hint.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class ScanLoadingHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered fields come in three sets, checkN, progressBarN and textViewN with N from 1 to 3,
   * and each is bound to the id of the same name.
   */
  @NonNull
  public final ImageView check1;
  @NonNull
  public final ImageView check2;
  @NonNull
  public final ImageView check3;
  @NonNull
  public final ProgressBar progressBar1;
  @NonNull
  public final ProgressBar progressBar2;
  @NonNull
  public final ProgressBar progressBar3;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView textView1;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;

  /**
   * Private, so bind is the only path in. All ten views therefore come from the same root and are
   * non-null once the binding exists.
   */
  private ScanLoadingHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView check1, @NonNull ImageView check2, @NonNull ImageView check3, @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3, @NonNull TextView subtitle, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.subtitle = subtitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanLoadingHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params built from one; the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanLoadingHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, which bind casts; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.scan_loading_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanLoadingHintBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // The lookups run in field order: check1 to check3, progressBar1 to progressBar3, subtitle,
    // then textView1 to textView3. If progressBar2 and textView3 are both missing, bind stops at
    // progressBar2, and the message names only that id.
    missingId: {
      id = R.id.check1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }
      id = R.id.check2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }
      id = R.id.check3;
      ImageView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }
      id = R.id.progressBar1;
      // The generic return of findChildViewById is cast to ProgressBar on assignment, so a view of
      // another class under this id throws ClassCastException rather than being treated as
      // missing.
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }
      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeed. The root cast to LinearLayout throws if the
      // passed view has another type.
      return new ScanLoadingHintBinding((LinearLayout) rootView, check1, check2, check3, progressBar1, progressBar2, progressBar3, subtitle, textView1, textView2, textView3);
    }
    // getResourceName returns the full name in the form package:id/entry, for example ending in
    // id/check2 when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
