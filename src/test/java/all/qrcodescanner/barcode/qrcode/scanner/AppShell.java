/*
 * Drives the app's launcher activity inside a Robolectric test as an interactive shell: main runs
 * the single test method shell, which prepares the process, starts the launch intent and then
 * reads one command per line until end of input. Open activities live in a stack of controllers
 * whose top is the current activity. Every command that can change screens ends in settle, which
 * runs due looper work, prints toasts and moves the stack as activities start, finish or must be
 * recreated for a new app locale. Views are looked up in the topmost window of the current
 * activity, and Compose content is searched through its semantics tree rather than the view
 * hierarchy. Time moves only through runUntil, which runs due tasks on the paused main looper and
 * advances the clock that frames follow.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.functions.Function0;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import android.widget.Toast;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import qr.barcode.scanner.network.BackendStandIn;

/**
 * Runs the app from the manifest's launcher activity under Robolectric and takes commands on standard input,
 * one a line, until end of input. screen, tap, type and back work on the topmost window: a shown dialog, bottom sheet or
 * popup window of the current activity, else the activity.
 *   screen            print the visible views (class, id name, text, enabled/checked)
 *   tap ID|TEXT       performClick() on the view with that id name or text (or its nearest clickable parent), a touch on the
 *                     compose node with that text, else choose the options menu item of that title (as from the overflow);
 *                     follows started/finished activities
 *   type ID TEXT      set the text of an EditText (ID may be the hint of an empty field)
 *   menu              print the options menu items of the toolbars (on the toolbar or in the overflow)
 *   back              press back on the topmost window
 *   wait MS           let MS milliseconds pass in frames (wall clock and main looper), following started activities
 *   shot FILE.png     draw the activity and the windows over it (native graphics) into a PNG
 *   pick FILE         answer the next image-picker or camera request with that file
 *   push KEY=VALUE .. start the launcher with those extras, as the system does for a tapped notification
 *   widget            place the app's widget on a home screen (its views are the screen: tap sends a click)
 *   restart           end every open activity and start the launcher again (same app data)
 * A toast that appears is printed once (toast: TEXT).
 * Started by: mvn -q test-compile && mvn -q exec:java@shell (not a surefire test: the name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A circular reveal runs as a plain animator (the render thread that runs it on a device draws nothing here).
@Config(shadows = ShadowViewAnimationUtils.class, qualifiers = "w360dp-h740dp")
public class AppShell {
    /**
     * Runs this class through JUnitCore so the Robolectric runner builds its sandbox, then runs
     * the single test method inside it.
     */
    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppShell.class);
        // Each failure's trace goes to standard error, so the shell's own output on standard out
        // stays command replies only.
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        // Robolectric leaves non-daemon threads that exec:java would wait for: end Maven's JVM here
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * Controllers of the open activities, with the current one on top (peek); start pushes, while
     * finishTop, restart and a locale change pop. When it is empty no app is open and current()
     * throws.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The activities started for a result, with the intent that started each. */
    private final java.util.Map<Activity, Intent> startedForResult = new java.util.HashMap<>();
    /**
     * The step for frames and for waits; wait 40 runs steps of 16, 16 and 8 ms.
     */
    private static final long FRAME_MS = 16;
    /**
     * Set by pick and cleared by answerPick, so one pick answers exactly one request.
     */
    private File pickFile;
    /**
     * Kept from the first start so restart opens the same launcher intent again.
     */
    private Intent launch;
    /**
     * Index into the shadow's list of shown toasts, which only grows; everything below it has
     * already been printed.
     */
    private int toastsShown;
    /**
     * The language tags last seen by applyAppLocale. It starts empty, so an app with no chosen
     * locale triggers no recreation.
     */
    private String locale = "";

    @Test
    public void shell() throws Exception {
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // start would then fail on getComponent.
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // As on a device: the manifest's content providers start with the process (ML Kit's init provider among
        // them), and the user allows the permissions the app asks for (camera).
        for (ProviderInfo p : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is built from its ProviderInfo, so its onCreate runs with the
            // manifest's authority before any activity exists.
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        // Granted before the first start, so the launcher's permission check already sees the
        // camera allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraHost.noGpu();
        // The AI backend stand-in: on the port of the setting scanner.server.port, else on a free port that it
        // writes into the setting (before BuildConfig is read).
        if (BackendStandIn.startFromSetting() < 0) BackendStandIn.start(0);
        // Frames come every 16 ms of looper time, as time passes (by default Robolectric runs them at once, moving its clock).
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, a frame runs only when runUntil moves the looper clock
        // past its 16 ms slot.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME_MS));
        // The launcher is started without settle; activities it starts at once are picked up by
        // the first command that settles (tap, back, wait or restart).
        start(launch);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // readLine returns null when standard input closes, which ends the loop and the test.
        for (String line; (line = in.readLine()) != null; ) {
            // Splitting into at most three words gives command, first argument and the rest. wait
            // and shot read w[1], so a missing argument throws ArrayIndexOutOfBoundsException,
            // which is caught below and printed as an error.
            String[] w = line.trim().split("\\s+", 3);
            // Blank lines and lines starting with # are neither echoed nor run.
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                switch (w[0]) {
                    case "screen": dump(root(), 0); break;
                    // substring(4) removes "tap" plus one character and keeps inner spaces, so
                    // "tap Save file" looks for "Save file". A bare "tap" is only three characters
                    // and throws StringIndexOutOfBoundsException, which is printed as an error.
                    case "tap": tap(line.trim().substring(4).trim()); break;
                    case "type": type(line.trim().substring(4).trim()); break;
                    case "menu": menu(); break;
                    case "back": back(); break;
                    case "wait": waitFor(Long.parseLong(w[1])); break;
                    case "shot": shot(w[1]); break;
                    case "pick": pickFile = new File(w[1]); break;
                    // The words after "push" are split on whitespace; push joins the words that
                    // contain no '=' back into the previous value.
                    case "push": push(line.trim().substring(4).trim().split("\\s+")); break;
                    case "widget": widget(); break;
                    case "restart": restart(); break;
                    default: System.out.println("unknown command: " + w[0]);
                }
            } catch (RuntimeException e) {
                // Only unchecked exceptions are reported and skipped. Checked ones, such as
                // ClassNotFoundException or an IOException from shot, end the test, and main then
                // prints the trace and exits with 1.
                System.out.println("error: " + e);
            }
            // Runs after every command, including one that failed, so a toast raised before an
            // error is still shown.
            printToasts();
        }
        System.out.println("end of input");
    }

    private void start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; its class is loaded by name and must be an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, postCreate, resume and making the window visible, in that
        // order.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        // Runs the tasks due within the next 16 ms of looper time and moves the clock there, so
        // the first frame measures and lays out the views.
        runUntil(SystemClock.uptimeMillis() + FRAME_MS); // the first frame lays the window out
        // As the window manager would: the window gets focus and its enter animation ends.
        controller.windowFocusChanged(true);
        controller.get().onEnterAnimationComplete();
        // Pushed only after setup, so the new activity becomes current() for the commands that
        // follow.
        stack.push(controller);
        System.out.println("activity: " + cls.getName());
    }

    /** A tapped notification: the launcher activity with the message's data as extras (a word without '=' goes on the last value). */
    private void push(String[] words) throws ClassNotFoundException {
        // A fresh launch intent on each push, so extras from an earlier push never carry over.
        Intent tap = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The key is null until the first word containing '='. A leading word without '=' is
        // therefore appended to getStringExtra(null), which gives the text "null word".
        String key = null;
        for (String word : words) {
            // Split at the first '=': "push title=Hello world kind=scan" gives title "Hello world"
            // and kind "scan", and "a=b=c" gives key a the value "b=c".
            if (word.contains("=")) tap.putExtra(key = word.substring(0, word.indexOf('=')), word.substring(word.indexOf('=') + 1));
            else tap.putExtra(key, tap.getStringExtra(key) + " " + word);
        }
        // Started on top of the stack like any other start; no settle follows here.
        start(tap);
    }

    /** As a home screen: binds the manifest's widget provider at its initial layout and shows the widget's views. */
    private void widget() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The first receiver of this package that answers APPWIDGET_UPDATE. With none, get(0)
        // throws and the shell prints the error.
        android.content.pm.ActivityInfo provider = app.getPackageManager().queryBroadcastReceivers(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setPackage(app.getPackageName()), PackageManager.GET_META_DATA).get(0).activityInfo;
        // The provider's metadata XML; the loop that follows skips the document start to reach the
        // root element, whose attributes are read next.
        android.content.res.XmlResourceParser info = provider.loadXmlMetaData(app.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        while (info.getEventType() != android.content.res.XmlResourceParser.START_TAG) info.next();
        // The initialLayout attribute in the Android namespace, or 0 when absent.
        int layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget instantiates the provider class with that layout and returns a widget id;
        // getViewFor returns the inflated views for that id.
        View widget = widgets.getViewFor(widgets.createWidget(Class.forName(provider.name).asSubclass(android.appwidget.AppWidgetProvider.class), layout));
        // A bare Activity stands as the home screen host, so root, tap and back work on the
        // widget's views as on any screen.
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        home.get().setContentView(widget);
        // Pushed as the current activity; back or restart ends it like any other.
        stack.push(home);
        System.out.println("home screen with widget " + provider.name);
        dump(root(), 0);
    }

    /** As a user who closes the app and opens it again: every open activity ends, then the launcher starts (same app data). */
    private void restart() throws ClassNotFoundException {
        // Shown dialogs are dismissed first, then every controller is closed from the top down;
        // close runs whatever lifecycle steps are still due.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        while (!stack.isEmpty()) stack.pop().close();
        start(launch);
        // Follows anything the new launcher starts right away.
        settle();
    }

    /**
     * Lets time pass frame by frame on both clocks, as on a device: the app reads the wall clock as well as the looper's,
     * and work on other threads (camera frames, decoding) gets its turn between frames.
     */
    private void waitFor(long millis) throws ClassNotFoundException {
        // A wait of zero or less does nothing, and the loop stops early once no activity is left
        // open.
        for (long left = millis; left > 0 && !stack.isEmpty(); left -= FRAME_MS) {
            long step = Math.min(FRAME_MS, left);
            try {
                // A real sleep, so the wall clock moves and threads other than main get their turn
                // between frames.
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            runUntil(SystemClock.uptimeMillis() + step);
            // Settling after each step follows activities started partway through the wait instead
            // of only at its end.
            settle();
        }
    }

    /** Prints each toast that appeared since the last look, once. */
    private void printToasts() {
        // Every toast shown since the app started, in order.
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < shown.size(); toastsShown++) {
            Toast toast = shown.get(toastsShown);
            // The text is read from the shadow's private field named text.
            Object text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            // A toast with a view of its own shows the text of that view.
            if (text == null && toast.getView() != null) text = texts(toast.getView());
            // A toast with neither text nor view prints "toast: null".
            System.out.println("toast: " + text);
        }
    }

    /**
     * Concatenates the texts of all TextViews under v depth-first with no separators; any other
     * leaf adds nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** Runs main-looper tasks due by looper time until, one at a time in their order, then moves the clock there. */
    private void runUntil(long until) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The cap of 10,000 tasks ends the loop even if a task keeps posting new work due at once.
        for (int n = 0; n < 10_000; n++) {
            long next = main.getNextScheduledTaskTime().toMillis();
            // A next time of 0 means the queue is empty; a task due after until is left for a
            // later call.
            if (next == 0 || next > until) break;
            // Tasks run one at a time in queue order, so a task posted by another runs in the same
            // pass if it is already due.
            main.runOneTask();
        }
        // The clock only moves forward: from 1000 with until 1016 and one task at 1005, the task
        // runs and the clock then advances to 1016.
        if (SystemClock.uptimeMillis() < until) ShadowSystemClock.advanceBy(Duration.ofMillis(until - SystemClock.uptimeMillis()));
    }

    /** Answers an image-picker (the file's uri) or camera request (the file copied to its EXTRA_OUTPUT) with the file given by pick. */
    private boolean answerPick(Intent request) {
        // Only implicit requests (no component) are answered, and only after pick has set a file.
        if (pickFile == null || request.getComponent() != null) return false;
        // A camera capture request carries the uri where the photo must be written; a picker
        // request has none.
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            // The file's bytes go to that uri through the content resolver. An IOException becomes
            // unchecked so the shell prints it as an error.
            try (OutputStream o = current().getContentResolver().openOutputStream(out)) { Files.copy(pickFile.toPath(), o); } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        // receiveResult delivers to the current activity's onActivityResult with the request code
        // of the matching request; the data is the output uri for a camera request, else the
        // file's own uri.
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(out != null ? out : Uri.fromFile(pickFile)));
        System.out.println("picked " + pickFile + " for " + request.getAction());
        // Cleared so a later picker request waits for another pick.
        pickFile = null;
        return true;
    }

    private Activity current() {
        // Reached after the last activity finished or was closed; only restart reopens the app.
        if (stack.isEmpty()) throw new IllegalStateException("no open activity (restart opens the app again)");
        return stack.peek().get();
    }

    /** The shown windows of the current activity, bottom first (the window manager's order): its own, then dialogs and popups over it. */
    private List<View> windows() {
        List<View> list = new ArrayList<>();
        // Every window root the window manager holds, across activities, in the order the windows
        // were added.
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Kept only if shown and either the current activity's own decor view or a window
            // whose context unwraps to the current activity, which covers its dialogs and popups.
            if (w.isShown() && (w == current().getWindow().getDecorView() || activityOf(w.getContext()) == current())) list.add(w);
        }
        return list;
    }

    /**
     * Unwraps chains of ContextWrapper, such as a dialog's themed context, until it reaches an
     * Activity; an application context gives null.
     */
    private static Activity activityOf(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The topmost window. */
    private View root() {
        List<View> w = windows();
        // With no shown window, for instance before the activity becomes visible, the activity's
        // decor view is used.
        return w.isEmpty() ? current().getWindow().getDecorView() : w.get(w.size() - 1);
    }

    /** Runs pending main-looper work, then follows started activities and finished ones. */
    private void settle() throws ClassNotFoundException {
        // Each round handles at most one event. It returns as soon as nothing changed, and the cap
        // of 20 rounds ends a chain of starts that never stops.
        for (int guard = 0; guard < 20 && !stack.isEmpty(); guard++) {
            // Runs only tasks already due, without moving the clock.
            runUntil(SystemClock.uptimeMillis());
            printToasts();
            // Taking the next started intent removes it from the shadow's queue, so each start is
            // handled once. A plain startActivity arrives with request code -1.
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(current()).getNextStartedActivityForResult();
            Intent next = started == null ? null : started.intent;
            // A picker or camera request answered from pick counts as handled; the loop looks
            // again for more.
            if (next != null && answerPick(next)) {
                continue;
            } else if (next != null && next.getComponent() == null) {
                // An intent for another app (browser, dialer, share sheet...): shown, as the system would open it.
                StringBuilder extras = new StringBuilder();
                // Extras are printed as key=value pairs after the intent itself.
                if (next.getExtras() != null) for (String k : next.getExtras().keySet()) extras.append(' ').append(k).append('=').append(next.getExtras().get(k));
                System.out.println("intent: " + next + extras);
            } else if (next != null) {
                // An activity that started another and then finished is ended first, handing its
                // result down; otherwise it is paused and stopped below the new one.
                if (current().isFinishing()) finishTop(); else stack.peek().pause().stop();
                start(next);
                // Only a real request code (0 or more) is recorded, so finishTop later returns a
                // result only to a caller that asked for one.
                if (started.requestCode >= 0) startedForResult.put(current(), next);
            } else if (current().isFinishing() && stack.size() > 1) {
                // The activity below goes through restart and resume, as when it comes back to the
                // front.
                finishTop();
                stack.peek().restart().resume();
                System.out.println("activity: " + current().getClass().getName());
            } else if (current().isFinishing()) {
                System.out.println("finished: " + current().getClass().getName() + ", no activity left open");
                // The stack is now empty; later commands report the message from current().
                stack.pop().close();
            } else if (!applyAppLocale()) {
                // With no activity event left, a changed app locale recreates the screens and the
                // loop goes round again; an unchanged one ends settle.
                return;
            }
        }
    }

    /** Ends the topmost activity; one started for a result hands its result code and data to the activity below, as Android does. */
    private void finishTop() {
        // The popped controller is paused, stopped and destroyed before its result is read.
        Activity done = stack.pop().pause().stop().destroy().get();
        // Present only for an activity started with a request code; removing it keeps the map from
        // holding ended activities.
        Intent request = startedForResult.remove(done);
        if (request != null && !stack.isEmpty()) {
            // The result code is whatever the finished activity set, which is RESULT_CANCELED on
            // Android if it never called setResult.
            shadowOf(current()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
    }

    /** As Android 13+ does: the app's chosen locale (which Robolectric's LocaleManager only keeps) becomes its resources', and the open screens are recreated. */
    private boolean applyAppLocale() throws ClassNotFoundException {
        // The chosen locales as comma-separated language tags, or an empty string when none is
        // chosen.
        String tags = AppCompatDelegate.getApplicationLocales().toLanguageTags();
        if (tags.equals(locale)) return false;
        // Recorded before the empty check, so clearing the locale is remembered and does not count
        // as a change again.
        locale = tags;
        if (tags.isEmpty()) return false;
        // The "+" adds the locale to the current qualifiers and keeps the w360dp-h740dp screen
        // from the class config.
        RuntimeEnvironment.setQualifiers("+" + tags);
        Deque<Intent> intents = new ArrayDeque<>();
        while (!stack.isEmpty()) {
            // Popping from the top and pushing each intent leaves the deque bottom first: with B
            // over A, B is pushed, then A, and iteration yields A then B.
            intents.push(current().getIntent());
            stack.pop().close();
        }
        for (Intent intent : intents) {
            // Each earlier screen is paused and stopped before the next starts, so only the top
            // one ends resumed.
            if (!stack.isEmpty()) stack.peek().pause().stop();
            start(intent);
        }
        // True tells settle to go round again and follow what the recreated screens do.
        return true;
    }

    private void tap(String what) throws ClassNotFoundException {
        // Searches only the topmost window, so a view under an open dialog is not found.
        View v = find(root(), what);
        if (v == null) {
            // With no matching view, a visible menu item of that title is chosen; if there is
            // none, chooseMenuItem throws and the shell prints the error.
            chooseMenuItem(what);
            settle();
            return;
        }
        if (v instanceof ViewRootForTest) {
            ((ViewRootForTest) v).measureAndLayoutForTest();
            // Layout runs first so the semantics tree matches what is on screen; find has already
            // checked that a node with that text exists under this view.
            SemanticsNode node = findNode(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), what);
            // A compose node that takes no clicks passes the tap to its nearest clickable parent (scrolled into reach, as a user would).
            SemanticsNode clickable = node;
            while (clickable != null && !clickable.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) clickable = clickable.getParent();
            // The climb stops at the root, where getParent gives null, so clickable is null when
            // no ancestor has an onClick action.
            if (clickable != null) {
                AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(clickable.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                // Prints what the onClick lambda returned; a click action without a lambda prints
                // false.
                System.out.println("click " + what + ": " + (click.getAction() != null && click.getAction().invoke()));
                settle();
                return;
            }
            // A node that reads touches itself (no click action): touched (down, then up) at its centre, as a finger would.
            androidx.compose.ui.geometry.Rect r = node.getBoundsInRoot();
            long t = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // Both events share the down time t; the position is the node's centre, e.g. left
                // 20 and right 100 give x 60.
                MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, (r.getLeft() + r.getRight()) / 2, (r.getTop() + r.getBottom()) / 2, 0);
                v.dispatchTouchEvent(e);
                e.recycle();
            }
            System.out.println("touch " + what);
            settle();
            return;
        }
        // As a touch would: a view that takes no clicks passes the tap to its nearest clickable parent.
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // A disabled view takes no touch; after a touch the next frame comes (menus and layouts update there).
        System.out.println("click " + what + ": " + (v.isEnabled() ? v.performClick() : "disabled"));
        // One frame of looper time passes after the click, then settle follows any started or
        // finished activity.
        runUntil(SystemClock.uptimeMillis() + FRAME_MS);
        settle();
    }

    private void back() throws ClassNotFoundException {
        Activity a = current();
        View top = root();
        // Back goes to the topmost window. For the activity itself, a ComponentActivity's
        // dispatcher runs the registered back callbacks, and other activities get onBackPressed
        // directly.
        if (top != a.getWindow().getDecorView()) {
            // A dialog or popup window over the activity takes the key, as the focused window would.
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Both down and up are sent because views and dialogs commonly act on the up event.
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (a instanceof androidx.activity.ComponentActivity) {
            ((androidx.activity.ComponentActivity) a).getOnBackPressedDispatcher().onBackPressed();
        } else {
            a.onBackPressed();
        }
        // settle then follows an activity that finished because of back.
        settle();
    }

    /** The options menus of the toolbars in the topmost window (a screen's action bar is its toolbar). */
    private List<Menu> menus(View v, List<Menu> out) {
        // Hidden subtrees are skipped, so a toolbar inside a gone view lists no items.
        if (!v.isShown()) return out;
        if (v instanceof androidx.appcompat.widget.Toolbar) out.add(((androidx.appcompat.widget.Toolbar) v).getMenu());
        // Both the AppCompat and the platform toolbar classes are collected, in tree order.
        if (v instanceof android.widget.Toolbar) out.add(((android.widget.Toolbar) v).getMenu());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) menus(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private void menu() {
        for (Menu m : menus(root(), new ArrayList<>())) {
            for (int i = 0; i < m.size(); i++) {
                MenuItem item = m.getItem(i);
                if (!item.isVisible()) continue;
                // Only a MenuItemImpl can report being shown on the bar; any other item is listed
                // as overflow.
                boolean onBar = item instanceof MenuItemImpl && ((MenuItemImpl) item).isActionButton();
                System.out.println(item.getTitle() + (onBar ? " (toolbar)" : " (overflow)") + (item.isEnabled() ? "" : " disabled")
                        + (item.isCheckable() ? (item.isChecked() ? " checked" : " unchecked") : ""));
            }
        }
    }

    /** Chooses the visible options menu item of that title, as the overflow's list does. */
    private void chooseMenuItem(String title) {
        for (Menu m : menus(root(), new ArrayList<>())) {
            for (int i = 0; i < m.size(); i++) {
                MenuItem item = m.getItem(i);
                // Titles are compared as strings; the first visible match in the first toolbar
                // found wins, even if it is hidden in the overflow.
                if (item.isVisible() && title.equals(String.valueOf(item.getTitle()))) {
                    // Prints whether the menu reported the item handled; flags 0 asks for no
                    // special behaviour.
                    System.out.println("menu " + title + ": " + m.performIdentifierAction(item.getItemId(), 0));
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no visible view or menu item " + title);
    }

    /** "ID TEXT" or "HINT TEXT": the shortest leading words that name a visible EditText, then the text. */
    private void type(String args) {
        // The limit -1 keeps trailing empty words, so "type name " (with a trailing space) sets
        // the empty text.
        String[] words = args.split(" ", -1);
        for (int k = 1; k <= words.length; k++) {
            // Prefixes grow one word at a time. For "user name Ann Lee", "user" is tried first,
            // then "user name"; if that is a field's hint, the text is "Ann Lee". A prefix that
            // finds a label rather than an EditText is passed over.
            View v = find(root(), String.join(" ", java.util.Arrays.copyOfRange(words, 0, k)));
            if (v instanceof EditText) {
                ((EditText) v).setText(String.join(" ", java.util.Arrays.copyOfRange(words, k, words.length)));
                // Runs the main-looper tasks due now, such as work posted by text watchers,
                // without moving the clock.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new IllegalArgumentException("no visible EditText " + args);
    }

    /**
     * Resource ids carry a nonzero top byte, e.g. 0x7f0a0012 shifts to 0x7f, while ids made in
     * code, such as 5, shift to 0 and return null. A nonzero id with no entry in the resources
     * prints as hex, e.g. 0x7f0a0012.
     */
    private String idName(View v) {
        // Ids made in code (View.generateViewId, below 0x01000000) name no resource.
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return String.format("0x%08x", v.getId());
        }
    }

    private View find(View v, String what) {
        // A hidden view and everything under it never match.
        if (!v.isShown()) return null;
        if (v instanceof ViewRootForTest) {
            // For Compose content the host view is returned rather than the node; tap then looks
            // the node up again.
            return findNode(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), what) != null ? v : null;
        }
        // Matches the id name or the whole text exactly, never part of it.
        if (what.equals(idName(v)) || (v instanceof TextView && what.contentEquals(((TextView) v).getText()))) return v;
        // A field is known by its hint too (forms built in code have no ids).
        if (v instanceof EditText && ((EditText) v).getHint() != null
                && what.contentEquals(((EditText) v).getHint())) return v;
        // Depth-first in child order, so the first match in drawing order wins.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), what);
                if (f != null) return f;
            }
        }
        return null;
    }

    private SemanticsNode findNode(SemanticsNode node, String what) {
        // Matching on the quoted text means "Save" finds a node labelled "Save" but not one
        // labelled "Save all".
        if (nodeLabel(node).contains("\"" + what + "\"")) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode f = findNode(child, what);
            if (f != null) return f;
        }
        return null;
    }

    /** A Compose node's texts and descriptions, quoted. */
    private static String nodeLabel(SemanticsNode node) {
        StringBuilder s = new StringBuilder();
        // Text and content descriptions are both quoted, so a node is found by either.
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) for (AnnotatedString t : texts) s.append(" \"").append(t.getText()).append('"');
        List<String> descriptions = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (descriptions != null) for (String d : descriptions) s.append(" \"").append(d).append('"');
        return s.toString();
    }

    /** A Compose view's nodes: those with a text or description, or that take clicks or text. */
    private void dumpNodes(SemanticsNode node, int depth) {
        String label = nodeLabel(node);
        boolean clickable = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
        boolean editable = node.getConfig().contains(SemanticsActions.INSTANCE.getSetText());
        // Nodes with no label and no click or text action are left out, while their children are
        // still visited at one level deeper.
        if (!label.isEmpty() || clickable || editable) {
            System.out.println("  ".repeat(depth) + "Compose" + label + (editable ? " editable" : "") + (clickable ? " clickable" : ""));
        }
        for (SemanticsNode child : node.getChildren()) dumpNodes(child, depth + 1);
    }

    private void dump(View v, int depth) {
        // Hidden views and their subtrees are not printed.
        if (!v.isShown()) return;
        if (v instanceof ViewRootForTest) {
            ((ViewRootForTest) v).measureAndLayoutForTest();
            // Layout runs before reading semantics so the printed nodes match the current frame.
            dumpNodes(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), depth);
            return;
        }
        // Indented two spaces per level of depth.
        StringBuilder s = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) s.append(" #").append(id);
        if (v instanceof TextView) s.append(" \"").append(((TextView) v).getText()).append('"');
        if (!v.isEnabled()) s.append(" disabled");
        // Checkable views print checked or unchecked, so a switch's state shows without its text.
        if (v instanceof Checkable) s.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
        if (v.isClickable()) s.append(" clickable");
        System.out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private void shot(String file) throws Exception {
        // The bitmap takes the activity window's size; createBitmap throws on a zero width or
        // height, as before the first layout.
        View base = current().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // As the screen shows them: the activity, then each window over it at its place (its gravity and offset on the screen;
        // Robolectric places none), behind a dim where it asks for one.
        for (View w : windows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            // The dim covers everything drawn so far; a dimAmount of 0.6 gives alpha 153.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            Rect at = new Rect();
            // Places the window in the screen rectangle by its gravity and x/y offsets; the
            // activity's own full-screen window lands at 0,0.
            Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new Rect(0, 0, b.getWidth(), b.getHeight()), lp.x, lp.y, at);
            // save and restore undo each translate, so one window's offset never shifts the next.
            c.save();
            c.translate(at.left, at.top);
            w.draw(c);
            c.restore();
        }
        try (OutputStream o = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("wrote " + file + " " + b.getWidth() + "x" + b.getHeight());
    }
}
