/*
 * Static one-line wrappers, each forwarding its arguments to a single Android framework call: job
 * scheduling options, view shadow colors, text layout builders, text classification context and
 * audio volume. The class holds no state, so each call's effect lies wholly in the object passed
 * in.
 */
package app.core;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.textclassifier.TextClassificationContext;

public abstract class ApiCompat {

    /**
     * Static method with the class's own name; its body is empty, so calling it has no effect.
     */
    public static void ApiCompat() {
    }

    public static int getMinStreamVolumeCompat(AudioManager audioManager) {
        // The stream type is fixed at 3, so this helper cannot query any other stream.
        return audioManager.getStreamMinVolume(3);
    }

    public static PrecomputedText.Params.Builder newPrecomputedParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static TextClassificationContext.Builder newTextClassificationContextBuilder(String str, String str2) {
        return new TextClassificationContext.Builder(str, str2);
    }

    public static void setImportantWhileForegroundCompat(JobInfo.Builder builder) {
        // Always passes true, so this helper can only set the flag, never clear it.
        builder.setImportantWhileForeground(true);
    }

    public static void setOutlineAmbientShadowColorCompat(int i, View view) {
        view.setOutlineAmbientShadowColor(i);
    }

    public static void setOutlineSpotShadowColorCompat(int i, View view) {
        view.setOutlineSpotShadowColor(i);
    }

    public static void setRequiredNetworkCompat(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void setUseLineSpacingFromFallbacksCompat(StaticLayout.Builder builder) {
        // Also passes true unconditionally.
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void getNetworkCompat(JobParameters jobParameters) {
        jobParameters.getNetwork();
    }
}
