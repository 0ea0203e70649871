/*
 * Shows a credit or premium badge built from an inflated layout: a coin icon, a count, and a
 * go-premium area that can switch to a discount offer. The constructor looks up each required
 * child once, stores them in views, and throws if one is absent. setCoinCount chooses between the
 * premium and the counted state and hides the offer icon in both, so updateOfferState has to run
 * after it for the offer icon to reappear. Both methods read Billing.isPremium() at call time
 * instead of caching it.
 */
package qr.barcode.scanner.widgets;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import app.core.Billing;
import app.core.PaywallManager;
import app.core.CreditLayoutViews;
import app.core.CreditClickAction;
import app.core.ViewUtils;

public final class CreditLayout extends LinearLayout {
    /**
     * Child views resolved once in the constructor; the methods below cast its fields back to
     * their widget types on every use.
     */
    public final CreditLayoutViews views;

    /**
     * Created once with the default locale at construction, so a later locale change does not
     * reach it; under an English locale it groups digits, e.g. 12345 becomes "12,345".
     */
    public final NumberFormat numberFormat;

    public CreditLayout(Context context) {
        // Mask 6 has bit 2 set, so the attribute set passed on is null and this form inflates
        // without XML attributes.
        this(context, null, 6, 0);
    }

    public CreditLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet, because 4 & 2 is 0.
        this(context, attributeSet, 4, 0);
    }

    public CreditLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflated with attachToRoot false and then added explicitly, so rootView is the layout's
        // own root rather than this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_credit_layout, this, false);
        addView(rootView);
        // i3 always holds the ID being looked up next, so when a lookup returns null the exception
        // below names exactly that view; e.g. a missing credit_count leaves i3 at
        // R.id.credit_count.
        int i3 = R.id.coin_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coin_icon);
        if (imageView != null) {
            i3 = R.id.credit_count;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.credit_count);
            if (textView != null) {
                i3 = R.id.divider;
                // The divider has to exist but is not kept in views.
                if (ViewBindings.findChildViewById(rootView, R.id.divider) != null) {
                    i3 = R.id.goPremium;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.goPremium);
                    if (textView2 != null) {
                        i3 = R.id.goPremiumLayout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.goPremiumLayout);
                        if (linearLayout2 != null) {
                            i3 = R.id.offerIcon;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.offerIcon);
                            if (imageView2 != null) {
                                LinearLayout linearLayout = (LinearLayout) rootView;
                                // The CreditLayoutViews fields used below map as fifth = offer icon,
                                // third = go-premium text, fourth = go-premium layout, second =
                                // credit count, first = coin icon.
                                CreditLayoutViews viewsBinding = new CreditLayoutViews(imageView, textView, textView2, linearLayout2, imageView2);
                                this.views = viewsBinding;
                                this.numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
                                // Taps anywhere on the badge go to a CreditClickAction built for
                                // this context.
                                ViewUtils.setDebouncedClickListener(this, new CreditClickAction(context));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required children is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i3)));
    }

    /* Bit 2 of the mask selects the default (null) attribute set */
    public CreditLayout(Context context, AttributeSet attributeSet, int i, int i2) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * For premium users nothing here runs, so whatever setCoinCount last showed stays in place.
     */
    public final void updateOfferState(boolean isCoinsIncreased) {
        if (!Billing.isPremium()) {
            /* Is the welcome or loyalty paywall active */
            Object paywallConfig = PaywallManager.getCurrentPaywallConfig();
            // Objects.equals is null-safe, so a null current config counts as a match when the
            // welcome or loyalty config is also null.
            if (Objects.equals(paywallConfig, PaywallManager.getWelcomePaywallConfig()) ||
                    Objects.equals(paywallConfig, PaywallManager.getLoyaltyPaywallConfig())) {
                /* Yes, enable offer state */
                ImageView imageView = (ImageView) views.fifth;
                TextView textView = (TextView) views.third;
                imageView.setVisibility(View.VISIBLE);
                textView.setText(getContext().getString(R.string.discount_50_off));
                textView.setTextColor(getContext().getColor(R.color.offer_text_color));
                // When coins went up, the icon starts fully transparent and an OfferIconAnimation
                // is posted to this view's queue to run after about one second.
                if (isCoinsIncreased) {
                    ((ImageView) views.fifth).setAlpha(0f);
                    postDelayed(new OfferIconAnimation(this), 1000);
                }
                return;
            }
            /* No, is normal state */
            ImageView imageView = (ImageView) views.fifth;
            TextView textView = (TextView) views.third;
            imageView.setVisibility(View.GONE);
            textView.setText(getContext().getString(R.string.go_premium));
            textView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Negative values are clamped by Math.max, so -5 displays "0"; the offer icon is hidden in
     * both branches and only a later updateOfferState call can show it again.
     */
    public final void setCoinCount(int value) {
        if (Billing.isPremium()) {
            ((LinearLayout) views.fourth).setVisibility(View.GONE);
            ((TextView) views.second).setText("Premium");
            ((ImageView) views.first).setImageResource(R.drawable.icon_vip);
            ((ImageView) views.fifth).setVisibility(View.GONE);
        } else {
            ((LinearLayout) views.fourth).setVisibility(View.VISIBLE);
            ((TextView) views.second).setText(numberFormat.format(Math.max(0, value)));
            ((ImageView) views.first).setImageResource(R.drawable.star_premium);
            ((ImageView) views.fifth).setVisibility(View.GONE);
        }
    }
}
