/*
 * Builds the offer dialog as a centered vertical column. In order it holds the inflated headline,
 * the paywall's description, an optional plan badge, a struck-through price line, the offered
 * price with its period, and two buttons. The caller fills the public fields before showing the
 * dialog. If offer or paywallConfig is missing, the dialog dismisses right after inflating the
 * headline. Both buttons log an analytics event carrying tag, but only the continue button records
 * the paywall and runs result.
 */
package qr.barcode.scanner.fragment;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.core.Analytics3;
import app.core.BillingProduct;
import app.core.PayWallConfig;
import app.core.PaywallManager;

/**
 * The special-offer dialog (OfferDialogHelper.showSpecialOffer): the offer paywall's headline
 * layout (layoutRes: dialog_special_offer for the loyalty paywall, dialog_discount_offer for the
 * others), its text, and the offered plan with its price before and after the discount. Taking the
 * offer makes that paywall the current one (PaywallManager.recordPaywallShown) and runs result
 * (e.g. PopSpecialOfferAction, which switches the open paywall to it); closing it changes nothing.
 * The layouts hold only the headline, so the rest is built in code.
 */
public final class SpecialOfferFragment extends DialogFragment {
    /** Analytics source of this showing, e.g. "vip_enter_offer_welcome". */
    public String tag;
    /**
     * The plan on offer: its planId keys the badge, and its prices fill the two price lines.
     */
    public BillingProduct offer;
    /**
     * May be null; when set, it runs only after the dialog has been dismissed for a taken offer.
     */
    public Function0<Unit> result;
    public PayWallConfig paywallConfig;
    /**
     * Stays dialog_discount_offer unless the caller sets another layout before the view is
     * created.
     */
    public int layoutRes = R.layout.dialog_discount_offer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // Inflated against the column, so its layout params suit a LinearLayout, and added before
        // the check below, so the headline is present even on the early return.
        content.addView(inflater.inflate(this.layoutRes, content, false));
        // Restored by the system without its arguments: nothing to offer.
        if (this.offer == null || this.paywallConfig == null) {
            dismissAllowingStateLoss();
            return content;
        }
        TextView desc = new TextView(requireContext());
        desc.setGravity(Gravity.CENTER);
        desc.setText(this.paywallConfig.desc);
        content.addView(desc);
        Map recommendation = this.paywallConfig.planRecommendation;
        // The badge is the recommendation map's value for the plan's id, shown through toString; a
        // null map or a missing entry means no badge.
        Object badge = recommendation == null ? null : recommendation.get(this.offer.planId);
        if (badge != null) {
            TextView badgeView = new TextView(requireContext());
            badgeView.setGravity(Gravity.CENTER);
            badgeView.setText(badge.toString());
            content.addView(badgeView);
        }
        String period = this.offer.periodLabel();
        TextView oldPrice = new TextView(requireContext());
        oldPrice.setGravity(Gravity.CENTER);
        // The struck-through line joins getDiscountedPrice's currency code and amount with a
        // space, for example "USD 9.99".
        oldPrice.setText(this.offer.getDiscountedPrice().currencyCode + " " + this.offer.getDiscountedPrice().amount);
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        content.addView(oldPrice);
        TextView price = new TextView(requireContext());
        price.setGravity(Gravity.CENTER);
        price.setTextSize(22f);
        // Without a period label the price stands alone; otherwise the label is appended, for
        // example "$4.99 / month".
        price.setText(period == null ? this.offer.getFormattedPrice2() : this.offer.getFormattedPrice2() + " / " + period);
        content.addView(price);
        Button take = new Button(requireContext());
        take.setText(R.string.continue_use);
        take.setOnClickListener(view -> takeOffer());
        content.addView(take);
        Button close = new Button(requireContext());
        close.setText(R.string.cancel);
        close.setOnClickListener(view -> {
            // Closing logs only the source; it neither records the paywall nor runs result.
            Analytics3.logEvent("special_offer_close", MapsKt.mapOf(new Pair("from", this.tag)));
            dismiss();
        });
        content.addView(close);
        return content;
    }

    /**
     * Reached only from the continue button, which exists only after the null check, so offer and
     * paywallConfig are non-null here.
     */
    private void takeOffer() {
        Analytics3.logEvent("special_offer_click", MapsKt.mapOf(new Pair("from", this.tag), new Pair("result", this.paywallConfig.name)));
        // The paywall is recorded before result runs, so result already sees this paywall as the
        // current one.
        PaywallManager.recordPaywallShown(this.paywallConfig);
        dismiss();
        // result runs after dismiss has been called on this dialog.
        if (this.result != null) {
            this.result.invoke();
        }
    }
}
