/*
 * Builds an ARGB colour picker dialog on demand: show() lays out a preview and four 0-255 sliders.
 * This object listens to every slider and copies its progress into the matching channel field, and
 * the OK button packs the four fields into one colour for listener. The channel fields live on the
 * instance, so a later show() starts from the last slider positions, including ones moved before a
 * cancel.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Color picker of the result screen: alpha, red, green and blue sliders over a preview of the
 * color; OK hands the chosen ARGB color to listener.
 */
public final class CodeMenu implements SeekBar.OnSeekBarChangeListener {
    public final Activity activity;
    public int alpha = 255;
    public int red = 0;
    public int green = 0;
    public int blue = 0;
    public View preview;
    public SeekBar alphaSeek;
    public SeekBar redSeek;
    public SeekBar greenSeek;
    public SeekBar blueSeek;
    /**
     * When this is null, OK just closes the dialog without reporting a colour.
     */
    public Function1<Integer, Unit> listener;

    public CodeMenu(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DimensionUtil.dpToPx(16f);
        layout.setPadding(padding, padding, padding, padding);
        preview = new View(activity);
        layout.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dpToPx(64f)));
        // Each slider gets its progress before the listener is attached, so setting it up never
        // reaches onProgressChanged while these fields are still unassigned.
        alphaSeek = addSeek(layout, alpha);
        redSeek = addSeek(layout, red);
        greenSeek = addSeek(layout, green);
        blueSeek = addSeek(layout, blue);
        updatePreview();
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        // For example, alpha 255, red 255, green 0 and blue 0 give 0xFFFF0000.
                        listener.invoke(Color.argb(alpha, red, green, blue));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private SeekBar addSeek(LinearLayout layout, int value) {
        SeekBar seekBar = new SeekBar(activity);
        seekBar.setMax(255);
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(this);
        layout.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return seekBar;
    }

    private void updatePreview() {
        // The preview ignores alpha, which only the alpha slider shows.
        preview.setBackgroundColor(Color.rgb(red, green, blue));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Sliders are told apart by identity, and any slider other than the first three counts as
        // blue; programmatic changes count too, because fromUser is ignored.
        if (seekBar == alphaSeek) {
            alpha = progress;
        } else if (seekBar == redSeek) {
            red = progress;
        } else if (seekBar == greenSeek) {
            green = progress;
        } else {
            blue = progress;
        }
        updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
