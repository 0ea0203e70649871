/*
 * Shows a push message as a dialog. onViewCreated looks up each required child view, stores them
 * in a GrpcClient holder, then fills in the title, the message, an optional image and two action
 * buttons from the pushData field. pushData must be set before the view is created, or the dialog
 * dismisses itself at once. Clicks go to PushDialogClickListener instances that get the same
 * PushData and this fragment. Once setup ends, a PushDialogWidthTask is posted to the container.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import pixie.remote.push.PushData;

public final class PushDialogFragment extends BaseDialogFragment {
    /**
     * Holds the looked-up views in numbered slots; it stays null until onViewCreated has found
     * every required view.
     */
    public GrpcClient binding;

    /**
     * Message to display; the caller sets it before the view is created, since onViewCreated reads
     * it and dismisses when it is null.
     */
    public PushData pushData;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_push_common;
    }

    @Override
    public final float getDimAmount() {
        return 0.3f;
    }

    @Override
    public final int getDialogWidth() {
        // Returns -1, the value Android layout params use for MATCH_PARENT.
        return -1;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        PushData pushData2 = this.pushData;
        // With nothing to show, the dialog closes before any view lookup, so binding stays null.
        if (pushData2 == null) {
            dismiss();
            return;
        }
        // id of the view being looked up, reported if it is missing
        int i = R.id.btnCancel;
        // The lookups nest, so the first missing view stops the chain and control drops to the
        // throw at the end.
        ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            i = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container);
            if (container != null) {
                i = R.id.headImage;
                ImageView headImage = (ImageView) ViewBindings.findChildViewById(view, R.id.headImage);
                if (headImage != null) {
                    // The message and title ids come from the push library's R class; the other
                    // ids come from the app's R.
                    i = pixie.remote.push.R.id.message;
                    TextView message = (TextView) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.message);
                    if (message != null) {
                        i = R.id.primaryButton;
                        TextView primaryButton = (TextView) ViewBindings.findChildViewById(view, R.id.primaryButton);
                        if (primaryButton != null) {
                            i = R.id.secondaryButton;
                            TextView secondaryButton = (TextView) ViewBindings.findChildViewById(view, R.id.secondaryButton);
                            if (secondaryButton != null) {
                                i = pixie.remote.push.R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.title);
                                if (title != null) {
                                    // The root view must be a FrameLayout; otherwise the cast
                                    // throws ClassCastException.
                                    FrameLayout root = (FrameLayout) view;
                                    // Slots map as follows: first is the cancel button, second the
                                    // container, third the head image, fourth the message, fifth
                                    // the primary button and sixth the secondary button; root also
                                    // points at the container. The title is not stored and is set
                                    // right away.
                                    GrpcClient newBinding = new GrpcClient(0);
                                    newBinding.root = container;
                                    newBinding.first = btnCancel;
                                    newBinding.second = container;
                                    newBinding.third = headImage;
                                    newBinding.fourth = message;
                                    newBinding.fifth = primaryButton;
                                    newBinding.sixth = secondaryButton;
                                    this.binding = newBinding;
                                    title.setText(pushData2.getTitle());

                                    GrpcClient binding2 = this.binding;
                                    // Each re-read of binding repeats this Kotlin lateinit-style
                                    // check, which throws UninitializedPropertyAccessException if
                                    // binding is null.
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) binding2.fourth).setText(pushData2.getMessage());
                                    // Only Firebase in-app data carries an image; for other
                                    // PushData types the head image keeps the visibility set in
                                    // the layout.
                                    if (pushData2 instanceof PushData.FirebaseInAppPushData) {
                                        ImageData imageData = ((PushData.FirebaseInAppPushData) pushData2).getImageData();
                                        GrpcClient binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ImageView imageView = (ImageView) binding.third;
                                        // 0 is View.VISIBLE and 8 is View.GONE, so the image takes
                                        // no space when there is no image data.
                                        imageView.setVisibility(imageData != null ? 0 : 8);
                                        if (imageData != null) {
                                            // Glide loads imageData.source into the head image and
                                            // shows the placeholder drawable until the load
                                            // completes.
                                            com.bumptech.glide.Glide.with(imageView)
                                                    .load(imageData.source)
                                                    .placeholder(2131231106).into((ImageView) binding.third);
                                        }
                                    }

                                    GrpcClient binding3 = this.binding;
                                    if (binding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    TextView tvPrimary = (TextView) binding3.fifth;
                                    String primaryActionText = pushData2.getPrimaryActionText();
                                    // The button is hidden when the text is null or empty; for
                                    // example, an empty string gives 8, which is GONE.
                                    int i3 = (primaryActionText == null || primaryActionText.length() == 0) ? 8 : 0;
                                    tvPrimary.setVisibility(i3);
                                    GrpcClient binding4 = this.binding;
                                    if (binding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView tvPrimary2 = (TextView) binding4.fifth;
                                    String primaryActionText2 = pushData2.getPrimaryActionText();
                                    // Only null falls back to the localized OK string; an empty
                                    // string is kept, but the button is already hidden in that
                                    // case.
                                    if (primaryActionText2 == null) {
                                        primaryActionText2 = getString(R.string.ok);
                                        Intrinsics.checkNotNullExpressionValue(primaryActionText2, "getString(...)");
                                    }
                                    tvPrimary2.setText(primaryActionText2);
                                    GrpcClient binding5 = this.binding;
                                    if (binding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView tvSecondary = (TextView) binding5.sixth;
                                    String secondaryActionText = pushData2.getSecondaryActionText();
                                    // Same rule as the primary button: null or empty text hides
                                    // the secondary button.
                                    int i4 = (secondaryActionText == null || secondaryActionText.length() == 0) ? 8 : 0;
                                    tvSecondary.setVisibility(i4);
                                    GrpcClient binding6 = this.binding;
                                    if (binding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView tvSecondary2 = (TextView) binding6.sixth;
                                    String secondaryActionText2 = pushData2.getSecondaryActionText();
                                    // Null falls back to the Cancel string; empty text stays empty
                                    // on a hidden button.
                                    if (secondaryActionText2 == null) {
                                        secondaryActionText2 = getString(R.string.cancel);
                                        Intrinsics.checkNotNullExpressionValue(secondaryActionText2, "getString(...)");
                                    }
                                    tvSecondary2.setText(secondaryActionText2);

                                    GrpcClient binding7 = this.binding;
                                    if (binding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) binding7.fifth).setOnClickListener(new PushDialogClickListener(pushData2, this, 0));
                                    GrpcClient binding8 = this.binding;
                                    if (binding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) binding8.sixth).setOnClickListener(new PushDialogClickListener(pushData2, this, 1));
                                    GrpcClient binding9 = this.binding;
                                    if (binding9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) binding9.first).setVisibility(pushData2.getCancellable() ? 0 : 8);
                                    GrpcClient binding10 = this.binding;
                                    if (binding10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) binding10.first).setOnClickListener(new PushDialogClickListener(this, pushData2));
                                    GrpcClient binding11 = this.binding;
                                    if (binding11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ConstraintLayout) binding11.second).post(new PushDialogWidthTask(this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed; i holds that view's id, which is turned into
        // its resource name for the NullPointerException message.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
