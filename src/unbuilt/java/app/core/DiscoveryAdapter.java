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

import java.util.ArrayList;

import qr.barcode.scanner.view.BesselStyleButton;

public final class DiscoveryAdapter extends RecyclerView.Adapter {
    public final ArrayList items;

    public final DiscoveryClickHandler listener;

    public final TaskDispatcher callback;

    public DiscoveryAdapter(ArrayList items, DiscoveryClickHandler discoveryClickHandler, TaskDispatcher taskDispatcher) {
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
        ScanCategory scanCategory = (ScanCategory) this.items.get(i);
        if (y63.b(scanCategory.name, "vip")) {
            return 3;
        }
        return scanCategory.style;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ScanCategory scanCategory = (ScanCategory) this.items.get(i);
        if (viewHolder instanceof GridViewHolder) {
            final GridViewHolder gridHolder = (GridViewHolder) viewHolder;
            final CategoryClickAction listener = new CategoryClickAction(this, scanCategory, 0);

            final ScanCategory category = scanCategory;
            ComponentBinding binding = gridHolder.binding;
            ((q85) com.bumptech.glide.a_2.e(gridHolder.itemView).m(category.image).k(DimensionUtil.dpToPx(100f), DimensionUtil.dpToPx(100f))).F((ImageView) binding.image);
            com.bumptech.glide.a_2.e(gridHolder.itemView).l(FailureClassifier.getDrawableId(category.labelIcon)).F((ImageView) binding.label);
            ((ImageView) binding.label).setVisibility(category.labelIcon.length() > 0 ? 0 : 8);
            ((TextView) binding.title).setText(category.title);
            ((TextView) binding.desc).setText(category.desc);
            ((FrameLayout) binding.root).setOnClickListener(new Course_Status_ClickListener(4, listener, category));
            return;
        } else if (viewHolder instanceof BannerViewHolder) {
            final BannerViewHolder holder = (BannerViewHolder) viewHolder;
            final CategoryClickAction listener = new CategoryClickAction(this, scanCategory, 1);

            final ScanCategory category = scanCategory;

            GrpcClient binding = holder.binding;
            BesselStyleButton button = (BesselStyleButton) binding.button;
            ((FrameLayout) binding.root).setOnClickListener(new Course_Status_ClickListener(3, listener, category));
            if (y63.b(category.name, "qrcode")) {
                button.setVisibility(0);
                button.setOnClickListener(new BannerButtonListener(holder));
                return;
            }
            button.setVisibility(8);
            com.bumptech.glide.a_2.e(holder.itemView).m(category.image).F((ImageView) binding.image);
            com.bumptech.glide.a_2.e(holder.itemView).l(FailureClassifier.getDrawableId(category.labelIcon)).F((ImageView) binding.label);
            ((ImageView) binding.label).setVisibility(category.labelIcon.length() > 0 ? 0 : 8);
            ((TextView) binding.title).setText(category.title);
            ((TextView) binding.desc).setText(category.desc);

            return;
        } else if (viewHolder instanceof VipViewHolder) {
            final VipViewHolder holder = (VipViewHolder) viewHolder;
            HolderAction action2 = new HolderAction(viewHolder, 15);

            final ScanCategory category = scanCategory;

            GrpcClient binding = holder.binding;
            View root = (FrameLayout) binding.root;
            root.setOnClickListener(new VipClickListener(action2, category, 0));
            ((TextView) binding.button).setOnClickListener(new VipClickListener(action2, category, 1));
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
            final CategoryClickAction listener = new CategoryClickAction(this, scanCategory, 2);

            final ScanCategory category = scanCategory;

            LanguageItemBinding binding = holder2.binding;
            ((FrameLayout) binding.scanCode).setOnClickListener(new Course_Status_ClickListener(5, listener, category));
            ((FrameLayout) binding.generateCode).setOnClickListener(new ClickListener(holder2, 7));
            return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discovery_qrcode, viewGroup, false);
                int missingId = R.id.generateCode;
                if ((TextView) q1a.b(R.id.desc, view) != null) {
                    if ((TextView) q1a.b(R.id.desc2, view) != null) {
                        FrameLayout generate = (FrameLayout) q1a.b(R.id.generateCode, view);
                        if (generate != null) {
                            if ((ImageView) q1a.b(pixie.remote.push.R.id.image, view) != null) {
                                missingId = R.id.image2;
                                if ((ImageView) q1a.b(R.id.image2, view) != null) {
                                    missingId = R.id.scanCode;
                                    FrameLayout scan = (FrameLayout) q1a.b(R.id.scanCode, view);
                                    if (scan != null) {
                                        if ((TextView) q1a.b(pixie.remote.push.R.id.title, view) != null) {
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
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discovery_banner, viewGroup, false);
                int missingId = R.id.generateCode;
                TextView desc = (TextView) q1a.b(R.id.desc, view);
                if (desc != null) {
                    BesselStyleButton generateCode = (BesselStyleButton) q1a.b(R.id.generateCode, view);
                    if (generateCode != null) {
                        ImageView image = (ImageView) q1a.b(pixie.remote.push.R.id.image, view);
                        if (image != null) {
                            ImageView label = (ImageView) q1a.b(R.id.label, view);
                            if (label != null) {
                                missingId = R.id.startScan;
                                if ((TextView) q1a.b(R.id.startScan, view) != null) {
                                    TextView title = (TextView) q1a.b(pixie.remote.push.R.id.title, view);
                                    if (title != null) {
                                        GrpcClient binding = new GrpcClient((FrameLayout) view, desc, generateCode, image, label, title);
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
                int missingId = pixie.remote.push.R.id.title;
                int vipMissingId = R.id.bg;
                if ((ImageView) q1a.b(R.id.bg, view) != null) {
                    TextView desc = (TextView) q1a.b(R.id.desc, view);
                    if (desc == null) {
                        missingId = R.id.desc;
                    } else {
                        vipMissingId = R.id.goGet;
                        TextView goGet = (TextView) q1a.b(R.id.goGet, view);
                        if (goGet != null) {
                            ImageView image = (ImageView) q1a.b(pixie.remote.push.R.id.image, view);
                            if (image == null) {
                                missingId = pixie.remote.push.R.id.image;
                            } else {
                                vipMissingId = R.id.lottie;
                                LottieAnimationView lottie = (LottieAnimationView) q1a.b(R.id.lottie, view);
                                if (lottie != null) {
                                    TextView title = (TextView) q1a.b(pixie.remote.push.R.id.title, view);
                                    if (title != null) {
                                        GrpcClient binding = new GrpcClient((FrameLayout) view, desc, goGet, image, lottie, title);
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
                int missingId = pixie.remote.push.R.id.title;
                TextView desc = (TextView) q1a.b(R.id.desc, view);
                if (desc != null) {
                    ImageView image = (ImageView) q1a.b(pixie.remote.push.R.id.image, view);
                    if (image != null) {
                        ImageView label = (ImageView) q1a.b(R.id.label, view);
                        if (label != null) {
                            TextView title = (TextView) q1a.b(pixie.remote.push.R.id.title, view);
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
