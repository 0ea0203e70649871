/*
 * Looks up the info block's child views by id once and keeps them as fields, so callers reach each
 * view without searching again. bind checks the required ids in a fixed order inside a labeled
 * block and leaves it at the first id it cannot find. The code after the block then names that id
 * in a NullPointerException. The scroll view is not searched for; AnyscanDetailBinding passes it
 * in as its own root. Every field is set once in the private constructor, so a binding exists only
 * when all its views were found.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;

/**
 * View binding for res/layout/anyscan_content.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 * The detail screen's info block (include content of content_scanner); scrollView is the scroll view
 * that holds it, given by the enclosing binding.
 */
public final class AnyscanContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ChipGroup chipGroup;
  @NonNull
  public final LinearLayout descriptionContainer;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final LinearLayout infoContainer;
  @NonNull
  public final LinearLayout infoHeader;
  @NonNull
  public final TextView proButton;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;

  private AnyscanContentBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup, @NonNull LinearLayout descriptionContainer, @NonNull TextView descriptionText, @NonNull LinearLayout infoContainer, @NonNull LinearLayout infoHeader, @NonNull TextView proButton, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.descriptionContainer = descriptionContainer;
    this.descriptionText = descriptionText;
    this.infoContainer = infoContainer;
    this.infoHeader = infoHeader;
    this.proButton = proButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the view passed to bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static AnyscanContentBinding bind(@NonNull View rootView, NestedScrollView scrollView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // break missingId jumps past the return to the throw below, so the block can end normally only
    // through its return.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }
      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }
      id = R.id.info_header;
      LinearLayout infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }
      id = R.id.pro_button;
      TextView proButton = ViewBindings.findChildViewById(rootView, id);
      if (proButton == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // rootView must be a LinearLayout; any other type fails here with ClassCastException even
      // when every id was found.
      return new AnyscanContentBinding((LinearLayout) rootView, chipGroup, descriptionContainer, descriptionText, infoContainer, infoHeader, proButton, subtitleText, titleText, scrollView);
    }
    // getResourceName gives the id's full package:type/name form, so the message shows exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
