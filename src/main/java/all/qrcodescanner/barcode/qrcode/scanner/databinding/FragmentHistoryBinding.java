/*
 * Inflates the fragment_history layout, or wraps an existing one, and exposes nine views under its
 * LinearLayout root. These are an ad container, two parallel sets of layout, TextView and star
 * ImageView named all and favorite, a Toolbar and a ViewPager2. Both inflate overloads end in
 * bind. bind checks the nine ids in declaration order, and the first one missing produces a
 * NullPointerException naming it. Each view's declared class is enforced by the cast on
 * assignment.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding for res/layout/fragment_history.xml, written by hand in the shape of a generated one.
 * It holds only the views the code reads.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by ad_container; bind requires it like every other child, so the binding
   * cannot be created without it.
   */
  @NonNull
  public final LinearLayout adContainer;
  /**
   * allButtonLayout, allResBtn and selectStarAll mirror favoriteButtonLayout, favoriteResBtn and
   * selectStarFavorite; each of the six has its own id and is looked up separately.
   */
  @NonNull
  public final LinearLayout allButtonLayout;
  @NonNull
  public final TextView allResBtn;
  @NonNull
  public final LinearLayout favoriteButtonLayout;
  @NonNull
  public final TextView favoriteResBtn;
  /**
   * The two star ImageViews use ids select_star_all and select_star_favorite and must be ImageView
   * or a subclass.
   */
  @NonNull
  public final ImageView selectStarAll;
  @NonNull
  public final ImageView selectStarFavorite;
  /**
   * The androidx.appcompat Toolbar class; a platform Toolbar under R.id.toolbar would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainer, @NonNull LinearLayout allButtonLayout, @NonNull TextView allResBtn, @NonNull LinearLayout favoriteButtonLayout, @NonNull TextView favoriteResBtn, @NonNull ImageView selectStarAll, @NonNull ImageView selectStarFavorite, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.allButtonLayout = allButtonLayout;
    this.allResBtn = allResBtn;
    this.favoriteButtonLayout = favoriteButtonLayout;
    this.favoriteResBtn = favoriteResBtn;
    this.selectStarAll = selectStarAll;
    this.selectStarFavorite = selectStarFavorite;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the exception if it is missing.
    int id;
    // Nine lookups run in field order. For example, if everything up to favorite_res_btn is found
    // but select_star_all is missing, id is left at R.id.select_star_all and the later ids are
    // never searched.
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.all_button_layout;
      LinearLayout allButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (allButtonLayout == null) {
        break missingId;
      }
      id = R.id.all_res_btn;
      TextView allResBtn = ViewBindings.findChildViewById(rootView, id);
      if (allResBtn == null) {
        break missingId;
      }
      id = R.id.favorite_button_layout;
      LinearLayout favoriteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonLayout == null) {
        break missingId;
      }
      id = R.id.favorite_res_btn;
      TextView favoriteResBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteResBtn == null) {
        break missingId;
      }
      id = R.id.select_star_all;
      ImageView selectStarAll = ViewBindings.findChildViewById(rootView, id);
      if (selectStarAll == null) {
        break missingId;
      }
      id = R.id.select_star_favorite;
      ImageView selectStarFavorite = ViewBindings.findChildViewById(rootView, id);
      if (selectStarFavorite == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This layout's pager uses the id view_pager, not the viewPager id that
      // ActivityWelcomeBinding looks up.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only after all nine lookups succeed; the root must be a LinearLayout.
      return new FragmentHistoryBinding((LinearLayout) rootView, adContainer, allButtonLayout, allResBtn, favoriteButtonLayout, favoriteResBtn, selectStarAll, selectStarFavorite, toolbar, viewPager);
    }
    // The id left by the failed lookup is turned into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
