/*
 * Holds the views of the scan preview layout. The second set of fields are aliases that the
 * constructor sets to the same objects, so a change made through either name reaches one view.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import qr.barcode.scanner.camerax.view.ScanLoadingHintLayout;

/**
 * View holder of layout_preview.xml (PreviewLayout). FinderAnimator reads the same views as
 * mainView (the captured image), secondView (the scanning line over it), hintLayout and
 * thirdView (the category animation).
 */
public final class PreviewViews {
    public final ImageView previewBurImage;
    public final ImageView previewImage;
    public final LottieAnimationView scanningCategories;
    public final ScanLoadingHintLayout scanningHint;
    public final LottieAnimationView scanningLine;
    public final View mainView;
    public final View secondView;
    public final ScanLoadingHintLayout hintLayout;
    public final View thirdView;

    public PreviewViews(ImageView previewBurImage, ImageView previewImage, LottieAnimationView scanningCategories,
                        ScanLoadingHintLayout scanningHint, LottieAnimationView scanningLine) {
        this.previewBurImage = previewBurImage;
        this.previewImage = previewImage;
        this.scanningCategories = scanningCategories;
        this.scanningHint = scanningHint;
        this.scanningLine = scanningLine;
        // The aliases are assigned from the same arguments, so they can never point at different
        // views than the named fields.
        this.mainView = previewImage;
        this.secondView = scanningLine;
        this.hintLayout = scanningHint;
        this.thirdView = scanningCategories;
    }
}
