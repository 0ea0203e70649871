/*
 * Multi-purpose callback object: the constructor chosen fixes type and fills value with a client,
 * a reflective handle, a quirk, a list, a timer or a factory delegate. Most interface methods cast
 * value to the class they expect, so calling a method on an instance built for another purpose
 * fails with ClassCastException. The callbacks forward to the stored object, covering crash event
 * logging, camera encoder buffer submission, menu, pager, ad and connection events. Static helpers
 * lazily create a WebView profile-store wrapper, wrap accessibility collection info and turn an
 * event bundle into JSON.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationBarView;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

// 设计：这是一个实现了非常多的“回调、监听器”的类，按 type 区分 value 中保存的对象。
public class QrVersion implements
        FullScreenAdCallback, ValueProvider, SuppressedExceptionHandler, ConnectionReportCallback, BreadcrumbReceiver,
        EventLogger, PaidEventCallback, CompletionListener,
        SuccessContinuation, ResultCallback, NameListener, TaskFactorySource, CompleterAttacher,
        ViewCommand, MenuItemClickListener, MenuCallback {

    /**
     * Fallback info factory used by the type 1 constructor when the descriptor-based factory
     * cannot be loaded reflectively.
     */
    public static final BasicMessageInfoFactory factory = new BasicMessageInfoFactory(1);
    /**
     * Fixed at construction. It chooses the branch taken by the int constructor and by get().
     */
    public final int type;
    /**
     * Not final, because setLogger replaces it after construction regardless of type.
     */
    public Object value;
    /**
     * Profile-store wrapper created on the first getInstance call and returned by every later
     * call.
     */
    public static QrVersion cachedInstance;
    public static volatile QrVersion instance;

    public QrVersion(int i, Object object, Object object1) {
        super();
        this.type = i;
        this.value = object1;
    }

    /**
     * Throws the unsupported-operation error when the multi-profile WebView feature is missing.
     * Otherwise it wraps the factory's profile store with type 22 on the first call; getProfile
     * later casts value back to that store.
     */
    public static QrVersion getInstance() {
        if (!WebViewFeatures.MULTI_PROFILE.isSupported()) {
            throw WebViewFeatures.unsupportedOperation();
        }
        if (cachedInstance == null) {
            QrVersion profileStore = new QrVersion(GlueHolder.factory.getProfileStore(), 22);
            cachedInstance = profileStore;
        }
        return cachedInstance;
    }

    /**
     * Wraps a non-hierarchical accessibility collection info (the third argument is false) with
     * type 2.
     */
    public static QrVersion createCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        AccessibilityNodeInfo.CollectionInfo collectionInfo =
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode);
        return new QrVersion(collectionInfo, 2);
    }

    /**
     * Copies every bundle entry into a nested parameters object and wraps it together with the
     * event name. For example, name "click" with key id set to 5 yields an object whose name is
     * click and whose parameters hold id 5. put can throw JSONException, which callers must
     * handle.
     */
    public static String bundleToJson(String eventName, Bundle parameters) throws JSONException {
        JSONObject parametersJson = new JSONObject();
        for (String key : parameters.keySet()) {
            parametersJson.put(key, parameters.get(key));
        }

        JSONObject payload = new JSONObject();
        payload.put("name", eventName);
        payload.put("parameters", parametersJson);
        return payload.toString();
    }

    /**
     * Type 7 wrapper for connection-failure callbacks. A null client is rejected immediately
     * rather than at callback time.
     */
    public QrVersion(BaseGmsClient baseGmsClient) {
        super();
        this.type = 7;
        Objects.requireNonNull(baseGmsClient);
        this.value = baseGmsClient;
    }

    @Override
    public void onConnectionFailed2(ConnectionResult connectionResult) {
        BaseGmsClient baseGmsClient = (BaseGmsClient) this.value;
        if (connectionResult.g == 0) {
            baseGmsClient.getRemoteService(null, baseGmsClient.getScopes());
        } else if (baseGmsClient.zzl() != null) {
            baseGmsClient.zzl().onConnectionFailed(connectionResult);
        }
    }

    public QrVersion(int i, Object object, Object object2, boolean z) {
        this.type = i;
        this.value = object;
    }

    public QrVersion(Object object, int i) {
        this.type = i;
        this.value = object;
    }

    @Override
    public void onComplete() {
        ((CompletionListener) this.value).onComplete();
    }

    @Override
    public void addSuppressed(Closeable closeable, Throwable thrownException, Throwable suppressedException) {
        if (thrownException == suppressedException) {
            return;
        }
        try {
            ((Method) this.value).invoke(thrownException, suppressedException);
        } catch (Throwable t) {
            CloseLogging.logger.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, suppressedException);
        }
    }

    /**
     * Builds value from the type alone. Type 8 leaves value null, and any type not listed in the
     * switch gets an empty CopyOnWriteArrayList.
     */
    public QrVersion(int i) {
        super();
        this.type = i;
        switch (i) {
            case 1:
                InfoFactory descriptorMessageInfoFactory = factory;
                ProtobufRuntime runtime = ProtobufRuntime.instance;
                // Loads the descriptor-based info factory through reflection. If the class or its
                // getInstance method is missing, the exception is swallowed and the static
                // fallback factory stays in place.
                try {
                    Class cls = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    InfoFactory object =
                            (InfoFactory) cls.getDeclaredMethod("getInstance", null).invoke(null, null);
                    descriptorMessageInfoFactory = object;
                } catch (Exception e) {
                }

                // The delegate receives two factories: the generated-code factory first, then the
                // descriptor factory or its fallback second.
                InfoFactory[] factories = new InfoFactory[2];
                factories[0] = BasicMessageInfoFactory.generatedInstance;
                factories[1] = descriptorMessageInfoFactory;
                MessageInfoFactoryDelegate messageInfoFactoryDelegate =
                        new MessageInfoFactoryDelegate();
                messageInfoFactoryDelegate.factories = factories;
                Charset charset = ProtoInternal.UTF_8;
                this.value = messageInfoFactoryDelegate;
                return;

            case 8:
                return;

            case 13:
                // Types 13, 16 and 20 store the matching quirk looked up from the device quirk
                // list, keyed by the quirk class.
                this.value = (SmallDisplaySizeQuirk) DeviceQuirkList.quirks.get(SmallDisplaySizeQuirk.class);
                return;

            case 16:
                ExtraSupportedSurfaceCombinationsQuirk quirk = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirkList.quirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                this.value = quirk;
                return;

            case 17:
                this.value = new AtomicBoolean(false);
                return;
            case 18:
                // Type 18 keeps one timer, which createTask hands to every TimedTask it makes.
                TaskTimer timer = new TaskTimer(22);
                this.value = timer;
                return;

            case 20:
                ExtraCroppingQuirk extraCroppingQuirk =
                        (ExtraCroppingQuirk) DeviceQuirkList.quirks.get(ExtraCroppingQuirk.class);
                this.value = extraCroppingQuirk;
                return;

            default:
                this.value = new CopyOnWriteArrayList();
        }
    }

    /**
     * Type 24 holds a reflective field. It is made accessible once here, so later reflective reads
     * need not repeat the call.
     */
    public QrVersion(Field field) {
        super();
        this.type = 24;
        this.value = field;
        field.setAccessible(true);
    }

    @Override
    public void setLogger(CrashReporter crashReporter) {
        value = crashReporter;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public void onEvent(EventHandle handle) {
        ((CompletionListener) this.value).onEvent(handle);
    }

    public QrVersion(QuirkSet quirkSet) {
        super();
        this.type = 27;
        this.value = (TorchFlashRequiredFor3aUpdateQuirk) quirkSet.get(TorchFlashRequiredFor3aUpdateQuirk.class);
    }

    // 把数组内容复制到新的列表中，为空时建一个初始容量为 16 的列表。
    public QrVersion(long[] values) {
        this.type = 25;
        LongArrayList list;
        if (values != null) {
            // The input is copied first, so later writes to the caller's array do not reach the
            // list.
            long[] copy = Arrays.copyOf(values, values.length);
            list = new LongArrayList(copy.length);
            // insertIndex is the list's current size, so the new elements are appended at the end.
            // On a freshly created list it is 0.
            int insertIndex = list.size;
            if (insertIndex < 0) {
                Errors.fail("");
                throw null;
            }
            if (copy.length != 0) {
                int required = copy.length + insertIndex;
                long[] content = list.content;
                if (content.length < required) {
                    // Grows to the larger of the required size and 1.5 times the current capacity.
                    // For example, capacity 4 needing 10 grows to 10, while capacity 4 needing 5
                    // grows to 6.
                    long[] grown = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
                    Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
                    list.content = grown;
                }
                long[] target = list.content;
                int size = list.size;
                // Shifts any elements at or after insertIndex right by the inserted count, to open
                // a gap before the new elements are written.
                if (insertIndex != size) {
                    ArrayCopies.copyInto(target, target, copy.length + insertIndex, insertIndex, size);
                }
                ArrayCopies.copyInto(copy, target, insertIndex, 0, copy.length);
                // Size is raised only after the elements are written, so it always counts
                // initialized slots.
                list.size += copy.length;
            }
        } else {
            list = new LongArrayList(16);
        }
        this.value = list;
    }

    @Override
    public Object setFuture(androidx.concurrent.futures.b_2 completer) {
        ListFuture listFuture = (ListFuture) this.value;
        Checks.checkState("The result can only set once!", listFuture.completer == null);
        listFuture.completer = completer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 4:
                io.reactivex.internal.operators.flowable.h stream = ((EventStreamHolder) ((SourceProvider) this.value).get()).stream;
                ProvisionChecks.checkNotNullFromProvides(stream);
                return stream;

            case 5:
                TaskRunner taskRunner = (TaskRunner) ((WorkTimer) this.value).get();
                TaskRunnerAdapter adapter = new TaskRunnerAdapter(taskRunner);
                return adapter;

            case 6:
                Application application = (Application) ((ApplicationModule) this.value).application;
                ProvisionChecks.checkNotNullFromProvides(application);
                return application;
            default:
                String packageName = ((Context) ((ContextProvider) this.value).get()).getPackageName();
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return ((ToolbarMenuHost) this.value).windowCallback.onMenuItemSelected(0, menuItem);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        NavigationBarView navigationBarView = (NavigationBarView) this.value;
        int selectedId = NavigationBarView.e;
        return false;
    }

    /**
     * Needs the multi-profile feature and a value holding the profile store. The boundary object
     * from getOrCreateProfile is cast to the profile interface through reflection and then
     * wrapped.
     */
    public WebProfile getProfile(String s) {
        if (!WebViewFeatures.MULTI_PROFILE.isSupported()) {
            throw WebViewFeatures.unsupportedOperation();
        }
        ProfileBoundaryInterface convertedObject =
                (ProfileBoundaryInterface)
                        BoundaryReflection.castTo(ProfileBoundaryInterface.class,
                                ((ProfileStoreBoundaryInterface) value).getOrCreateProfile(s));
        return new WebProfile(convertedObject);
    }

    @Override
    public TaskHandle createTask(WelcomePageBinding welcomePageBinding) {
        return new TimedTask((TaskTimer) (this.value));
    }

    @Override
    public void setPaidEventListener(PaidEventValue paidValue) {
        BaseAd ad = (FullScreenAd) ((AdCallbackHolder) this.value).ad;
        PaidEvents.report(ad.handler, ad.source, ad.info, paidValue);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ((FullScreenAd) ((AdCallbackHolder) this.value).ad).handleDismissed();
    }

    @Override
    public boolean onPageSelected(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        WelcomePageBinding binding = (WelcomePageBinding) this.value;
        int i = viewPager2.getCurrentItem() - 1;
        ViewPager2 viewPager = (ViewPager2) binding.viewPager;
        if (viewPager.r) {
            viewPager.c(i, true);
        }
        return true;
    }

    @Override
    public Task then(Object obj) {
        SettingsData settings = (SettingsData) obj;
        com.google.firebase.crashlytics.internal.common.a_2 controller = ((ReportTask) this.value).controller;
        if (settings == null) {
            return Tasks.forResult(null);
        }
        return Tasks.whenAll(
                com.google.firebase.crashlytics.internal.common.a_2.a(controller), controller.m.x(null, controller.e.a));
    }

    @Override
    public void onSuccess(Object obj) {
        EncoderInputBuffer inputBuffer = (EncoderInputBuffer) obj;
        androidx.camera.video.internal.encoder.e encoder = (androidx.camera.video.internal.encoder.e) this.value;
        encoder.q.getClass();
        long presentationTimeUs = Clocks.uptimeMicros();
        AtomicBoolean terminated = inputBuffer.terminated;
        // Both checks reject a buffer that was already submitted or canceled; the second repeats
        // the check after the timestamp is written.
        if (terminated.get()) {
            throw new IllegalStateException("The buffer is submitted or canceled.");
        }
        Checks.checkArgument(presentationTimeUs >= 0);
        inputBuffer.presentationTimeUs = presentationTimeUs;
        AtomicBoolean terminatedAgain = inputBuffer.terminated;
        if (terminatedAgain.get()) {
            throw new IllegalStateException("The buffer is submitted or canceled.");
        }
        inputBuffer.endOfStream = true;
        androidx.concurrent.futures.b_2 completer = inputBuffer.completer;
        Buffer buffer = inputBuffer.buffer;
        // getAndSet lets only one caller queue the buffer, even if another thread terminates it
        // between the earlier check and here. On success null goes to b; a codec
        // IllegalStateException goes to d instead of propagating.
        if (!terminatedAgain.getAndSet(true)) {
            try {
                inputBuffer.codec.queueInputBuffer(
                        inputBuffer.bufferIndex,
                        buffer.position(),
                        buffer.limit(),
                        inputBuffer.presentationTimeUs,
                        inputBuffer.endOfStream ? 4 : 0);
                completer.b(null);
            } catch (IllegalStateException e) {
                completer.d(e);
            }
        }
        // Once the wrapped termination future finishes, a listener runs a WorkTimer callback of
        // type 15 on the executor held in the encoder's h.
        ListenableFuture terminationFuture = ImmediateFutures.nonCancellationPropagating(inputBuffer.terminationFuture);
        WorkTimer callback = new WorkTimer(this, 15);
        androidx.camera.core.impl.utils.executor.b_2 executor =
                encoder.h;
        TaskDispatcher3 listener = new TaskDispatcher3(0, terminationFuture, callback);
        terminationFuture.addListener(listener, executor);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onName(String s) {
        Intrinsics.checkNotNullParameter(s, "name");
    }

    @Override
    public void logEvent(String eventName, Bundle parameters) {
        CrashReporter crashReporter = (CrashReporter) this.value;
        if (crashReporter != null) {
            try {
                String payloadString = "$A$:" + bundleToJson(eventName, parameters);
                CrashController controller = crashReporter.controller;
                long timestamp = System.currentTimeMillis() - controller.startTimeMillis;
                LogEventTask job = new LogEventTask(controller, timestamp, payloadString);
                controller.workers.common.submit(job);
            } catch (JSONException e) {
                // 序列化失败时忽略该事件
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        ((CompletionListener) this.value).onComplete();
    }

    @Override
    public void onFailure(Throwable th) {
        ((androidx.camera.video.internal.encoder.e) this.value).a(0, "Unable to acquire InputBuffer.", th);
    }

    /**
     * Returns false when no quirk is stored. With a quirk it returns true below API 28, or when
     * pickAeMode with 5 does not return 5. For example, API 30 with pickAeMode returning 5 gives
     * false. The log line is written in every case.
     */
    public boolean useTorchFor3a() {
        TorchFlashRequiredFor3aUpdateQuirk torchFlashRequiredFor3aUpdateQuirk =
                (TorchFlashRequiredFor3aUpdateQuirk) this.value;
        boolean z = false;
        if (torchFlashRequiredFor3aUpdateQuirk != null) {
            CameraCharacteristicsWrapper characteristics = torchFlashRequiredFor3aUpdateQuirk.a;
            if (Build.VERSION.SDK_INT < 28 || CameraModes.pickAeMode(characteristics, 5) != 5) {
                z = true;
            }
        }
        Logger2.log(3, "UseFlashModeTorchFor3aUpdate");
        return z;
    }
}
