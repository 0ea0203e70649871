/*
 * Sets up a scanning-tips dialog fragment. onViewCreated finds every view the layout must contain
 * and stops with a NullPointerException naming the first missing ID. It then picks example images
 * from the category string and swaps in tip text when that string matches a FeatureCategory id.
 * Last, it wires the close, rescan and feedback clicks. category, lastScanTime and feedbackText
 * are read while onViewCreated runs, so they shape the views only if set before then. A coroutine
 * started there runs loadRescanText alongside the synchronous setup.
 */
package qr.barcode.scanner.anyscan.guide;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwnerKt;

import app.core.BaseDialogFragment;
import app.core.ClickListener2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.core.FailureClassifier;
import app.core.FeedbackPopup;
import app.core.GuideClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.core.LocalDefaultProvider;
import app.core.ScanTipBinding;
import app.core.StatusBarUtils;
import app.core.TipPopup;
import androidx.viewbinding.ViewBindings;

import qr.barcode.scanner.camerax.feature.FeatureCategory;
import qr.barcode.scanner.camerax.feature.FeatureCategoryKt;

/**
 * Dialog fragment whose public fields act as inputs set by its creator. The layout, dim amount and
 * width come from the overrides at the end.
 */
public final class ScanTipFragment extends BaseDialogFragment {
    public FeedbackPopup viewModel;
    public long lastScanTime;
    /**
     * Starts as a non-null callback object, so code reading it never meets null even when no
     * caller assigns it.
     */
    public Function0 onDismiss = new LocalDefaultProvider(9);
    /**
     * An empty string here, together with a lastScanTime of 0, hides the feedback and rescan
     * links.
     */
    public String feedbackText = "";
    public String rescanText = "";
    /**
     * Chooses the example images and tip text in onViewCreated. With the default empty string, no
     * image branch matches and the layout's own images stay.
     */
    public String category = "";
    /**
     * Popup of the feedback link, made on its first tap and kept for later taps.
     */
    public TipPopup tipPopup;

    /** Text of the feedback link's popup: the feedback text. */
    public final String getTipText() {
        return this.feedbackText;
    }

    /** Second paragraph of that popup: the rescan text. */
    public final String getTipDetail() {
        return this.rescanText;
    }

    /**
     * Looks up each required view in a fixed order and builds a ScanTipBinding from the eleven
     * that are used later. The two guidelines, three example rows and title are checked for
     * presence but not kept. Only when every lookup succeeds does the setup run; otherwise control
     * falls through to the exception at the end.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // id always holds the view being looked up, so the exception below names the first one
        // that was missing.
        int id = R.id.anchor;
        Space anchor = (Space) ViewBindings.findChildViewById(view, R.id.anchor);
        if (anchor != null) {
            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
            if (close != null) {
                id = R.id.feedback;
                TextView feedback = (TextView) ViewBindings.findChildViewById(view, R.id.feedback);
                if (feedback != null) {
                    id = R.id.guideline;
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline) != null) {
                        id = R.id.guideline2;
                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline2) != null) {
                            id = R.id.imageExample;
                            ImageView imageExample = (ImageView) ViewBindings.findChildViewById(view, R.id.imageExample);
                            if (imageExample != null) {
                                id = R.id.imageExample1;
                                ImageView imageExample1 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageExample1);
                                if (imageExample1 != null) {
                                    id = R.id.imageExample2;
                                    ImageView imageExample2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageExample2);
                                    if (imageExample2 != null) {
                                        id = R.id.imageExample3;
                                        ImageView imageExample3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageExample3);
                                        if (imageExample3 != null) {
                                            id = R.id.imageExample4;
                                            ImageView imageExample4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageExample4);
                                            if (imageExample4 != null) {
                                                id = R.id.imageExample5;
                                                ImageView imageExample5 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageExample5);
                                                if (imageExample5 != null) {
                                                    id = R.id.incorrect_examples;
                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.incorrect_examples) != null) {
                                                        id = R.id.incorrect_examples2;
                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.incorrect_examples2) != null) {
                                                            id = R.id.incorrect_examples3;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.incorrect_examples3)
                                                                    != null) {
                                                                id = R.id.rescan;
                                                                TextView rescan = (TextView) ViewBindings.findChildViewById(view, R.id.rescan);
                                                                if (rescan != null) {
                                                                    id = R.id.text1;
                                                                    TextView text1 = (TextView) ViewBindings.findChildViewById(view, R.id.text1);
                                                                    if (text1 != null) {
                                                                        // The title ID comes from another package's R class,
                                                                        // so the layout must use that same ID for this check
                                                                        // to pass.
                                                                        id = pixie.remote.push.R.id.title;
                                                                        if ((TextView) ViewBindings.findChildViewById(view,
                                                                                pixie.remote.push.R.id.title) != null) {
                                                                            ConstraintLayout layout = (ConstraintLayout) view;
                                                                            ScanTipBinding binding = new ScanTipBinding(anchor, close,
                                                                                    feedback, imageExample, imageExample1, imageExample2,
                                                                                    imageExample3, imageExample4, imageExample5, rescan, text1);
                                                                            // Launched in the fragment's lifecycle scope, so it
                                                                            // is cancelled when that lifecycle is destroyed.
                                                                            // With CoroutineStart.DEFAULT it is scheduled at
                                                                            // once and runs concurrently with the image and
                                                                            // click setup that follows.
                                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                                                                                    CoroutineStart.DEFAULT,
                                                                                    (scope, continuation) -> ScanTipFragmentKt.loadRescanText(this, continuation));
                                                                            String category = this.category;
                                                                            // Three outcomes. If the category is "animal" or the
                                                                            // Document id, image names are built from the
                                                                            // category itself. If it is the Homework or
                                                                            // Translation id, those two share the fixed document
                                                                            // image set. Any other value leaves all six images
                                                                            // unchanged.
                                                                            if (!Intrinsics.areEqual(category, "animal") && !Intrinsics.areEqual(category,
                                                                                    FeatureCategoryKt.categoryId(FeatureCategory.Document))) {
                                                                                if (Intrinsics.areEqual(category, FeatureCategoryKt.categoryId(FeatureCategory.Homework))
                                                                                        || Intrinsics.areEqual(category,
                                                                                        FeatureCategoryKt.categoryId(FeatureCategory.Translation))) {
                                                                                    // FailureClassifier.getDrawableId maps a drawable's
                                                                                    // name to its resource ID, so these six names must
                                                                                    // exist as drawables.
                                                                                    imageExample.setImageResource(FailureClassifier.getDrawableId("rescan_tip_document_img"));
                                                                                    imageExample1.setImageResource(FailureClassifier.getDrawableId("rescan_tip_document_img1"));
                                                                                    imageExample2.setImageResource(FailureClassifier.getDrawableId("rescan_tip_document_img2"));
                                                                                    imageExample3.setImageResource(FailureClassifier.getDrawableId("rescan_tip_document_img3"));
                                                                                    imageExample4.setImageResource(FailureClassifier.getDrawableId("rescan_tip_document_img4"));
                                                                                    imageExample5.setImageResource(FailureClassifier.getDrawableId("rescan_tip_document_img5"));
                                                                                }
                                                                            } else {
                                                                                // Example: category "animal" gives
                                                                                // "rescan_tip_animal_img" for the first image and
                                                                                // "rescan_tip_animal_img1" through "_img5" for the
                                                                                // rest. For Document, the names use that category's
                                                                                // id string, whatever it is.
                                                                                imageExample.setImageResource(FailureClassifier.getDrawableId("rescan_tip_"
                                                                                        + this.category + "_img"));
                                                                                imageExample1.setImageResource(FailureClassifier.getDrawableId("rescan_tip_"
                                                                                        + this.category + "_img1"));
                                                                                imageExample2.setImageResource(FailureClassifier.getDrawableId("rescan_tip_"
                                                                                        + this.category + "_img2"));
                                                                                imageExample3.setImageResource(FailureClassifier.getDrawableId("rescan_tip_"
                                                                                        + this.category + "_img3"));
                                                                                imageExample4.setImageResource(FailureClassifier.getDrawableId("rescan_tip_"
                                                                                        + this.category + "_img4"));
                                                                                imageExample5.setImageResource(FailureClassifier.getDrawableId("rescan_tip_"
                                                                                        + this.category + "_img5"));
                                                                            }
                                                                            // A category that matches a feature category gets its own tip text.
                                                                            EnumEntries entries = FeatureCategory.getEntries();
                                                                            // The labeled block lets the loop leave early.
                                                                            // Running out of entries without a match breaks out
                                                                            // and leaves text1 as the layout set it. A match
                                                                            // ends the do-while and falls through to setText. An
                                                                            // empty entry list skips the whole search.
                                                                            matchCheck: {
                                                                                if (entries == null || !entries.isEmpty()) {
                                                                                    java.util.Iterator iterator = entries.iterator();
                                                                                    do {
                                                                                        if (!iterator.hasNext()) {
                                                                                            break matchCheck;
                                                                                        }
                                                                                    } while (!FeatureCategoryKt.categoryId((FeatureCategory) iterator.next())
                                                                                            .equals(this.category));
                                                                                    ((TextView) binding.text1)
                                                                                            .setText(getString(R.string.scan_tip_6));
                                                                                }
                                                                            }
                                                                            // Moves the close button up by the status bar
                                                                            // height. For example, a height of 72 gives a y of
                                                                            // -72, relative to where layout placed it.
                                                                            close.setY(0.0F - StatusBarUtils.getStatusBarHeight());
                                                                            // The close and rescan buttons use the same listener
                                                                            // type. Only the integer argument tells them apart:
                                                                            // 0 for close, 1 for rescan.
                                                                            close.setOnClickListener(new GuideClickListener(this, 0));
                                                                            // Both links are hidden (visibility 8, View.GONE)
                                                                            // only when there is no last scan time and no
                                                                            // feedback text. For example, lastScanTime 0 with
                                                                            // feedbackText "x" keeps both visible. When hidden,
                                                                            // they get no click listeners and no underline,
                                                                            // because of the early return.
                                                                            if (lastScanTime == 0L && feedbackText.length() == 0) {
                                                                                feedback.setVisibility(8);
                                                                                rescan.setVisibility(8);
                                                                                return;
                                                                            }
                                                                            rescan.setOnClickListener(new GuideClickListener(this, 1));
                                                                            // This listener gets the binding as well as the
                                                                            // fragment, so it can reach the bound views when the
                                                                            // feedback link is tapped.
                                                                            feedback.setOnClickListener(new ClickListener2(9, this, binding));
                                                                            // Underline the feedback link.
                                                                            feedback.setPaintFlags(feedback.getPaintFlags() | 8);
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the saved id into
        // its full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Fixed value; 0.8 falls within the 0-to-1 range Android uses for window dim amounts.
     */
    @Override
    public final float getDimAmount() {
        return 0.8F;
    }

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    @Override
    public final int getDialogWidth() {
        return -1;
    }

    /**
     * This layout must hold every ID that onViewCreated checks, and its root must be a
     * ConstraintLayout because of the cast there. Otherwise opening the dialog throws.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_scan_tip;
    }
}
