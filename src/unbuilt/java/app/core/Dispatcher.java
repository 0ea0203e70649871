/*
 * Groups unrelated static helpers with one class that implements many small interfaces. The int
 * type field picks the branch in t() and toString(), and every other override behaves the same for
 * all types. The static helpers work on their own: URI scheme checks, piecewise-linear
 * interpolation, data-URL decoding, parent-directory creation, a per-View holder cache for
 * composition, datastore construction and reads of paywall preferences. The shared state is the
 * lazily set instance field, the o17.v WeakHashMap (guarded by synchronizing on it) and the
 * objects built in the static initializer. ensureParentDirectory uses sneakyThrow so that checked
 * IOExceptions leave it without a throws clause.
 */
package app.core;

import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.airbnb.lottie.parser.moshi.JsonReader$Token;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.WeakHashMap;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.SharingCommand;

import qr.barcode.scanner.ScannerApp;

/**
 * The type passed to the constructor picks the branch taken in t() and toString(); every other
 * override returns the same value or does the same work whatever the type.
 */
public final class Dispatcher implements xr6, pa5, h30, g44, e91, f95, ki4, iy4, lz5, yt5 {
    /**
     * Created lazily by ensureInstance with type 0, and null until then.
     */
    public static Dispatcher instance;
    public final int type;
    /**
     * Built once in the static initializer and shared by all callers.
     */
    public static final ae sharedHolder;
    public static final Dispatcher tagThree;
    public static final Dispatcher tagFour;
    public static final Dispatcher tagFive;
    public static final Dispatcher tagSix;

    /**
     * True only when the scheme is gmsg and the host matches the mobile ads host, both compared
     * ignoring case; a null scheme or host gives false because the literal is the receiver of
     * equalsIgnoreCase.
     */
    public static boolean isGmsgUri(Uri uri) {
        y63.f(uri, "<this>");
        return "gmsg".equalsIgnoreCase(uri.getScheme()) && "mobileads.google.com".equalsIgnoreCase(uri.getHost());
    }

    // Piecewise-linear lookup of |value| in x, mapped onto y, keeping the sign of value.
    public static final float interpolate(float value, float[] x, float[] y) {
        // Preconditions: x is sorted ascending and non-empty, and y is at least as long as x. Only
        // the magnitude is searched and the sign is put back at the end, so negative inputs mirror
        // positive ones.
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        // An exact hit returns the matching y with the sign restored; for example x {1,2}, y
        // {10,30} and value -2 give -30.
        int binarySearch = Arrays.binarySearch(x, abs);
        if (binarySearch >= 0) {
            return signum * y[binarySearch];
        }
        // A miss returns -(insertion point)-1, so upper is the first x above abs and lower the one
        // below it; with x {1,2} and abs 1.5 the search returns -2, giving upper 1 and lower 0.
        int upper = -(binarySearch + 1);
        int lower = upper - 1;
        // Past the last point the curve continues as a line through the origin and the last point:
        // value 4 with x {1,2} and y {10,30} gives 30/2*4 = 60. value already carries its sign
        // here, and a last x of zero returns 0 instead of dividing.
        if (lower >= x.length - 1) {
            float f = x[x.length - 1];
            float f2 = y[x.length - 1];
            return f == 0.0f ? 0.0f : (f2 / f) * value;
        }
        float upperX;
        float upperY;
        float lowerX;
        float lowerY;
        // Below the first point the segment starts at the origin, so value 0.5 with the same
        // tables gives 10*0.5 = 5.
        if (lower == -1) {
            upperX = x[0];
            upperY = y[0];
            lowerX = 0.0f;
            lowerY = 0.0f;
        } else {
            lowerX = x[lower];
            upperX = x[upper];
            lowerY = y[lower];
            upperY = y[upper];
        }
        // The fraction is clamped to 0..1 and set to 0 when two x values are equal, which avoids a
        // division by zero. For abs 1.5 the fraction is 0.5, giving (30-10)*0.5+10 = 20, and -20
        // for value -1.5.
        return ((upperY - lowerY) * Math.max(0.0f, Math.min(1.0f, lowerX == upperX ? 0.0f : (abs - lowerX) / (upperX - lowerX))) + lowerY) * signum;
    }

    /**
     * ensureInstance uses type 0 and the static initializer uses types 3 to 6; any other value
     * goes to the default branches.
     */
    public Dispatcher(int type) {
        super();
        this.type = type;
    }

    /**
     * Passes both arguments straight to a new uh on every call; nothing is cached.
     */
    public static final uh createHolder(int type, String name) {
        WeakHashMap viewMap = o17.v;
        return new uh(type, name);
    }

    public static final wr6 createEmptyHolder(int type, String name) {
        WeakHashMap viewMap = o17.v;
        return new wr6(new q33(0, 0, 0, 0), name);
    }

    /**
     * Returns true when j36.l, with its boolean flag set, matches the scheme against http or
     * https; the https check runs only if the http check fails.
     */
    public static boolean isHttpUri(Uri uri) {
        y63.f(uri, "<this>");
        return j36.l(uri.getScheme(), "http", true) || j36.l(uri.getScheme(), "https", true);
    }

    /**
     * The migrations list is always empty. If the datastore_shared_counter native library can't be
     * loaded, because it is absent or loading is refused, the store comes from b_2.b; otherwise it
     * comes from m.a, with the same arguments either way.
     */
    public static androidx.datastore.core.f createDataStore(hp5 serializer, go2 corruptionHandler, x71 scope, ij2 produceFile) {
        EmptyList migrations = EmptyList.a;
        try {
            System.loadLibrary("datastore_shared_counter");
        } catch (UnsatisfiedLinkError | SecurityException e) {
            return androidx.datastore.core.b_2.b(serializer, corruptionHandler, migrations, scope, produceFile);
        }
        return androidx.datastore.core.m.a(serializer, corruptionHandler, migrations, scope, produceFile);
    }

    /**
     * Reads the current View from a composition local in AndroidCompositionLocals_androidKt and
     * returns one o17 per View.
     */
    public static o17 obtainWindowHolder(a11 composer) {
        a16 localView = AndroidCompositionLocals_androidKt.f;
        i11 composerImpl = (i11) composer;
        View view = (View) composerImpl.j(localView);
        WeakHashMap map = o17.v;
        o17 holder;
        // The shared WeakHashMap stays locked for the whole check-then-insert, so two compositions
        // on one View get the same holder; an entry can disappear once its View is no longer
        // strongly held elsewhere.
        synchronized (map) {
            Object cached = map.get(view);
            if (cached == null) {
                cached = new o17(view);
                map.put(view, cached);
            }
            holder = (o17) cached;
        }
        // The remembered effect is rebuilt when the composer reports a change in the holder or the
        // view, or when the slot still holds z01.a; otherwise the stored effect is reused. v08.b
        // then receives the holder and that effect.
        boolean changed = composerImpl.h(holder) | composerImpl.h(view);
        Object effect = composerImpl.K();
        if (changed || effect == z01.a) {
            effect = new ek6(3, holder, view);
            composerImpl.h0(effect);
        }
        v08.b(holder, (jj2) effect, composerImpl);
        return holder;
    }

    /**
     * Accepts only strings that start with data:image and whose header before the first comma ends
     * with ;base64, such as data:image/png;base64 followed by a comma and the payload. Each check
     * that fails throws IllegalArgumentException with its own message.
     */
    public static ByteArrayInputStream decodeDataUrl(String s) {
        if (!s.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        final int comma = s.indexOf(44);
        if (comma == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!s.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Flag 0 is Base64.DEFAULT, and a malformed payload makes Base64.decode throw
        // IllegalArgumentException. The whole decoded array is held in memory behind the stream.
        byte[] bytes = Base64.decode(s.substring(comma + 1), 0);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Makes sure the file's parent exists as a directory; a file with no parent returns at once.
     */
    public static void ensureParentDirectory(File file) {
        try {
            File parent = file.getParentFile();
            if (parent == null) {
                return;
            }
            // A plain file blocking the path is deleted only when it is named firebaseSessions.
            // Any other blocking file stays, so createDirectories fails and the wrapped
            // IOException is thrown.
            if (parent.exists() && !parent.isDirectory()) {
                if (y63.b(parent.getName(), "firebaseSessions") && !parent.delete()) {
                    throw new IOException("Failed to delete conflicting file: " + parent);
                }
            }
            // An existing directory is left alone; a missing one is created together with any
            // missing ancestors.
            if (!parent.isDirectory()) {
                try {
                    Files.createDirectories(parent.toPath());
                } catch (Exception e) {
                    throw new IOException("Failed to create directory: " + parent, e);
                }
            }

        } catch (Throwable thrown) {
            // Rethrows every throwable unchanged, checked IOExceptions included, even though this
            // method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Synchronized on the class so that concurrent first calls create a single instance; later
     * calls keep the first one.
     */
    public static synchronized void ensureInstance() {
        if (Dispatcher.instance == null) {
            Dispatcher.instance = new Dispatcher(0);
        }
    }

    /**
     * Type 9 returns an nd0 wrapping c7a(9); every other type asks the factory for its
     * co2-to-InputStream entry and wraps it in a t26.
     */
    @Override
    public f44 t(wp5 multiFactory) {
        switch (this.type) {
            case 9: {
                return new nd0(new c7a(9), 0);
            }
            default: {
                return new t26(multiFactory.e(co2.class, InputStream.class), 1);
            }
        }
    }

    /**
     * Writes nothing to the digest, so the value adds no bytes to it.
     */
    @Override
    public void a(byte[] bytes, Object value, MessageDigest messageDigest) {}

    /**
     * Ignores subscriptionCount and always returns a bk0 carrying START; toString names type 24
     * SharingStarted.Eagerly.
     */
    @Override
    public tc2 b(m56 subscriptionCount) {
        SharingCommand command = SharingCommand.START;
        return new bk0(command, 2);
    }

    @Override
    public boolean c(float value) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public jd3 d() {
        throw new IllegalStateException("not implemented");
    }

    /**
     * e, f and g are constants for every input and type: e returns false, f returns 1 and g
     * returns 0.
     */
    @Override
    public final boolean e(float degrees) {
        return false;
    }

    @Override
    public float f() {
        return 1.0F;
    }

    @Override
    public final float g() {
        return 0.0f;
    }

    // Collapses repeated runs of frames, copying a repeated run only a limited number of times.
    @Override
    public final StackTraceElement[] h(StackTraceElement[] stackTrace) {
        // positions holds the latest index at which each frame was examined. newTrace collects the
        // frames that are kept, and repeatCount counts the copies of the current run.
        HashMap<StackTraceElement, Integer> positions = new HashMap<>();
        StackTraceElement[] newTrace = new StackTraceElement[stackTrace.length];
        int size = 0;
        int repeatCount = 1;
        int next;
        for (int index = 0; index < stackTrace.length; index = next + 1) {
            StackTraceElement element = stackTrace[index];
            Integer previousIndex = positions.get(element);
            handled: {
                // A frame seen before at index previous suggests a run of length index minus
                // previous. The run is checked only when that many frames remain, so the
                // comparison never reads past the end.
                if (previousIndex != null) {
                    int previous = previousIndex;
                    int length = index - previous;
                    if (index + length <= stackTrace.length) {
                        int offset = 0;
                        while (true) {
                            if (offset >= length) {
                                int runLength = index - previousIndex.intValue();
                                // After the first occurrence, at most nine repeats are copied, so
                                // a run keeps ten copies at most; for example, A B repeated 15
                                // times keeps the first 20 frames.
                                if (repeatCount < 10) {
                                    System.arraycopy(stackTrace, index, newTrace, size, runLength);
                                    size += runLength;
                                    repeatCount++;
                                }
                                // next lands on the run's last frame, so the loop's increment
                                // resumes just past the whole matched run, whether it was copied
                                // or dropped.
                                runLength--;
                                next = runLength + index;
                                break handled;
                            }
                            if (!stackTrace[previous + offset].equals(stackTrace[index + offset])) {
                                break;
                            }
                            offset++;
                        }
                    }
                }
                // When there is no full repeat, the frame is kept alone and the count resets, so a
                // later run starts counting from one.
                newTrace[size] = stackTrace[index];
                size++;
                repeatCount = 1;
                next = index;
            }
            // Only the frame at index is recorded; the frames inside a skipped run keep their
            // older positions.
            positions.put(element, index);
        }

        StackTraceElement[] trimmed = new StackTraceElement[size];
        System.arraycopy(newTrace, 0, trimmed, 0, size);
        // The input array itself is returned when nothing was dropped; for example A B A B A B
        // gives back the same six-frame array.
        return size < stackTrace.length ? trimmed : stackTrace;
    }

    /**
     * isEmpty always reports true, and m returns the resource unchanged without reading options.
     */
    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final aa5 m(aa5 resource, qi4 options) {
        return resource;
    }

    /**
     * Each code maps to the name of a profile-installer result; code 9 and unknown codes get an
     * empty name.
     */
    @Override
    public final void n(int code, Object data) {
        String codeString;
        switch(code) {
            case 1: {
                codeString = "RESULT_INSTALL_SUCCESS";
                break;
            }
            case 2: {
                codeString = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 3: {
                codeString = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 4: {
                codeString = "RESULT_NOT_WRITABLE";
                break;
            }
            case 5: {
                codeString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 6: {
                codeString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7: {
                codeString = "RESULT_IO_EXCEPTION";
                break;
            }
            case 8: {
                codeString = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 10: {
                codeString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 11: {
                codeString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            default: {
                codeString = "";
                break;
            }
        }

        // Only codes 6, 7 and 8 are logged, at error level with data cast to Throwable, so data
        // for those codes must be a Throwable or null. Every other code produces no output.
        if ((code == 6 || code == 7) || code == 8) {
            Log.e("ProfileInstaller", codeString, ((Throwable )data));
        }
    }

    /**
     * Accepts a point that is either bare or wrapped in an array; the bracket flag makes the calls
     * before and after the read run only in the wrapped case.
     */
    @Override
    public final Object p(final com.airbnb.lottie.parser.moshi.a_2 reader, final float scale) {
        boolean bracket = reader.a0() == JsonReader$Token.BEGIN_ARRAY;
        if(bracket) {
            reader.e();
        }

        float px = ((float)reader.z());
        float py = ((float)reader.z());
        // Only the first two reads form the point; the loop then calls l0 for as long as w returns
        // true.
        while(reader.w()) {
            reader.l0();
        }

        if(bracket) {
            reader.i();
        }

        // Each value is divided by 100 and then scaled: 50 and 20 with scale 2 give dj5(1.0, 0.4).
        return new dj5((px / 100.0f) * scale, (py / 100.0f) * scale);
    }

    /**
     * Each call binds one class to the static a field of its partner class. All registrations
     * happen in list order, and calling this again repeats every one of them on config.
     */
    public void registerEncoders(xz1 config) {
        config.a(qz9.class, gf9.a);
        config.a(u8a.class, ls9.a);
        config.a(tz9.class, kf9.a);
        config.a(b0a.class, tf9.a);
        config.a(wz9.class, of9.a);
        config.a(yz9.class, wf9.a);
        config.a(aw9.class, f99.a);
        config.a(xv9.class, c99.a);
        config.a(oy9.class, zc9.a);
        config.a(n7a.class, pq9.a);
        config.a(tv9.class, y89.a);
        config.a(pv9.class, u89.a);
        config.a(t3a.class, pl9.a);
        config.a(raa.class, ub9.a);
        config.a(ay9.class, hc9.a);
        config.a(px9.class, qb9.a);
        config.a(v3a.class, sl9.a);
        config.a(h7a.class, fq9.a);
        config.a(k7a.class, jq9.a);
        config.a(g7a.class, eq9.a);
        config.a(u0a.class, gh9.a);
        config.a(kaa.class, d69.a);
        config.a(b1a.class, kh9.a);
        config.a(u4a.class, rm9.a);
        config.a(b5a.class, an9.a);
        config.a(a5a.class, wm9.a);
        config.a(z4a.class, tm9.a);
        config.a(v5a.class, ko9.a);
        config.a(y5a.class, no9.a);
        config.a(a6a.class, so9.a);
        config.a(z5a.class, qo9.a);
        config.a(androidx.datastore.preferences.protobuf.n.class, zg9.a);
        config.a(d6a.class, uo9.a);
        config.a(e6a.class, wo9.a);
        config.a(f6a.class, zo9.a);
        config.a(i6a.class, ap9.a);
        config.a(s6a.class, kp9.a);
        config.a(q6a.class, mp9.a);
        config.a(t5a.class, qn9.a);
        config.a(uy9.class, xd9.a);
        config.a(o5a.class, go9.a);
        config.a(n5a.class, tn9.a);
        config.a(s5a.class, ho9.a);
        config.a(l7a.class, mq9.a);
        config.a(g9a.class, ct9.a);
        config.a(ju9.class, d79.a);
        config.a(du9.class, m69.a);
        config.a(au9.class, i69.a);
        config.a(iu9.class, a79.a);
        config.a(qu9.class, l79.a);
        config.a(nu9.class, g79.a);
        config.a(uu9.class, s79.a);
        config.a(xu9.class, w79.a);
        config.a(yu9.class, x79.a);
        config.a(av9.class, d89.a);
        config.a(ev9.class, e89.a);
        config.a(ny8.class, l59.a);
        config.a(xy8.class, u59.a);
        config.a(ty8.class, q59.a);
        config.a(o11.class, od9.a);
        config.a(bw9.class, p99.a);
        config.a(oq8.class, fz8.a);
        config.a(lq8.class, jz8.a);
        config.a(kx9.class, ib9.a);
        config.a(xq8.class, nz8.a);
        config.a(tq8.class, uz8.a);
        config.a(ut8.class, j19.a);
        config.a(tt8.class, o19.a);
        config.a(or8.class, wz8.a);
        config.a(hr8.class, a09.a);
        config.a(zu8.class, x29.a);
        config.a(vu8.class, e39.a);
        config.a(qv8.class, o39.a);
        config.a(nv8.class, s39.a);
        config.a(iy8.class, e59.a);
        config.a(fy8.class, h59.a);
        config.a(aw8.class, w39.a);
        config.a(vv8.class, a49.a);
        config.a(jw8.class, e49.a);
        config.a(fw8.class, h49.a);
        config.a(v9a.class, dr9.a);
        config.a(h9a.class, q99.a);
        config.a(p9a.class, tg9.a);
        config.a(o9a.class, og9.a);
        config.a(k9a.class, yb9.a);
        config.a(u9a.class, uq9.a);
        config.a(s9a.class, sq9.a);
        config.a(y9a.class, fr9.a);
        config.a(n9a.class, fd9.a);
        config.a(gaa.class, jt9.a);
        config.a(daa.class, lt9.a);
        config.a(aaa.class, ft9.a);
        config.a(r7a.class, ir9.a);
        config.a(py9.class, kd9.a);
        config.a(wy9.class, fe9.a);
        config.a(rt9.class, f69.a);
        config.a(cy9.class, lc9.a);
        config.a(ry9.class, sd9.a);
        config.a(nx9.class, nb9.a);
        config.a(hw9.class, y99.a);
        config.a(kw9.class, ga9.a);
        config.a(ew9.class, t99.a);
        config.a(mw9.class, ha9.a);
        config.a(h0a.class, kg9.a);
        config.a(e0a.class, fg9.a);
        config.a(hq8.class, bz8.a);
        config.a(z8a.class, ts9.a);
        config.a(e9a.class, ys9.a);
        config.a(c9a.class, ws9.a);
        config.a(pt9.class, y59.a);
        config.a(mv9.class, p89.a);
        config.a(lv9.class, m89.a);
        config.a(hv9.class, l89.a);
        config.a(k3a.class, bl9.a);
        config.a(p3a.class, kl9.a);
        config.a(m3a.class, fl9.a);
        config.a(lt8.class, b19.a);
        config.a(kt8.class, e19.a);
        config.a(z3a.class, wl9.a);
        config.a(m4a.class, fm9.a);
        config.a(d4a.class, xl9.a);
        config.a(e4a.class, am9.a);
        config.a(du8.class, t19.a);
        config.a(zt8.class, x19.a);
        config.a(e8a.class, ur9.a);
        config.a(d8a.class, tr9.a);
        config.a(x8a.class, ps9.a);
        config.a(y8a.class, rs9.a);
        config.a(f5a.class, cn9.a);
        config.a(m5a.class, nn9.a);
        config.a(g5a.class, fn9.a);
        config.a(i5a.class, jn9.a);
        config.a(jy9.class, tc9.a);
        config.a(iv8.class, g39.a);
        config.a(fv8.class, l39.a);
        config.a(fy9.class, pc9.a);
        config.a(qx9.class, ec9.a);
        config.a(xk.class, km9.a);
        config.a(r4a.class, pm9.a);
        config.a(p4a.class, mm9.a);
        config.a(pu8.class, g29.a);
        config.a(ku8.class, i29.a);
        config.a(l2a.class, mj9.a);
        config.a(o2a.class, rj9.a);
        config.a(p2a.class, uj9.a);
        config.a(gs8.class, k09.a);
        config.a(fs8.class, p09.a);
        config.a(e2a.class, dj9.a);
        config.a(g2a.class, gj9.a);
        config.a(j2a.class, jj9.a);
        config.a(xr8.class, e09.a);
        config.a(tr8.class, h09.a);
        config.a(r2a.class, yj9.a);
        config.a(u2a.class, dk9.a);
        config.a(w2a.class, fk9.a);
        config.a(y2a.class, ok9.a);
        config.a(ct8.class, u09.a);
        config.a(ys8.class, y09.a);
        config.a(z7a.class, mr9.a);
        config.a(v7a.class, pr9.a);
        config.a(yy9.class, ke9.a);
        config.a(cz9.class, te9.a);
        config.a(az9.class, pe9.a);
        config.a(dz9.class, af9.a);
        config.a(v6a.class, pp9.a);
        config.a(gg7.class, up9.a);
        config.a(hx8.class, t49.a);
        config.a(bx8.class, x49.a);
        config.a(f8a.class, xr9.a);
        config.a(k6a.class, ep9.a);
        config.a(l6a.class, hp9.a);
        config.a(uw8.class, m49.a);
        config.a(pw8.class, q49.a);
        config.a(a8a.class, rr9.a);
        config.a(b2a.class, rh9.a);
        config.a(z1a.class, zi9.a);
        config.a(s1a.class, mi9.a);
        config.a(k1a.class, ii9.a);
        config.a(u1a.class, ri9.a);
        config.a(w1a.class, vi9.a);
        config.a(i1a.class, di9.a);
        config.a(d1a.class, oh9.a);
        config.a(f1a.class, xh9.a);
        config.a(wo2.class, uh9.a);
        config.a(e3a.class, wk9.a);
        config.a(sw9.class, ua9.a);
        config.a(j13.class, sk9.a);
        config.a(h3a.class, zk9.a);
        config.a(qw9.class, pa9.a);
        config.a(cx9.class, ya9.a);
        config.a(q7a.class, gr9.a);
        config.a(y6a.class, wp9.a);
        config.a(p8a.class, is9.a);
        config.a(f7a.class, bq9.a);
        config.a(a7a.class, zp9.a);
        config.a(i8a.class, bs9.a);
        config.a(rx8.class, z49.a);
        config.a(mx8.class, b59.a);
        config.a(j8a.class, es9.a);
        config.a(pw9.class, la9.a);
    }

    /**
     * Types 11 and 24 have fixed names; every other type falls back to the default Object form.
     */
    @Override
    public String toString() {
        switch(this.type) {
            case 11: {
                return "CompositionErrorContext";
            }
            case 24: {
                return "SharingStarted.Eagerly";
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Reads cur_paywall from the preferences returned by qk9.e(). A missing value becomes empty,
     * and when c36.F accepts the result, first is returned instead.
     */
    public static String getCurrentPaywall() {
        int prefsValue = kq6.a;
        ScannerApp app = ScannerApp.c;
        String v2 = kq6.m(qk9.e(), "cur_paywall", null);
        String ret = v2 == null ? "" : v2;
        return c36.F(ret) ? "first" : ret;
    }

    /**
     * Falls back to default both when the key is absent and when the read returns null.
     */
    public static String getPaywallHistory() {
        int prefsValue = kq6.a;
        ScannerApp app = ScannerApp.c;
        String v2 = kq6.m(qk9.e(), "paywall_history", "default");
        return v2 == null ? "default" : v2;
    }

    /**
     * The cast to T is erased, so the throwable leaves as it is while the compiler treats the call
     * as unchecked. The declared return type lets callers write throw sneakyThrow(t), which ends
     * the flow for the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Builds the shared ae and four Dispatchers tagged 3 to 6 once, when the class loads.
        sharedHolder = new ae();
        tagThree = new Dispatcher(3);
        tagFour = new Dispatcher(4);

        tagFive = new Dispatcher(5);
        tagSix = new Dispatcher(6);
    }
}
