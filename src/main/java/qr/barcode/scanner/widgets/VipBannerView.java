/*
 * Promotional banner that inflates its layout, checks that each required child exists and keeps
 * them in a VipBannerBindings. Taps on the banner and on its goGet button go to two separate
 * VipBannerClickListener instances, told apart by their second argument. A CountDownTimer stored
 * in timer is cancelled and dropped when the view leaves the window, so its ticks stop with the
 * view. If any required child is missing, construction throws a NullPointerException that names
 * the missing view.
 */
package qr.barcode.scanner.widgets;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.core.VipBannerBindings;
import app.core.VipBannerClickListener;

/**
 * @noinspection unused
 */
public final class VipBannerView extends FrameLayout {
    /**
     * Holds background, crown, fiftyOff, goGet, offerDescLayout, offerExpire, star1, star2 and
     * welcomeDesc in that constructor order; adFreeLayout is checked but not stored.
     */
    public final VipBannerBindings bindings;
    /**
     * Not set in the constructor; onDetachedFromWindow cancels and clears whatever timer was
     * assigned here.
     */
    public CountDownTimer timer;

    public VipBannerView(Context context) {
        // Mask 6 includes bit 2, so the three-argument constructor receives a null attribute set.
        this(context, null, 6, 0);
    }

    public VipBannerView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs, because 4 & 2 is 0.
        this(context, attrs, 4, 0);
    }

    public VipBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int resId = R.layout.vip_banner_layout;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated unattached and then added, so root is the layout's own top view, which is cast
        // to CardView once all children are found.
        View root = layoutInflater.inflate(resId, this, false);
        addView(root);

        // Each lookup below runs only if the one before it succeeded; on a failure the matching
        // else branch copies that lookup's ID into id1, so the exception names the first missing
        // view. For example, a null star1 leads to id1 = id8.
        int id1 = R.id.adFreeLayout;
        ConstraintLayout adFreeLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id1);
        if (adFreeLayout != null) {
            int id2 = R.id.background;
            ImageView background = (ImageView) ViewBindings.findChildViewById(root, id2);
            if (background != null) {
                int id3 = R.id.crown;
                ImageView crown = (ImageView) ViewBindings.findChildViewById(root, id3);
                if (crown != null) {
                    int id4 = R.id.fiftyOff;
                    LottieAnimationView fiftyOff = (LottieAnimationView) ViewBindings.findChildViewById(root, id4);
                    if (fiftyOff != null) {
                        int id5 = R.id.goGet;
                        TextView goGet = (TextView) ViewBindings.findChildViewById(root, id5);
                        if (goGet != null) {
                            int id6 = R.id.offerDescLayout;
                            LinearLayout offerDescLayout = (LinearLayout) ViewBindings.findChildViewById(root, id6);
                            if (offerDescLayout != null) {
                                int id7 = R.id.offerExpire;
                                TextView offerExpire = (TextView) ViewBindings.findChildViewById(root, id7);
                                if (offerExpire != null) {
                                    int id8 = R.id.star1;
                                    ImageView star1 = (ImageView) ViewBindings.findChildViewById(root, id8);
                                    if (star1 != null) {
                                        int id9 = R.id.star2;
                                        ImageView star2 = (ImageView) ViewBindings.findChildViewById(root, id9);
                                        if (star2 != null) {
                                            int id10 = R.id.welcomeDesc;
                                            TextView welcomeDesc = (TextView) ViewBindings.findChildViewById(root, id10);
                                            if (welcomeDesc != null) {
                                                CardView cardRoot = (CardView) root;
                                                VipBannerBindings viewsBinding =
                                                        new VipBannerBindings(background, crown, fiftyOff, goGet, offerDescLayout, offerExpire, star1, star2, welcomeDesc);
                                                this.bindings = viewsBinding;
                                                // Argument 0 marks the whole-banner listener and 1
                                                // the goGet one; because goGet has its own click
                                                // listener it consumes its taps, so they do not also
                                                // trigger the banner's.
                                                setOnClickListener(new VipBannerClickListener(context, 0));
                                                goGet.setOnClickListener(new VipBannerClickListener(context, 1));
                                                return;
                                            }
                                            id1 = id10;
                                        } else {
                                            id1 = id9;
                                        }
                                    } else {
                                        id1 = id8;
                                    }
                                } else {
                                    id1 = id7;
                                }
                            } else {
                                id1 = id6;
                            }
                        } else {
                            id1 = id5;
                        }
                    } else {
                        id1 = id4;
                    }
                } else {
                    id1 = id3;
                }
            } else {
                id1 = id2;
            }
        }
        // If adFreeLayout is the missing view, id1 still holds its ID from the first assignment.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id1)));
    }

    /* Bit 2 of the mask selects the default (null) attribute set */
    public VipBannerView(Context context, AttributeSet attrs, int defStyleAttr, int i3) {
        this(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers a banner that never had a timer; clearing the field afterwards
        // means a later detach does not cancel the same timer again.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
}
