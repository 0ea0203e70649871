/*
 * Bundles an int kind tag with two untyped slots, primary and secondary, whose meaning is fixed by
 * the constructor that filled them. Each method casts the slots to the types it needs, so a method
 * only works on a holder built for it. Examples include a keyed lock table with a pool of spare
 * entries, a camera capture session paired with its handler options, and a per-key counter that
 * caps duplicates in a change set. Others are a bidirectional map, a lazily loaded table of
 * backend class names, and a seek-bar drawable restyler. Some methods mutate the slots: snapshot
 * swaps them, while createBackendFactory and applyRoundedCorners fill secondary on first use.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ImageDecoder;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import io.reactivex.internal.disposables.DisposableHelper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;

public class TaggedHolder2 implements ListDiffer, ResultObserver, ResultCallback4, CallbackWrapper, ContextProvider, TypeProvider, ListSource {
    /**
     * Read by applyStyledDrawables, where index 0 is fetched as the indeterminate drawable and
     * index 1 as the progress drawable.
     */
    public static final int[] DRAWABLE_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Set by every constructor, but among the methods here only toString reads it, switching on 26
     * and 29.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    public TaggedHolder2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The boolean only selects this overload. The two objects go into the slots in reverse order,
     * with obj in secondary and obj2 in primary.
     */
    public TaggedHolder2(int i, Object obj, Object obj2, boolean swapped) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Primary stays null here, so toString for kind 29 lists no values until primary is set.
     */
    public TaggedHolder2(BoxSource boxSource) {
        this.kind = 29;
        this.secondary = boxSource;
    }

    /**
     * Session and options are read by startRepeatingRequest and captureBurst2, which pass the
     * options' handler to the session.
     */
    public TaggedHolder2(CameraCaptureSession session, CaptureOptions options) {
        this.kind = 8;
        this.primary = session;
        secondary = options;
    }

    /**
     * Secondary starts null, which is what makes createBackendFactory load its backend table on
     * the first call.
     */
    public TaggedHolder2(Context context) {
        this.kind = 23;
        this.secondary = null;
        this.primary = context;
    }

    public TaggedHolder2(KeyTransform keyTransform) {
        this.kind = 21;
        this.primary = keyTransform;
        ValueCounter counter = CounterDefaults.counter;
        // Gets a fresh counter, which applyChanges resets and refills on every call.
        this.secondary = new ValueCounter();
    }

    public TaggedHolder2(Object type, int kind) {
        this.kind = kind;
        // Any kind other than 26 is replaced by 25. For 26, type is the object whose class name
        // toString prints, and primary is the list that addFormattedParam appends to.
        switch (kind) {
            default:
                this.kind = 25;
                this.primary = androidx.compose.runtime.g.i(Boolean.FALSE);
                this.secondary = androidx.compose.runtime.g.i(type);
                androidx.compose.runtime.g.i(type);
                return;
            case 26:
                this.secondary = type;
                this.primary = new ArrayList();
                return;
        }
    }

    /**
     * Keeps only the value; writable is not stored, and secondary stays null.
     */
    public TaggedHolder2(Object value, boolean writable, int kind) {
        this.kind = kind;
        this.primary = value;
    }

    public TaggedHolder2(Provider2 value) {
        this.kind = 28;
        // Wrapping the map with Collections.synchronizedMap makes each single get or put lock the
        // map.
        this.secondary = Collections.synchronizedMap(new HashMap());
        this.primary = value;
    }

    public TaggedHolder2(ValueHolder holder) {
        this.kind = 22;
        // Primary holds the single state object that updateState overwrites, and getStateHolder
        // returns the holder in secondary.
        this.primary = new UpdatableState();
        this.secondary = holder;
    }

    public TaggedHolder2(androidx.compose.ui.node.h value, ValueState state) {
        this.kind = 20;
        this.primary = value;
        this.secondary = androidx.compose.runtime.g.i(state);
    }

    /**
     * Sets only the tag, leaving both slots null.
     */
    public TaggedHolder2(int kind, boolean writable) {
        this.kind = kind;
    }

    public TaggedHolder2(int kind) {
        this.kind = kind;
        // Kind 14 sets up releaseLock, with a key-to-LockEntry map and a ViewBinder whose payload
        // pools spare entries. Kind 22 leaves the holder null, so getStateHolder returns null. Any
        // kind not listed keeps both slots null.
        switch (kind) {
            default:
                return;
            case 14:
                this.primary = new HashMap();
                this.secondary = new ViewBinder(14);
                return;
            case 22:
                this.primary = new UpdatableState();
                this.secondary = null;
                return;
            case 25:
                this.primary = androidx.compose.runtime.g.i(Boolean.FALSE);
                return;
        }
    }

    public TaggedHolder2(ActionModeRequest request) {
        this.kind = 24;
        // The binding wraps the request and is read by onDestroyActionMode2 and
        // onPrepareActionMode.
        WelcomePageBinding wp = new WelcomePageBinding(request);
        this.secondary = new ViewBinder(23);
        this.primary = wp;
    }

    /**
     * Decodes with a header listener that gets the target height, width and options. Only an
     * AnimatedImageDrawable is accepted; any other decoded type ends in IOException, so callers
     * never get a static drawable from this path.
     */
    public static AnimatedDrawableWrapper decodeAnimatedImage(ImageDecoder.Source source, int height, int actualWidth, DecodeOptions options) throws IOException {
        Drawable d = ImageDecoder.decodeDrawable(source, new DownsamplingHeaderListener(height, actualWidth, options));
        if (d instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableWrapper((AnimatedImageDrawable) d, 0);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + d);
    }

    /**
     * Drops one thread's interest in the lock for safeKey. The entry must exist and have at least
     * one interested thread, or this throws. For example, with two interested threads the count
     * goes from 2 to 1 and the entry stays. The next release brings it to 0, removes it from the
     * map and offers it to the spare pool.
     */
    public void releaseLock(String safeKey) {
        LockEntry lockEntry;
        synchronized (this) {
            lockEntry = (LockEntry) ((HashMap) this.primary).get(safeKey);
            ArgumentChecks.checkNotNull(lockEntry, "Argument must not be null");
            int i = lockEntry.interestedThreads;
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lockEntry.interestedThreads);
            }
            lockEntry.interestedThreads = i - 1;
            if (lockEntry.interestedThreads == 0) {
                LockEntry remove = (LockEntry) ((HashMap) this.primary).remove(safeKey);
                // Checks that the entry taken out of the map is the same one whose count just
                // reached zero.
                if (!remove.equals(lockEntry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + remove + ", safeKey: " + safeKey);
                }
                ViewBinder viewBinder = (ViewBinder) this.secondary;
                // Locks the deque itself, separately from this holder's monitor.
                synchronized (((ArrayDeque) viewBinder.payload)) {
                    // Caps the spare pool at 10 entries; any further released entries are not
                    // kept.
                    if (((ArrayDeque) viewBinder.payload).size() < 10) {
                        ((ArrayDeque) viewBinder.payload).offer(remove);
                    }
                }
            }
        }
        // Unlocks after leaving synchronized(this), so the holder's monitor is not held during the
        // unlock. The local reference stays usable even though the entry may already be pooled.
        lockEntry.lock.unlock();
    }

    /**
     * Records an override for snapshot to merge later, creating the map with capacity 1 on first
     * use. The map is an IdentityHashMap, so two distinct but equal keys are kept as separate
     * entries.
     */
    public void putEntry(StringValue stringValue, Object executor) {
        if (((IdentityHashMap) this.secondary) == null) {
            this.secondary = new IdentityHashMap(1);
        }
        ((IdentityHashMap) this.secondary).put(stringValue, executor);
    }

    /**
     * Wraps the callback pair in one RequestCallback and uses the handler stored in the options.
     */
    public int startRepeatingRequest(CaptureRequest request, androidx.camera.core.impl.utils.executor.b_2 callback, CameraCaptureSession.CaptureCallback listener) {
        try {
            Object object = this.primary;
            RequestCallback requestCallback = new RequestCallback(callback, listener);
            CaptureOptions options = (CaptureOptions) this.secondary;
            return ((CameraCaptureSession) object).setRepeatingRequest(request, requestCallback, options.handler);
        } catch (Throwable undeclared) {
            // Any throwable from the session, including the checked CameraAccessException, leaves
            // unchanged. The throw keyword is there only because rethrow never returns normally.
            throw rethrow(undeclared);
        }
    }

    /**
     * Rebuilds a progress drawable with rounded corners, recursing into layers. In a
     * LayerDrawable, layers with id 16908301 or 16908303 are processed with the flag set, which
     * wraps their bitmap in a ClipDrawable. Types other than layer and bitmap drawables are
     * returned unchanged.
     */
    public Drawable applyRoundedCorners(Drawable drawable, boolean isIndeterminate) {
        // Special drawables are returned unchanged through the final return.
        if (drawable instanceof SpecialDrawable) {
            ((SpecialDrawableBase) ((SpecialDrawable) drawable)).getClass();
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layered = (LayerDrawable) drawable;
            int numberOfLayers = layered.getNumberOfLayers();
            // Builds a new array so the original LayerDrawable is left untouched.
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int layer = 0; layer < numberOfLayers; layer++) {
                drawableArr[layer] = applyRoundedCorners(layered.getDrawable(layer), layered.getId(layer) == 16908301 || layered.getId(layer) == 16908303);
            }
            LayerDrawable resultLayerDrawable = new LayerDrawable(drawableArr);
            // A LayerDrawable built from an array starts with default per-layer settings. Each
            // layer's id, gravity, size and insets are therefore copied so the result lays out
            // like the source.
            for (int layer = 0; layer < numberOfLayers; layer++) {
                resultLayerDrawable.setId(layer, layered.getId(layer));
                resultLayerDrawable.setLayerGravity(layer, layered.getLayerGravity(layer));
                resultLayerDrawable.setLayerWidth(layer, layered.getLayerWidth(layer));
                resultLayerDrawable.setLayerHeight(layer, layered.getLayerHeight(layer));
                resultLayerDrawable.setLayerInsetLeft(layer, layered.getLayerInsetLeft(layer));
                resultLayerDrawable.setLayerInsetRight(layer, layered.getLayerInsetRight(layer));
                resultLayerDrawable.setLayerInsetTop(layer, layered.getLayerInsetTop(layer));
                resultLayerDrawable.setLayerInsetBottom(layer, layered.getLayerInsetBottom(layer));
                resultLayerDrawable.setLayerInsetStart(layer, layered.getLayerInsetStart(layer));
                resultLayerDrawable.setLayerInsetEnd(layer, layered.getLayerInsetEnd(layer));
            }
            return resultLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is recorded; later calls do not replace it.
            if (this.secondary == null) {
                this.secondary = bitmap;
            }
            // The eight radii are x and y for each of the four corners, all 5.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            // The bitmap repeats horizontally and its edge pixels stretch vertically.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (isIndeterminate) {
                // Inside a ClipDrawable the drawable's level decides how much of the shape is
                // drawn.
                return new ClipDrawable(shapeDrawable, 3, 1);
            }
            return shapeDrawable;
        }
        return drawable;
    }

    /**
     * Lets at most seven entries share a transformed key and removes the rest from changes. For
     * example, if nine keys all transform to "a", the first seven raise the count from 0 to 7, and
     * the eighth and ninth see 7 and are removed. The counter is reset first, so counts never
     * carry over between calls.
     */
    @Override
    public void applyChanges(ChangeSet changes) {
        ValueCounter counter = (ValueCounter) this.secondary;
        counter.reset();
        androidx.collection.f entryList = changes.items;
        Object[] keys = entryList.b;
        long[] metadata = entryList.c;
        int i = entryList.e;
        // Walk the linked entries; each one holds the index of the next one.
        while (i != Integer.MAX_VALUE) {
            // Bits 31 to 61 of the entry's metadata give the next index. For example, metadata
            // 0x80000000 yields 1. The index is read before any removal, so the walk goes on after
            // the current entry is dropped.
            int nextIndex = (int) ((metadata[i] >> 31) & 2147483647L);
            Object originalKey = keys[i];
            Object objTransformKey = ((KeyTransform) this.primary).transformKey(originalKey);
            int i2 = counter.indexOf(objTransformKey);
            // A negative index means the key has not been seen, so its count is 0.
            int count = i2 >= 0 ? counter.counts[i2] : 0;
            if (count == 7) {
                changes.remove(originalKey);
            } else {
                counter.set(count + 1, objTransformKey);
            }
            i = nextIndex;
        }
    }

    /**
     * Passes flush straight to the observer in secondary.
     */
    @Override
    public void flush() {
        ((ResultObserver) this.secondary).flush();
    }

    /**
     * Two items count as the same when their transformed keys are equal. Intrinsics.areEqual also
     * treats two null keys as equal.
     */
    @Override
    public boolean areItemsSame(Object a, Object b) {
        KeyTransform keyTransform = (KeyTransform) this.primary;
        Object objTransformKey = keyTransform.transformKey(a);
        return Intrinsics.areEqual(objTransformKey, keyTransform.transformKey(b));
    }

    /**
     * Always loads the base list with a null argument, whatever num is. With a non-negative span
     * index, the spans collected for num come first in a new list, followed by the base list.
     */
    @Override
    public List loadList(Integer num) {
        List listLoadList = ((ListSource) this.primary).loadList(null);
        SpanList spans = (SpanList) this.secondary;
        int index = spans.index;
        if (index < 0) {
            return listLoadList;
        }
        return kotlin.collections.CollectionsKt.plus((Collection) SpanHelper.collectSpans(spans, num, index, spans.findSpan(spans.spans, index)), (Iterable) listLoadList);
    }

    @Override
    public void onSubscribe(SubscriptionHandle d) {
        DisposableHelper.e((AtomicReference) this.primary, d);
    }

    /**
     * Events with no "name" are dropped, and a missing "params" bundle becomes an empty one.
     * Events whose "_o" origin is "clx" go to the logger in primary; all others go to secondary. A
     * null receiver drops the event.
     */
    @Override
    public void onResult(int pinLength, Bundle data) {
        Locale locale = Locale.US;
        Objects.toString(data);
        Log.isLoggable("FirebaseCrashlytics", 2);
        String string = data.getString("name");
        if (string != null) {
            Bundle bundle = data.getBundle("params");
            if (bundle == null) {
                bundle = new Bundle();
            }
            if ("clx".equals(bundle.getString("_o"))) {
                AnalyticsEventLogger analyticsEventLogger = (AnalyticsEventLogger) this.primary;
                if (analyticsEventLogger != null) {
                    analyticsEventLogger.logEvent(string, bundle);
                    return;
                }
                return;
            }
            QrVersion qrVersion = (QrVersion) this.secondary;
            if (qrVersion != null) {
                qrVersion.logEvent(string, bundle);
            }
        }
    }

    /**
     * With no executor the sink is returned itself; otherwise it is wrapped together with the
     * executor.
     */
    @Override
    public Object wrapCallback(RequestCall sink) {
        Executor executor = (Executor) this.secondary;
        return executor == null ? sink : new ExecutorWrapper(executor, sink);
    }

    /**
     * Both the context and the dispatcher are checked for null before the session is built, and
     * the check throws naming "appContext" or "blockingDispatcher".
     */
    @Override
    public Object get() {
        Context contextProvide = (Context) ((ContextHolder) this.primary).context;
        BlockingDispatcher dispatcher = (BlockingDispatcher) ((BlockingDispatcherProvider) this.secondary).get();
        Intrinsics.checkNotNullParameter(contextProvide, "appContext");
        Intrinsics.checkNotNullParameter(dispatcher, "blockingDispatcher");
        return SessionFactory.createSession(MultiTypeSerializer.LEVEL_FIVE, new SessionBuilder(new Supplier2(20), 24), App.wrap(dispatcher), new ContextFactory(contextProvide, 1));
    }

    /**
     * Writes the forward and reverse maps together. If a value is put again under a new key, the
     * reverse map points to the newest key, while the old key's forward entry stays.
     */
    public void putBidirectional(Enum enumKey, Object value) {
        ((HashMap) this.primary).put(enumKey, value);
        ((HashMap) this.secondary).put(value, enumKey);
    }

    /**
     * Appends key, "=" and the value text as one string, with the builder presized to their total
     * length. For example, key "id" and value 42 give capacity 5. String.valueOf turns a null
     * value into "null".
     */
    public void addFormattedParam(Object value, String key) {
        int keyLength = key.length();
        String valueText = String.valueOf(value);
        ((ArrayList) this.primary).add(HashUtils.appendTo(new StringBuilder(keyLength + 1 + valueText.length()), key, "=", valueText));
    }

    @Override
    public Type getType() {
        return (Type) this.primary;
    }

    /**
     * If putEntry has queued overrides, copies in every base entry not already overridden, so
     * overrides win. The merged map then becomes the new base, and secondary is cleared. Later
     * calls return the same wrapper until another putEntry.
     */
    public IdentityMapWrapper snapshot() {
        if (((IdentityHashMap) this.secondary) != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((IdentityMapWrapper) this.primary).map.entrySet()) {
                if (!((IdentityHashMap) this.secondary).containsKey(entry.getKey())) {
                    ((IdentityHashMap) this.secondary).put((StringValue) entry.getKey(), entry.getValue());
                }
            }
            this.primary = new IdentityMapWrapper((IdentityHashMap) this.secondary);
            this.secondary = null;
        }
        return (IdentityMapWrapper) this.primary;
    }

    /**
     * Collections.unmodifiableMap gives read-only views, so later puts to the underlying maps
     * still show through the snapshot.
     */
    public StateSnapshot toImmutable() {
        return new StateSnapshot(Collections.unmodifiableMap((HashMap) this.primary), Collections.unmodifiableMap((HashMap) this.secondary));
    }

    /**
     * Works like startRepeatingRequest but submits the whole request list as one burst.
     */
    public int captureBurst2(ArrayList arrayList, androidx.camera.core.impl.utils.executor.b_2 executor, CameraCaptureSession.CaptureCallback captureCallback) {
        try {
            Object obj = this.primary;
            RequestCallback requestCallback = new RequestCallback(executor, captureCallback);
            CaptureOptions captureOptions = (CaptureOptions) this.secondary;
            return ((CameraCaptureSession) obj).captureBurst(arrayList, requestCallback, captureOptions.handler);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onError(Throwable t) {
        ((ResultObserver) this.secondary).onError(t);
    }

    /**
     * Acts only if the failed request is still the binding's current image; a failure from an
     * older request changes nothing. It logs at level 5, detaches the callback from any capture
     * holder and clears the current image.
     */
    @Override
    public void onFailure(Throwable t) {
        ClipboardContent.reset();
        ImageCaptor request = (ImageCaptor) this.primary;
        ComponentBinding binding = (ComponentBinding) this.secondary;
        ImageCaptor current = (ImageCaptor) binding.image;
        if (request == current) {
            int i = current.kind;
            Logger2.log(5, "CaptureNode");
            CaptureHolder captureHolder = (CaptureHolder) binding.holder;
            if (captureHolder != null) {
                captureHolder.callback = null;
            }
            binding.image = null;
        }
    }

    @Override
    public void onSuccess(Object value) {
        Void r = (Void) value;
    }

    /**
     * On first use, reads the meta-data of the TransportBackendDiscovery service and caches a
     * name-to-class table in secondary. If the meta-data is missing or the component is not found,
     * an empty map is cached and the lookup is not retried. An unknown name gives null.
     */
    public CctBackendFactory createBackendFactory(String str) {
        if (((Map) this.secondary) == null) {
            Bundle loadModuleMetadata = null;
            try {
                PackageManager pm = ((Context) this.primary).getPackageManager();
                if (pm != null) {
                    ServiceInfo si = pm.getServiceInfo(new ComponentName((Context) this.primary, (Class<?>) TransportBackendDiscovery.class), 128);
                    loadModuleMetadata = si != null ? si.metaData : null;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
            if (loadModuleMetadata == null) {
                this.secondary = Collections.EMPTY_MAP;
            } else {
                HashMap map = new HashMap();
                for (String str2 : loadModuleMetadata.keySet()) {
                    Object obj = loadModuleMetadata.get(str2);
                    // Only String values under keys starting with "backend:" count. For example,
                    // key "backend:com.x.F" with value "a, b" maps both "a" and "b" to "com.x.F".
                    if ((obj instanceof String) && str2.startsWith("backend:")) {
                        // With limit -1, trailing empty pieces are kept, and the isEmpty check
                        // then skips them. For example, "a,,b," yields only a and b.
                        for (String str3 : ((String) obj).split(",", -1)) {
                            String strTrim = str3.trim();
                            if (!strTrim.isEmpty()) {
                                // substring(8) removes the eight-character "backend:" prefix.
                                map.put(strTrim, str2.substring(8));
                            }
                        }
                    }
                }
                this.secondary = map;
            }
        }
        String str4 = (String) ((Map) this.secondary).get(str);
        if (str4 == null) {
            return null;
        }
        try {
            // The class must extend CctBackendFactory and have a no-argument constructor.
            // Reflection failures caught below all return null.
            return (CctBackendFactory) Class.forName(str4).asSubclass(CctBackendFactory.class).getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException unused2) {
            StringBuilder sbAppend = new StringBuilder().append("Class ").append(str4).append(" is not found.");
            return null;
        } catch (IllegalAccessException unused3) {
            StringBuilder sbAppend2 = new StringBuilder().append("Could not instantiate ").append(str4).append(".");
            return null;
        } catch (InstantiationException unused4) {
            StringBuilder sbAppend3 = new StringBuilder().append("Could not instantiate ").append(str4).append(".");
            return null;
        } catch (NoSuchMethodException unused5) {
            "Could not instantiate ".concat(str4);
            return null;
        } catch (InvocationTargetException unused6) {
            "Could not instantiate ".concat(str4);
            return null;
        }
    }

    public ValueState getValueState() {
        // Reads the current value of the state stored in secondary.
        return (ValueState) ((ReadableState) (MutableState2) this.secondary).getValue();
    }

    public Object getStateHolder(UpdatableState state) {
        // Ignores its argument and returns the holder in secondary, which is null for a kind-22
        // holder built from the int constructor.
        return (ValueHolder) this.secondary;
    }

    /**
     * Overwrites the single shared state object in place, so each call replaces the values from
     * the previous one. It then returns the stored holder.
     */
    public Object updateState(float x, float y, Object startValue, Object endValue, float startScale, float endScale, float progress) {
        Object stateHolder;
        UpdatableState state = (UpdatableState) this.primary;
        state.x = x;
        state.y = y;
        state.startValue = startValue;
        state.endValue = endValue;
        state.startScale = startScale;
        state.endScale = endScale;
        state.progress = progress;
        stateHolder = getStateHolder(state);
        return stateHolder;
    }

    @Override
    public String toString() {
        // Kind 26 prints the simple class name of secondary followed by the formatted params. For
        // example, "Req{id=42, n=7}" has ", " only between items.
        switch (this.kind) {
            case 26:
                StringBuilder sbAppend = new StringBuilder(100).append(this.secondary.getClass().getSimpleName()).append('{');
                ArrayList arrayList = (ArrayList) this.primary;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    sbAppend.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        sbAppend.append(", ");
                    }
                }
                return sbAppend.append('}').toString();
            case 29:
                ArrayBox box = (ArrayBox) this.primary;
                String str = "[ ";
                if (box != null) {
                    // Reads exactly nine values, so the box's values array needs at least nine
                    // entries.
                    for (int i2 = 0; i2 < 9; i2++) {
                        str = MathHelper.startBuilder(str).append(((ArrayBox) this.primary).values[i2]).append(" ").toString();
                    }
                }
                return MathHelper.appendSuffix(str, "] ").append((ArrayBox) this.primary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Reads both drawables from the seek bar's styled attributes. An AnimationDrawable used as the
     * indeterminate drawable is rebuilt frame by frame, with each frame rounded and clipped and
     * its duration and one-shot setting kept. Any other indeterminate drawable is set unchanged.
     * The progress drawable is rounded without the flag.
     */
    public void applyStyledDrawables(AttributeSet set, int defStyleAttr) {
        Drawable drawable;
        AbsSeekBar seekBar = (AbsSeekBar) this.primary;
        LayoutCache styledAttributes = LayoutCache.obtainStyledAttributes(seekBar.getContext(), set, DRAWABLE_ATTRS, defStyleAttr);
        Drawable indeterminateDrawable = styledAttributes.getDrawable(0);
        if (indeterminateDrawable != null) {
            if (indeterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminateDrawable;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < numberOfFrames; i++) {
                    Drawable frame = applyRoundedCorners(animationDrawable.getFrame(i), true);
                    // Drawable levels run from 0 to 10000, so a level of 10000 makes each clipped
                    // frame draw in full.
                    frame.setLevel(10000);
                    animationDrawable2.addFrame(frame, animationDrawable.getDuration(i));
                }
                animationDrawable2.setLevel(10000);
                drawable = animationDrawable2;
            } else {
                drawable = indeterminateDrawable;
            }
            seekBar.setIndeterminateDrawable(drawable);
        }
        Drawable progressDrawable = styledAttributes.getDrawable(1);
        if (progressDrawable != null) {
            seekBar.setProgressDrawable(applyRoundedCorners(progressDrawable, false));
        }
        // Recycled only after both drawables have been read.
        styledAttributes.recycle();
    }

    /**
     * Forwards the destroy to the wrapped callback first, then tears down the host. It cancels a
     * pending hide, fades out the action view, clears the custom view, requests insets and closes
     * the mode.
     */
    public void onDestroyActionMode2(SupportActionMode mode) {
        WelcomePageBinding welcomePageBinding = (WelcomePageBinding) this.primary;
        ((ActionMode.Callback) welcomePageBinding.callback).onDestroyActionMode(welcomePageBinding.toActionMode(mode));
        ActionModeHost host = (ActionModeHost) this.secondary;
        if (host.pendingShow != null) {
            host.window.getDecorView().removeCallbacks(host.hideRunnable);
        }
        if (host.actionView != null) {
            // Cancels any running fade so only one animator drives the view's alpha.
            AnimatorCompat previousAnimator = host.fadeAnimator;
            if (previousAnimator != null) {
                previousAnimator.cancel();
            }
            AnimatorCompat fadeOut = ViewCompatHelper.animate(host.actionView);
            fadeOut.alpha(0.0f);
            host.fadeAnimator = fadeOut;
            fadeOut.setListener(new FadeListener(this, 2));
        }
        host.customView = null;
        ViewGroup viewGroup = host.decorView;
        WeakHashMap weakHashMap = ViewCompatHelper.transitionNames;
        InsetsHelper.requestApplyInsets(viewGroup);
        host.closeMode();
    }

    /**
     * Every path ends the client connection, and each resume is guarded by isActive so a finished
     * continuation is not resumed again. A non-zero setup code fails with an IllegalStateException
     * carrying that code. Code 0 fetches the referrer, with any throwable caught and turned into a
     * failure.
     */
    public void onReferrerSetupResult(int responseCode) {
        ReferrerClient client = (ReferrerClient) this.secondary;
        ResumableContinuation continuation = (ResumableContinuation) this.primary;
        if (!continuation.isActive()) {
            client.endConnection();
            return;
        }
        if (responseCode != 0) {
            if (continuation.isActive()) {
                continuation.resumeWith(kotlin.ResultKt.createFailure(new IllegalStateException(HashUtils.withCode(responseCode, "InstallReferrer setup failed: "))));
            }
            client.endConnection();
            return;
        }
        Object result;
        try {
            result = client.getInstallReferrer();
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            ReferrerDetails referrerDetails = (ReferrerDetails) result;
            if (continuation.isActive()) {
                continuation.resumeWith(referrerDetails);
            }
        }
        Throwable thExceptionOrNull = Result.a(result);
        if (thExceptionOrNull != null && continuation.isActive()) {
            continuation.resumeWith(kotlin.ResultKt.createFailure(thExceptionOrNull));
        }
        client.endConnection();
    }

    /**
     * Requests insets, then maps the framework menu to a wrapper cached in menuCache, so the same
     * menu object reuses one wrapper across calls. It returns the wrapped callback's answer.
     */
    public boolean onPrepareActionMode(SupportActionMode mode, android.view.Menu menu) {
        ViewGroup viewGroup = ((ActionModeHost) this.secondary).decorView;
        WeakHashMap weakHashMap = ViewCompatHelper.transitionNames;
        InsetsHelper.requestApplyInsets(viewGroup);
        WelcomePageBinding welcomePageBinding = (WelcomePageBinding) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) welcomePageBinding.callback;
        ActionModeWrapper actionModeMode = welcomePageBinding.toActionMode(mode);
        MenuMap menuMap = (MenuMap) welcomePageBinding.menuCache;
        Menu menuWrapper = (Menu) menuMap.get(menu);
        if (menuWrapper == null) {
            menuWrapper = new MenuWrapper((Context) welcomePageBinding.context, (MenuBuilder) menu);
            menuMap.put(menu, menuWrapper);
        }
        return callback.onPrepareActionMode(actionModeMode, menuWrapper);
    }

    /**
     * Both outcomes are delivered through the executor. Code 0 posts the typeface, and any other
     * code posts a task carrying that code.
     */
    public void onTypefaceResult(TypefaceResult result) {
        ResultExecutor executor = (ResultExecutor) this.secondary;
        TypefaceCallback typefaceCallback = (TypefaceCallback) this.primary;
        int i = result.resultCode;
        if (i == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new TypefaceTask(3, typefaceCallback, typeface));
            return;
        }
        executor.execute(new ResultTask(typefaceCallback, i, 1));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged, and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
