/*
 * Adapts a list of ScanCategory items into a RecyclerView of four card kinds: QR code, banner, VIP
 * and grid. getItemViewType picks the kind for each item. onCreateViewHolder inflates the matching
 * layout and checks that every required child view is present before wrapping them in a binding
 * and holder. onBindViewHolder then fills that holder from the item at the position. Taps go to
 * listener objects built from this adapter and the item, with a small integer telling them which
 * card kind fired.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.view.BesselStyleButton;

public final class DiscoveryAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference rather than copied, so later changes to the caller's list show up here.
     * Each element is cast to ScanCategory on lookup, so any other element type fails with a
     * ClassCastException.
     */
    public final ArrayList items;

    public final DiscoveryClickHandler listener;

    /**
     * Passed into every QrCodeViewHolder the adapter creates; no other card kind receives it.
     */
    public final Function0 callback;

    public DiscoveryAdapter(ArrayList items, DiscoveryClickHandler discoveryClickHandler, Function0 taskDispatcher) {
        this.items = items;
        this.listener = discoveryClickHandler;
        this.callback = taskDispatcher;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // An item named "vip" always gets type 3, whatever its style. Any other item uses its
        // style directly, which onCreateViewHolder maps as 1 to the QR code card, 2 to the banner,
        // 3 to the VIP card and any other value, for example 0, to the grid card.
        ScanCategory scanCategory = (ScanCategory) this.items.get(i);
        if (Intrinsics.areEqual(scanCategory.name, "vip")) {
            return 3;
        }
        return scanCategory.style;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The branch is chosen by the holder's class, not the view type, so each holder gets the
        // binding logic that matches the layout it was inflated with.
        ScanCategory scanCategory = (ScanCategory) this.items.get(i);
        if (viewHolder instanceof GridViewHolder) {
            final GridViewHolder gridHolder = (GridViewHolder) viewHolder;
            // The last argument tells the shared click action which card kind raised the tap: 0
            // for grid, 1 for banner and 2 for the QR code card.
            final CategoryClickAction listener = new CategoryClickAction(this, scanCategory, 0);

            final ScanCategory category = scanCategory;
            ComponentBinding binding = gridHolder.binding;
            // The image is requested at a fixed 100 by 100 dp, converted to pixels for the current
            // screen density.
            Glide.with(gridHolder.itemView).load(category.image).override(DimensionUtil.dpToPx(100f), DimensionUtil.dpToPx(100f)).into((ImageView) binding.image);
            // The label drawable is looked up from the item's labelIcon name. The label view is
            // shown (0, visible) only when that name is non-empty; otherwise it is hidden with 8
            // (gone), so it takes no space.
            Glide.with(gridHolder.itemView).load((Integer) FailureClassifier.getDrawableId(category.labelIcon)).into((ImageView) binding.label);
            ((ImageView) binding.label).setVisibility(category.labelIcon.length() > 0 ? 0 : 8);
            ((TextView) binding.title).setText(category.title);
            ((TextView) binding.desc).setText(category.desc);
            ((FrameLayout) binding.root).setOnClickListener(new Course_Status_ClickListener(4, listener, category));
            return;
        } else if (viewHolder instanceof BannerViewHolder) {
            final BannerViewHolder holder = (BannerViewHolder) viewHolder;
            final CategoryClickAction listener = new CategoryClickAction(this, scanCategory, 1);

            final ScanCategory category = scanCategory;

            DiscoveryCardBinding binding = holder.binding;
            BesselStyleButton button = (BesselStyleButton) binding.button;
            ((FrameLayout) binding.root).setOnClickListener(new Course_Status_ClickListener(3, listener, category));
            // The "qrcode" banner only shows its button and returns at once, so none of the image,
            // label or text loading below runs for it.
            if (Intrinsics.areEqual(category.name, "qrcode")) {
                button.setVisibility(0);
                button.setOnClickListener(new BannerButtonListener(holder));
                return;
            }
            // Every other banner hides the button (8, gone) and then loads its image, label and
            // texts the same way the grid card does.
            button.setVisibility(8);
            Glide.with(holder.itemView).load(category.image).into((ImageView) binding.image);
            Glide.with(holder.itemView).load((Integer) FailureClassifier.getDrawableId(category.labelIcon)).into((ImageView) binding.label);
            ((ImageView) binding.label).setVisibility(category.labelIcon.length() > 0 ? 0 : 8);
            ((TextView) binding.title).setText(category.title);
            ((TextView) binding.desc).setText(category.desc);

            return;
        } else if (viewHolder instanceof VipViewHolder) {
            final VipViewHolder holder = (VipViewHolder) viewHolder;
            // One action object backs both the card tap and the button tap; the last argument of
            // VipClickListener, 0 or 1, tells the two apart.
            HolderAction action2 = new HolderAction(viewHolder, 15);

            final ScanCategory category = scanCategory;

            DiscoveryCardBinding binding = holder.binding;
            View root = (FrameLayout) binding.root;
            root.setOnClickListener(new VipClickListener(action2, category, 0));
            ((TextView) binding.button).setOnClickListener(new VipClickListener(action2, category, 1));
            // A recycled holder still has the focus listener from its previous binding registered
            // on the view tree. Removing it first keeps one listener per holder instead of adding
            // one more on every rebind.
            VipFocusListener focusListener = holder.focusListener;
            if (focusListener != null) {
                root.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
            }
            holder.focusListener = new VipFocusListener(holder);
            root.getViewTreeObserver().addOnWindowFocusChangeListener(holder.focusListener);
            holder.updateAnimation();
            return;
        } else if (viewHolder instanceof QrCodeViewHolder) {
            QrCodeViewHolder holder2 = (QrCodeViewHolder) viewHolder;
            // Only the scan area uses the shared click action; the generate area calls the
            // holder's own action, so the two taps reach different handlers.
            final CategoryClickAction listener = new CategoryClickAction(this, scanCategory, 2);

            final ScanCategory category = scanCategory;

            LanguageItemBinding binding = holder2.binding;
            ((FrameLayout) binding.scanCode).setOnClickListener(new Course_Status_ClickListener(5, listener, category));
            ((FrameLayout) binding.generateCode).setOnClickListener(v -> holder2.action.invoke());
            return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type from getItemViewType selects the layout. Each case checks its required
        // child views in a fixed order, and missingId holds the ID to report if the current check
        // fails.
        switch (i) {
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discovery_qrcode, viewGroup, false);
                // Starts as generateCode because a missing generateCode view has no else branch of
                // its own and falls straight through to the throw.
                int missingId = R.id.generateCode;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.desc) != null) {
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.desc2) != null) {
                        FrameLayout generate = (FrameLayout) ViewBindings.findChildViewById(view, R.id.generateCode);
                        if (generate != null) {
                            if ((ImageView) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.image) != null) {
                                // missingId is set to image2 before image2 is checked, so a failed
                                // check already carries the right ID; scanCode below follows the
                                // same pattern.
                                missingId = R.id.image2;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.image2) != null) {
                                    missingId = R.id.scanCode;
                                    FrameLayout scan = (FrameLayout) ViewBindings.findChildViewById(view, R.id.scanCode);
                                    if (scan != null) {
                                        if ((TextView) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.title) != null) {
                                            // Only the root and the two tappable frames go into
                                            // the binding; desc, desc2, both images and title are
                                            // merely required to exist.
                                            LanguageItemBinding binding = new LanguageItemBinding((CardView) view, generate, scan, 8, false);
                                            return new QrCodeViewHolder(binding, callback);
                                        }
                                        missingId = pixie.remote.push.R.id.title;
                                    }
                                }
                            } else {
                                missingId = pixie.remote.push.R.id.image;
                            }
                        }
                    } else {
                        missingId = R.id.desc2;
                    }
                } else {
                    missingId = R.id.desc;
                }
                // getResourceName gives the full resource name, so the message names the exact
                // view the layout lacks.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discovery_banner, viewGroup, false);
                // As in the QR case, generateCode is the default because its null case falls
                // through with no assignment of its own.
                int missingId = R.id.generateCode;
                TextView desc = (TextView) ViewBindings.findChildViewById(view, R.id.desc);
                if (desc != null) {
                    BesselStyleButton generateCode = (BesselStyleButton) ViewBindings.findChildViewById(view, R.id.generateCode);
                    if (generateCode != null) {
                        ImageView image = (ImageView) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.image);
                        if (image != null) {
                            ImageView label = (ImageView) ViewBindings.findChildViewById(view, R.id.label);
                            if (label != null) {
                                missingId = R.id.startScan;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.startScan) != null) {
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.title);
                                    if (title != null) {
                                        // generateCode, a BesselStyleButton, fills the slot that
                                        // onBindViewHolder later reads back as the button.
                                        // startScan is only required to exist.
                                        DiscoveryCardBinding binding = new DiscoveryCardBinding((FrameLayout) view, desc, generateCode, image, label, title);
                                        return new BannerViewHolder(binding);
                                    }
                                    missingId = pixie.remote.push.R.id.title;
                                }
                            } else {
                                missingId = R.id.label;
                            }
                        } else {
                            missingId = pixie.remote.push.R.id.image;
                        }
                    }
                } else {
                    missingId = R.id.desc;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            case 3: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discovery_vip, viewGroup, false);
                // Two trackers are used here. missingId defaults to title for the innermost
                // failure, while vipMissingId is advanced to bg, goGet and lottie before each of
                // those checks and copied into missingId when that view is absent.
                int missingId = pixie.remote.push.R.id.title;
                int vipMissingId = R.id.bg;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.bg) != null) {
                    TextView desc = (TextView) ViewBindings.findChildViewById(view, R.id.desc);
                    if (desc == null) {
                        missingId = R.id.desc;
                    } else {
                        vipMissingId = R.id.goGet;
                        TextView goGet = (TextView) ViewBindings.findChildViewById(view, R.id.goGet);
                        if (goGet != null) {
                            ImageView image = (ImageView) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.image);
                            if (image == null) {
                                missingId = pixie.remote.push.R.id.image;
                            } else {
                                vipMissingId = R.id.lottie;
                                LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie);
                                if (lottie != null) {
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.title);
                                    if (title != null) {
                                        // goGet fills the button slot, which binding later treats
                                        // as a TextView, and the Lottie view takes the position
                                        // the banner uses for its label image.
                                        DiscoveryCardBinding binding = new DiscoveryCardBinding((FrameLayout) view, desc, goGet, image, lottie, title);
                                        return new VipViewHolder(binding);
                                    }
                                } else {
                                    missingId = vipMissingId;
                                }
                            }
                        } else {
                            missingId = vipMissingId;
                        }
                    }
                } else {
                    missingId = vipMissingId;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discovery_grid, viewGroup, false);
                // Defaults to title because a missing title is the only failure with no else
                // branch to set the ID.
                int missingId = pixie.remote.push.R.id.title;
                TextView desc = (TextView) ViewBindings.findChildViewById(view, R.id.desc);
                if (desc != null) {
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.image);
                    if (image != null) {
                        ImageView label = (ImageView) ViewBindings.findChildViewById(view, R.id.label);
                        if (label != null) {
                            TextView title = (TextView) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.title);
                            if (title != null) {
                                ComponentBinding binding = new ComponentBinding((FrameLayout) view, desc, image, label, title, 19);
                                return new GridViewHolder(binding);
                            }
                        } else {
                            missingId = R.id.label;
                        }
                    } else {
                        missingId = pixie.remote.push.R.id.image;
                    }
                } else {
                    missingId = R.id.desc;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }
}
