/*
 * Builds a focusable popup that lists feedback reasons from a string array as checkable chips. The
 * constructor inflates the content layout and checks that the chip group and content layout exist.
 * It then creates the popup window at 80% of the screen width and fills the chip group with one
 * chip per reason. Each chip's click handler receives the chip's index, the whole reason array,
 * this popup and the chip's text, and the dismiss handler receives this popup, so selection and
 * dismissal work through the fields here.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.LinkedHashSet;

import qr.barcode.scanner.widgets.FeedbackPopupDismissListener;

public final class FeedbackPopup {
    public boolean submitted;
    public final AppCompatActivity activity;
    public final String planId;
    public String selectedReason;
    /**
     * LinkedHashSet keeps reasons unique and in the order they were added.
     */
    public final LinkedHashSet<String> selectedReasons;
    public final PopupWindow popupWindow;

    public FeedbackPopup(AppCompatActivity appCompatActivity, String str) {
        // Four-fifths of the screen width, truncated; a 1080-pixel-wide screen gives 864.
        int popupWidth = (int) (ScreenUtils.getScreenWidth(appCompatActivity.getApplicationContext()) * 0.8F);
        Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
        Intrinsics.checkNotNullParameter(str, "planId");
        this.activity = appCompatActivity;
        this.planId = str;
        this.selectedReason = "";

        View view = LayoutInflater.from(appCompatActivity).inflate(R.layout.popup_content_feedback, null, false);

        // missingId holds the ID being looked up, so the exception below names whichever required
        // view was missing first.
        int missingId = R.id.chipGroup;
        ViewGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chipGroup);
        if (chipGroup != null) {
            missingId = R.id.contentLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                this.selectedReasons = new LinkedHashSet<>();

                // -2 is WRAP_CONTENT, so the height follows the number of chip rows.
                PopupWindow popupWindow = new PopupWindow(root, popupWidth, -2);
                popupWindow.setOutsideTouchable(true);
                // Being focusable as well as outside-touchable lets a tap outside the window
                // dismiss it.
                popupWindow.setFocusable(true);
                popupWindow.setOnDismissListener(new FeedbackPopupDismissListener(this));
                this.popupWindow = popupWindow;

                String[] stringArray = appCompatActivity.getResources().getStringArray(R.array.ai_content_feedback);
                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                int i = 0;
                for (String reason : stringArray) {
                    int chipIndex = i + 1;
                    Chip chip = new Chip(appCompatActivity);
                    chip.setCheckable(true);
                    chip.setCheckedIcon(null);
                    // Unit 2 is scaled pixels, so the text follows the user's font size setting.
                    chip.setTextSize(2, 14.0f);
                    chip.setTextColor(ContextCompat.getColorStateList(chip.getContext(), R.color.bubble_text_color));
                    chip.setChipBackgroundColor(ContextCompat.getColorStateList(chip.getContext(), R.color.bubble_color));
                    chip.setText(reason);
                    chip.setChipStrokeWidth(0.0f);
                    chip.setChipCornerRadius(ScreenUtils.dpToPx(chip.getContext(), 24.0f));
                    chip.setOnClickListener(new SelectionClickListener(i, stringArray, this, reason));
                    chip.setEnsureMinTouchTargetSize(false);
                    chipGroup.addView(chip);
                    i = chipIndex;
                }
                return;
            }
        }
        // Reached only when one of the two lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
