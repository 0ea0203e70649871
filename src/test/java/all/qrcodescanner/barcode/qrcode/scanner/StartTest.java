/*
 * Drives the app's launch under Robolectric by building the splash from the package's launch
 * intent, advancing the main looper, and then reading the next started activity to follow each
 * hand-off. The later-run test stores a first-start time one day back, so the splash skips the
 * welcome. The first-run test stores none; it steps through the welcome pager by invoking the
 * adapter's callback once per page and then checks that a first-start time was recorded. Both
 * tests end by building MainActivity from the captured intent, so main's setup must accept either
 * set of extras.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.activity.SplashActivity;
import qr.barcode.scanner.anyscan.welcome.WelcomeActivity;
import app.core.ScannerPrefs;
import app.core.WelcomePageViewHolder;

/** The app's start: the splash opens the main screen on a later run; the first run goes through the welcome animation and pages to main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Uses the launcher intent that the package manager resolves for this package, so the splash
     * gets the same action and categories as a home-screen tap.
     */
    private ActivityController<SplashActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start, post-create, resume and visible in order, so the splash's
        // start-up work has already been scheduled on return.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    @Test
    public void laterRunOpensMainWithTheSplashExtras() throws InterruptedException {
        // Any stored first-start time marks a later run. commit is used rather than apply so that
        // the value is on disk before the splash reads the preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_scanner", Context.MODE_PRIVATE).edit()
                .putLong("first_app_start", System.currentTimeMillis() - 86_400_000L).commit();
        ActivityController<SplashActivity> splash = launch();
        // Window focus and the end of the enter animation are delivered explicitly before any time
        // is advanced.
        splash.windowFocusChanged(true);
        splash.get().onEnterAnimationComplete();
        // The splash measures its one-second wait on the wall clock, and its steps on the looper's.
        Thread.sleep(1100);
        // idleFor runs every task that falls due within five looper seconds, which covers the
        // splash's posted steps once the real second has elapsed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // getNextStartedActivity removes the intent it returns, so a second call would give the
        // next one or null.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes the check fail when the extra is missing, so only an explicit
        // false passes.
        assertFalse(next.getBooleanExtra("extra_need_open_ad", true));
        assertEquals("splash", next.getStringExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from"));
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /**
     * Native graphics lets the Compose page lay out and report semantics, and the shadow makes the
     * welcome animation's reveals finish under those graphics.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ShadowViewAnimationUtils.class)
    public void firstRunGoesFromTheWelcomeAnimationThroughTheWelcomePagesToMain() {
        // Each test gets a fresh application with empty preferences, so with no first-start time
        // stored the splash takes the first-run path.
        ActivityController<SplashActivity> splash = launch();
        assertEquals(View.VISIBLE, splash.get().binding.welcomeAnimation.getRoot().getVisibility());
        // Three looper seconds let the welcome animation finish and start the welcome screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        // Each page's button hands its position to the click action: the next page, and after the last one main.
        for (int page = 0; page < 5; page++) {
            // The pager must advance exactly one page for each callback.
            assertEquals(page, welcome.binding.viewPager.getCurrentItem());
            if (page == 1) {
                // Once the page's video has played through, its info cards (here the nature pair) show above the title.
                WelcomePageViewHolder holder = (WelcomePageViewHolder)
                        ((RecyclerView) welcome.binding.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(1);
                // The completion is delivered by calling the registered listener directly with a
                // null player, so that listener must not rely on its argument.
                shadowOf((VideoView) holder.binding.videoView).getOnCompletionListener().onCompletion(null);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // After an earlier test in this JVM, Compose's frame clock may no longer tick: the page is composed anew with the state.
                ((ComposeView) holder.binding.first).disposeComposition();
                ((ComposeView) holder.binding.first).createComposition();
                // The ComposeView's first child is its Compose root, which exposes layout and the
                // semantics tree for tests.
                ViewRootForTest compose = (ViewRootForTest) ((ViewGroup) holder.binding.first).getChildAt(0);
                compose.measureAndLayoutForTest();
                // The search covers the unmerged tree, so text held inside merged nodes is still
                // found.
                assertTrue(hasText(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), "Bumblebee"));
            }
            // The callback receives the current index, as the page's button would pass it; at
            // index 4, the last page, it opens main instead of paging.
            welcome.adapter.callback.invoke(page);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Finishing the pages records the first-start time, so the next launch would take the
        // later-run path.
        assertTrue(ScannerPrefs.getFirstAppStartTime() > 0);
        next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("welcome", next.getStringExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from"));
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /**
     * Depth-first over the semantics tree: a node matches when one of its Text entries equals text
     * exactly; otherwise the search recurses into its children, and a leaf without a match gives
     * false.
     */
    private static boolean hasText(SemanticsNode node, String text) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) return true;
        return node.getChildren().stream().anyMatch(child -> hasText(child, text));
    }
}
