/*
 * Binds the scan result content card layout, exposing seventeen views under a LinearLayout root.
 * These are a favorite ImageView, five action icons with five action texts, two LinearLayouts for
 * the fourth and fifth actions, a result icon, and three result TextViews. inflate produces the
 * tree and delegates to bind. bind looks up every id in a fixed order and builds the binding only
 * when all are present; the first missing id aborts it with an exception naming that id. Every
 * field is final and non-null once bind returns.
 */
package all.qrcodescanner.barcode.qrcode.scanner.databinding;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for res/layout/scan_result_content_card.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class ScanResultContentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * actionFavorite is bound from R.id.action_favorite and is the only ImageView here outside the
   * numbered icon set and the result icon.
   */
  @NonNull
  public final ImageView actionFavorite;
  /**
   * icAction0 to icAction4 are bound from ic_action0 to ic_action4, and textAction0 to textAction4
   * from text_action0 to text_action4. Each numbered icon and text is a separate field with no
   * grouping object in this class.
   */
  @NonNull
  public final ImageView icAction0;
  @NonNull
  public final ImageView icAction1;
  @NonNull
  public final ImageView icAction2;
  @NonNull
  public final ImageView icAction3;
  @NonNull
  public final ImageView icAction4;
  /**
   * Only indexes 3 and 4 have a LinearLayout field, bound from ic_action3_layout and
   * ic_action4_layout. For indexes 0 to 2, the binding exposes just the icon and text views, not
   * any wrapper around them.
   */
  @NonNull
  public final LinearLayout icAction3Layout;
  @NonNull
  public final LinearLayout icAction4Layout;
  @NonNull
  public final ImageView imgResultIcon;
  @NonNull
  public final TextView textAction0;
  @NonNull
  public final TextView textAction1;
  @NonNull
  public final TextView textAction2;
  @NonNull
  public final TextView textAction3;
  @NonNull
  public final TextView textAction4;
  /**
   * Three result TextViews are bound from text_result_formatted_content, text_result_raw_content
   * and text_result_type; which text each receives is decided by the code that fills them.
   */
  @NonNull
  public final TextView textResultFormattedContent;
  @NonNull
  public final TextView textResultRawContent;
  @NonNull
  public final TextView textResultType;

  /**
   * Private, so bind is the only caller, after all seventeen lookups have succeeded; the arguments
   * follow the same order as the lookups in bind.
   */
  private ScanResultContentCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionFavorite, @NonNull ImageView icAction0, @NonNull ImageView icAction1, @NonNull ImageView icAction2, @NonNull ImageView icAction3, @NonNull ImageView icAction4, @NonNull LinearLayout icAction3Layout, @NonNull LinearLayout icAction4Layout, @NonNull ImageView imgResultIcon, @NonNull TextView textAction0, @NonNull TextView textAction1, @NonNull TextView textAction2, @NonNull TextView textAction3, @NonNull TextView textAction4, @NonNull TextView textResultFormattedContent, @NonNull TextView textResultRawContent, @NonNull TextView textResultType) {
    this.rootView = rootView;
    this.actionFavorite = actionFavorite;
    this.icAction0 = icAction0;
    this.icAction1 = icAction1;
    this.icAction2 = icAction2;
    this.icAction3 = icAction3;
    this.icAction4 = icAction4;
    this.icAction3Layout = icAction3Layout;
    this.icAction4Layout = icAction4Layout;
    this.imgResultIcon = imgResultIcon;
    this.textAction0 = textAction0;
    this.textAction1 = textAction1;
    this.textAction2 = textAction2;
    this.textAction3 = textAction3;
    this.textAction4 = textAction4;
    this.textResultFormattedContent = textResultFormattedContent;
    this.textResultRawContent = textResultRawContent;
    this.textResultType = textResultType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResultContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the card root stays detached and without parent-built layout
    // params until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResultContentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that root is the card's own LinearLayout, the type bind
    // casts to. Attaching is done separately by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_result_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanResultContentCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id on the failed lookup. The
    // order is action_favorite, ic_action0 to ic_action4, the two layouts, img_result_icon,
    // text_action0 to text_action4, then the three result texts. A layout lacking ic_action3 and
    // text_action0 reports ic_action3 only.
    missingId: {
      id = R.id.action_favorite;
      ImageView actionFavorite = ViewBindings.findChildViewById(rootView, id);
      if (actionFavorite == null) {
        break missingId;
      }
      id = R.id.ic_action0;
      ImageView icAction0 = ViewBindings.findChildViewById(rootView, id);
      if (icAction0 == null) {
        break missingId;
      }
      id = R.id.ic_action1;
      ImageView icAction1 = ViewBindings.findChildViewById(rootView, id);
      if (icAction1 == null) {
        break missingId;
      }
      id = R.id.ic_action2;
      ImageView icAction2 = ViewBindings.findChildViewById(rootView, id);
      if (icAction2 == null) {
        break missingId;
      }
      id = R.id.ic_action3;
      ImageView icAction3 = ViewBindings.findChildViewById(rootView, id);
      if (icAction3 == null) {
        break missingId;
      }
      id = R.id.ic_action4;
      ImageView icAction4 = ViewBindings.findChildViewById(rootView, id);
      if (icAction4 == null) {
        break missingId;
      }
      id = R.id.ic_action3_layout;
      // The view under ic_action3_layout must be a LinearLayout; another class here throws
      // ClassCastException on assignment instead of taking the null branch.
      LinearLayout icAction3Layout = ViewBindings.findChildViewById(rootView, id);
      if (icAction3Layout == null) {
        break missingId;
      }
      id = R.id.ic_action4_layout;
      LinearLayout icAction4Layout = ViewBindings.findChildViewById(rootView, id);
      if (icAction4Layout == null) {
        break missingId;
      }
      id = R.id.img_result_icon;
      ImageView imgResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgResultIcon == null) {
        break missingId;
      }
      id = R.id.text_action0;
      TextView textAction0 = ViewBindings.findChildViewById(rootView, id);
      if (textAction0 == null) {
        break missingId;
      }
      id = R.id.text_action1;
      TextView textAction1 = ViewBindings.findChildViewById(rootView, id);
      if (textAction1 == null) {
        break missingId;
      }
      id = R.id.text_action2;
      TextView textAction2 = ViewBindings.findChildViewById(rootView, id);
      if (textAction2 == null) {
        break missingId;
      }
      id = R.id.text_action3;
      TextView textAction3 = ViewBindings.findChildViewById(rootView, id);
      if (textAction3 == null) {
        break missingId;
      }
      id = R.id.text_action4;
      TextView textAction4 = ViewBindings.findChildViewById(rootView, id);
      if (textAction4 == null) {
        break missingId;
      }
      id = R.id.text_result_formatted_content;
      // The three result TextViews are checked last, so a missing result text is reported only
      // after every action view has been found.
      TextView textResultFormattedContent = ViewBindings.findChildViewById(rootView, id);
      if (textResultFormattedContent == null) {
        break missingId;
      }
      id = R.id.text_result_raw_content;
      TextView textResultRawContent = ViewBindings.findChildViewById(rootView, id);
      if (textResultRawContent == null) {
        break missingId;
      }
      id = R.id.text_result_type;
      TextView textResultType = ViewBindings.findChildViewById(rootView, id);
      if (textResultType == null) {
        break missingId;
      }
      // The root cast to LinearLayout is the final check and throws ClassCastException if bind
      // received a root of another type.
      return new ScanResultContentCardBinding((LinearLayout) rootView, actionFavorite, icAction0, icAction1, icAction2, icAction3, icAction4, icAction3Layout, icAction4Layout, imgResultIcon, textAction0, textAction1, textAction2, textAction3, textAction4, textResultFormattedContent, textResultRawContent, textResultType);
    }
    // Reached only through a break, so getResourceName receives an id from R and returns its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
