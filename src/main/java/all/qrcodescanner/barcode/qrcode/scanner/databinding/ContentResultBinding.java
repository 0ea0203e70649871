/*
 * Inflates the content_result layout, or wraps an existing one: a ScrollView root holding one
 * included card. bind finds the card view, passes it to ScanResultContentCardBinding.bind and
 * keeps the result. ActivityResultBinding.bind calls this same method for its nested
 * content_result view, so this check runs as part of that one. A missing card ends in a
 * NullPointerException that names the id.
 */
package all.qrcodescanner.barcode.qrcode.scanner.databinding;

import all.qrcodescanner.barcode.qrcode.scanner.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for res/layout/content_result.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class ContentResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ScrollView, so any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a single view, so building it checks the card layout's own
   * required views too.
   */
  @NonNull
  public final ScanResultContentCardBinding scanResultContentCard;

  private ContentResultBinding(@NonNull ScrollView rootView, @NonNull ScanResultContentCardBinding scanResultContentCard) {
    this.rootView = rootView;
    this.scanResultContentCard = scanResultContentCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false means parent only supplies layout parameters; attaching happens in
    // addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // id records the lookup in progress, so a break leaves R.id.scan_result_content_card for the
    // exception below.
    missingId: {
      id = R.id.scan_result_content_card;
      View scanResultContentCardView = ViewBindings.findChildViewById(rootView, id);
      if (scanResultContentCardView == null) {
        break missingId;
      }
      ScanResultContentCardBinding scanResultContentCard = ScanResultContentCardBinding.bind(scanResultContentCardView);
      return new ContentResultBinding((ScrollView) rootView, scanResultContentCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
