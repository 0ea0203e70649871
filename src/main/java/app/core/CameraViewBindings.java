/*
 * Holds final references to the views of one inflated layout, so callers read them as fields
 * instead of looking each one up. Two constructors fill the same twenty-one fields from two
 * different sets of view classes. The first takes text, Lottie, progress and RecyclerView widgets.
 * The second takes a CameraX PreviewView, a CameraFinderView, category widgets and a
 * ZoomSliderController. Each field is declared as a supertype shared by both argument lists, so
 * its concrete class depends on which constructor built the object, and callers must cast to reach
 * widget-specific methods.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import qr.barcode.scanner.camerax.feature.CategorySelector;
import qr.barcode.scanner.camerax.view.CameraFinderView;
import qr.barcode.scanner.camerax.view.PreviewLayout;
import qr.barcode.scanner.view.GradientStrokeTextView;
import qr.barcode.scanner.view.ShaderButton;
import qr.barcode.scanner.view.StrokeTextView;
import qr.barcode.scanner.widgets.BoundsView;
import qr.barcode.scanner.widgets.CategoryImageView;
import qr.barcode.scanner.widgets.CreditLayout;
import qr.barcode.scanner.widgets.ZoomSliderController;

public final class CameraViewBindings {

    public final View actionView;

    /**
     * Gets a LottieAnimationView from the first constructor and a plain ImageView from the second.
     */
    public final ImageView animationView;

    public final ImageView badgeView;

    /**
     * Gets a ShaderButton from the first constructor and a ComposeView from the second.
     */
    public final ViewGroup buttonView;

    public final View captionView;

    public final View closeButton;

    /**
     * Gets a LinearLayout from the first constructor and a ZoomSliderController from the second.
     */
    public final ViewGroup contentPanel;

    public final View footerView;

    public final View hintView;

    public final ImageView iconView;

    public final View labelView;

    /**
     * Gets a RecyclerView from the first constructor and a CameraX PreviewView from the second.
     */
    public final ViewGroup listView;

    /**
     * Gets a RelativeLayout from the first constructor and a CategoryImageView from the second.
     */
    public final ViewGroup overlayLayout;

    public final View progressView;

    /**
     * The only field given a FrameLayout by both constructors.
     */
    public final FrameLayout rootFrame;

    /**
     * Gets a StrokeTextView from the first constructor and a PreviewLayout from the second.
     */
    public final View strokeLabel;

    public final View subtitleView;

    /**
     * Gets a GradientStrokeTextView from the first constructor and a ConstraintLayout from the
     * second.
     */
    public final View titleView;

    public final LinearLayout topPanel;

    public final View valueView;

    public final LinearLayout bottomPanel;

    /**
     * Assigns each argument to the field of the same name without checking it, so a null argument
     * leaves that field null.
     */
    public CameraViewBindings(FrameLayout rootFrame, GradientStrokeTextView titleView, TextView subtitleView, ImageView iconView, TextView hintView,
                               LottieAnimationView animationView, TextView actionView, ProgressBar progressView, RelativeLayout overlayLayout, TextView labelView,
                               TextView valueView, TextView captionView, ShaderButton buttonView, TextView footerView, LinearLayout topPanel,
                               LinearLayout bottomPanel, ImageButton closeButton, StrokeTextView strokeLabel, ImageView badgeView, RecyclerView listView,
                               LinearLayout contentPanel) {
        this.rootFrame = rootFrame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.hintView = hintView;
        this.animationView = animationView;
        this.actionView = actionView;
        this.progressView = progressView;
        this.overlayLayout = overlayLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.buttonView = buttonView;
        this.footerView = footerView;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.closeButton = closeButton;
        this.strokeLabel = strokeLabel;
        this.badgeView = badgeView;
        this.listView = listView;
        this.contentPanel = contentPanel;
    }

    /**
     * The argument order differs from the first constructor, but each argument is still assigned
     * by name. Here footerView holds the CameraFinderView and labelView holds the
     * CategorySelector.
     */
    public CameraViewBindings(ConstraintLayout titleView, LinearLayout topPanel, BoundsView subtitleView, ImageView iconView, CategoryImageView overlayLayout, CategorySelector labelView, ImageView badgeView, CreditLayout valueView, ComposeView captionView, CameraFinderView footerView, ImageView hintView, ImageView animationView, ImageView actionView, FrameLayout rootFrame, ImageView progressView, PreviewLayout strokeLabel, PreviewView listView, FrameLayout closeButton, ComposeView buttonView, LinearLayout bottomPanel, ZoomSliderController contentPanel) {
        this.titleView = titleView;
        this.topPanel = topPanel;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.overlayLayout = overlayLayout;
        this.labelView = labelView;
        this.badgeView = badgeView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.footerView = footerView;
        this.hintView = hintView;
        this.animationView = animationView;
        this.actionView = actionView;
        this.rootFrame = rootFrame;
        this.progressView = progressView;
        this.strokeLabel = strokeLabel;
        this.listView = listView;
        this.closeButton = closeButton;
        this.buttonView = buttonView;
        this.bottomPanel = bottomPanel;
        this.contentPanel = contentPanel;
    }

}
