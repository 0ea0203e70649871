package all.qrcodescanner.barcode.qrcode.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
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
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import qr.barcode.scanner.network.BackendStandIn;

/**
 * Runs the app from the manifest's launcher activity under Robolectric and takes commands on standard input,
 * one a line, until end of input:
 *   screen            print the visible views (class, id name, text, enabled/checked)
 *   tap ID|TEXT       performClick() on the view with that id name or text (or its nearest clickable parent); follows started/finished activities
 *   type ID TEXT      set the text of an EditText (ID may be the hint of an empty field)
 *   back              press back on the current activity
 *   wait MS           let MS milliseconds pass (wall clock and main looper), then follow started activities
 *   shot FILE.png     draw the window (native graphics) into a PNG
 *   pick FILE         answer the next image-picker or camera request with that file
 * Started by: mvn -q test-compile && mvn -q exec:java@shell (not a surefire test: the name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppShell {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppShell.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        // Robolectric leaves non-daemon threads that exec:java would wait for: end Maven's JVM here
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private File pickFile;

    @Test
    public void shell() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // As on a device: the manifest's content providers start with the process (ML Kit's init provider among
        // them), and the user allows the permissions the app asks for (camera).
        for (ProviderInfo p : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The AI backend stand-in: on the port of the setting scanner.server.port, else on a free port that it
        // writes into the setting (before BuildConfig is read).
        if (BackendStandIn.startFromSetting() < 0) BackendStandIn.start(0);
        start(launch);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                switch (w[0]) {
                    case "screen": dump(root(), 0); break;
                    case "tap": tap(line.trim().substring(4).trim()); break;
                    case "type": type(line.trim().substring(4).trim()); break;
                    case "back": back(); break;
                    case "wait": waitFor(Long.parseLong(w[1])); break;
                    case "shot": shot(w[1]); break;
                    case "pick": pickFile = new File(w[1]); break;
                    default: System.out.println("unknown command: " + w[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        System.out.println("end of input");
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        // As the window manager would: the window gets focus and its enter animation ends.
        controller.windowFocusChanged(true);
        controller.get().onEnterAnimationComplete();
        stack.push(controller);
        System.out.println("activity: " + cls.getName());
    }

    /** Lets time pass on both clocks: the app reads the wall clock as well as the looper's. */
    private void waitFor(long millis) throws ClassNotFoundException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        runUntil(SystemClock.uptimeMillis() + millis);
        settle();
    }

    /** Runs main-looper tasks due by looper time until, one at a time: idle()/idleFor() never return while an endless animation moves the clock. */
    private void runUntil(long until) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int n = 0; n < 10_000; n++) {
            long next = main.getNextScheduledTaskTime().toMillis();
            if (next == 0 || next > until) break;
            main.runOneTask();
        }
        if (SystemClock.uptimeMillis() < until) ShadowSystemClock.advanceBy(Duration.ofMillis(until - SystemClock.uptimeMillis()));
    }

    /** Answers an image-picker (the file's uri) or camera request (the file copied to its EXTRA_OUTPUT) with the file given by pick. */
    private boolean answerPick(Intent request) {
        if (pickFile == null || request.getComponent() != null) return false;
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            try (OutputStream o = current().getContentResolver().openOutputStream(out)) { Files.copy(pickFile.toPath(), o); } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(out != null ? out : Uri.fromFile(pickFile)));
        System.out.println("picked " + pickFile + " for " + request.getAction());
        pickFile = null;
        return true;
    }

    private Activity current() { return stack.peek().get(); }

    /** The window on top: a dialog while one shows (a date picker, a colour menu), else the activity's. */
    private View root() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** Runs pending main-looper work, then follows started activities and finished ones. */
    private void settle() throws ClassNotFoundException {
        for (int guard = 0; guard < 20; guard++) {
            runUntil(SystemClock.uptimeMillis());
            Intent next = shadowOf(current()).getNextStartedActivity();
            if (next != null && answerPick(next)) {
                continue;
            } else if (next != null && next.getComponent() == null) {
                // An intent for another app (browser, dialer, share sheet...): shown, as the system would open it.
                StringBuilder extras = new StringBuilder();
                if (next.getExtras() != null) for (String k : next.getExtras().keySet()) extras.append(' ').append(k).append('=').append(next.getExtras().get(k));
                System.out.println("intent: " + next + extras);
            } else if (next != null) {
                boolean finishing = current().isFinishing();
                if (finishing) stack.pop().pause().stop().destroy(); else stack.peek().pause().stop();
                start(next);
            } else if (current().isFinishing() && stack.size() > 1) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().resume();
                System.out.println("activity: " + current().getClass().getName());
            } else {
                return;
            }
        }
    }

    private void tap(String what) throws ClassNotFoundException {
        View v = find(root(), what);
        if (v == null) throw new IllegalArgumentException("no visible view with id or text " + what);
        // As a touch would: a view that takes no clicks passes the tap to its nearest clickable parent.
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        System.out.println("click " + what + ": " + v.performClick());
        settle();
    }

    private void back() throws ClassNotFoundException {
        Activity a = current();
        if (a instanceof androidx.activity.ComponentActivity) {
            ((androidx.activity.ComponentActivity) a).getOnBackPressedDispatcher().onBackPressed();
        } else {
            a.onBackPressed();
        }
        settle();
    }

    /** "ID TEXT" or "HINT TEXT": the shortest leading words that name a visible EditText, then the text. */
    private void type(String args) {
        String[] words = args.split(" ", -1);
        for (int k = 1; k <= words.length; k++) {
            View v = find(root(), String.join(" ", java.util.Arrays.copyOfRange(words, 0, k)));
            if (v instanceof EditText) {
                ((EditText) v).setText(String.join(" ", java.util.Arrays.copyOfRange(words, k, words.length)));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new IllegalArgumentException("no visible EditText " + args);
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return String.format("0x%08x", v.getId());
        }
    }

    private View find(View v, String what) {
        if (!v.isShown()) return null;
        if (what.equals(idName(v)) || (v instanceof TextView && what.contentEquals(((TextView) v).getText()))) return v;
        // A field is known by its hint too (forms built in code have no ids).
        if (v instanceof EditText && ((EditText) v).getHint() != null
                && what.contentEquals(((EditText) v).getHint())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), what);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void dump(View v, int depth) {
        if (!v.isShown()) return;
        StringBuilder s = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) s.append(" #").append(id);
        if (v instanceof TextView) s.append(" \"").append(((TextView) v).getText()).append('"');
        if (!v.isEnabled()) s.append(" disabled");
        if (v instanceof Checkable) s.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
        if (v.isClickable()) s.append(" clickable");
        System.out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private void shot(String file) throws Exception {
        View v = root();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (OutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("wrote " + file + " " + b.getWidth() + "x" + b.getHeight());
    }
}
