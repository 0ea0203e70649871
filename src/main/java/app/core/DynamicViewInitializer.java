/*
 * Styles one freshly created view of a category section on a discovery screen, either as the
 * category's title text or as a horizontal scroller filled with the category's items. The
 * constructor's kind picks the branch, so the caller must pass a view of the matching type or the
 * cast throws ClassCastException. It returns Kotlin's Unit, as a Kotlin function returning nothing
 * would.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import qr.barcode.scanner.fragment.DiscoveryFragment;
import qr.barcode.scanner.view.AdaptiveHorizontalScrollView;

public final class DynamicViewInitializer implements Invokable {
   /**
    * 0 selects the title branch; every other value selects the scroller branch.
    */
   public final int kind;
   public final CategoryConfig.Category state;
   public final DiscoveryFragment fragment;

   public DynamicViewInitializer(CategoryConfig.Category state, DiscoveryFragment fragment, int kind) {
      this.kind = kind;
      this.state = state;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.kind) {
         case 0:
            TextView titleView = (TextView) obj;
            // -2 is WRAP_CONTENT for both dimensions; the margins are 16 dp on the left, top and
            // right and 12 dp below, each converted to pixels.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.setMargins(DimensionUtil.toPx(16.0F), DimensionUtil.toPx(16.0F), DimensionUtil.toPx(16.0F), DimensionUtil.toPx(12.0F));
            titleView.setLayoutParams(params);
            titleView.setText(this.state.title);
            titleView.setTextSize(16.0F);
            // requireContext throws IllegalStateException if the fragment is not attached when
            // this runs.
            titleView.setTextColor(this.fragment.requireContext().getColor(R.color.black));
            titleView.setTypeface(ResourcesCompat.getFont(titleView.getContext(), R.font.lexend_bold));
            break;
         default:
            AdaptiveHorizontalScrollView scrollView = (AdaptiveHorizontalScrollView) obj;
            // -1 is MATCH_PARENT, so the scroller spans the parent's width while its height wraps
            // its items.
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // Turning off clipping together with the 16 dp side padding lets items draw into the
            // padded edges while scrolling instead of being cut off at the padding line.
            scrollView.setClipChildren(false);
            scrollView.setClipToPadding(false);
            scrollView.setPadding(DimensionUtil.toPx(16.0F), 0, DimensionUtil.toPx(16.0F), 0);
            // Items are passed as a raw List, and clicks go to a DiscoveryClickHandler bound to
            // the same fragment with mode 1.
            scrollView.setItems((java.util.List) this.state.items, new DiscoveryClickHandler(this.fragment, 1));
            break;
      }
      return kotlin.Unit.INSTANCE;
   }
}
