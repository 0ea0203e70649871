/*
 * Static helpers applied to a window or activity. The usual pairing is edge-to-edge first
 * (enableEdgeToEdge or applyStatusBarStyle), then applyInsets on the content, since content drawn
 * behind the bars needs padding to stay clear of them. Icon colour goes through WindowCompat's
 * insets controller, while hideNavigationBars picks the platform API by SDK level. The bar heights
 * come from the system's own dimension resources rather than from insets, so they can be read
 * before any view is laid out.
 */
package app.core;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * System bar helpers: content drawn behind transparent bars, the icon colour of the status bar,
 * hidden navigation bars and the bar heights.
 */
public abstract class StatusBarUtils {

    /** Lays the content out behind the status and navigation bars, which become transparent. */
    public static void enableEdgeToEdge(Window window) {
        // Passing false is what lets the content extend under the bars; the transparent colours
        // only make what is drawn there visible.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** Dark status bar icons when light is true, light icons otherwise. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    /** The style of every screen except the main one: edge-to-edge with dark status bar icons. */
    public static void applyStatusBarStyle(Window window) {
        enableEdgeToEdge(window);
        // Same as setLightStatusBar(activity, true), but it works from a Window, so it can run
        // where only the window is at hand.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    /**
     * Shorthand for applyStatusBarStyle on the activity's window.
     */
    public static void applyToActivity(Activity activity) {
        applyStatusBarStyle(activity.getWindow());
    }

    /** Pads view by the system bars' insets, so its content stays clear of them. */
    public static void applyInsets(View view) {
        // Installing a listener replaces any listener the view already had. The padding is
        // overwritten with the bar insets, so the view's own XML padding is lost. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    /** Pads the activity's content by the system bars' insets. */
    public static void applyInsets(Activity activity) {
        // android.R.id.content is the frame holding the activity's setContentView layout, so the
        // whole screen content gets the padding.
        applyInsets(activity.findViewById(android.R.id.content));
    }

    /** Height of the status bar in pixels, 0 when the system declares none. */
    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    /** Height of the navigation bar in pixels, 0 when the system declares none. */
    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    private static int systemDimen(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, and id > 0 turns that case
        // into a height of 0 instead of a failed resource lookup.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    // Moved here from the merged RecommendCards.
    public static final void hideNavigationBars(AppCompatActivity appCompatActivity) {
        // API 30 and up use the insets controller; when the window has none, nothing is hidden.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = appCompatActivity.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars());
                return;
            }
            return;
        }
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        appCompatActivity.getWindow().getDecorView().setSystemUiVisibility(4098);
    }
}
