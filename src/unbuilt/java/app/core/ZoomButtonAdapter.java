/*
 * Packs many unrelated callback and provider roles into one class. The type chosen at construction
 * picks the role, and delegate holds the object that role works on, such as a floating action
 * button, a CascadingMenu, a CallFuture, an ad, a PooledConnection, a counter or storage metadata.
 * Each interface method casts delegate to the type its role expects, so an instance must only be
 * used through the role it was built for; otherwise the cast fails. get, onFailure and onSuccess
 * also switch on type. INSTANCE lazily caches the remote sign-in button creator.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.gms.common.internal.zaaa;
import com.google.android.gms.dynamic.RemoteCreator;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public final class ZoomButtonAdapter implements AdLoadCallback, FabSizeSpec, MenuHoverListener, ResultCallback, ResponseCallback, InstanceProvider, VisibilityTarget, Counter, ViewAttachListener, ViewTransition {
    public static Class reflectedClass;
    public static boolean reflectedClassLoaded;
    public static Method reflectedMethod;
    public static boolean reflectedMethodLoaded;
    public static Method secondReflectedMethod;
    public static boolean secondReflectedMethodLoaded;
    /**
     * Shared renderer placed second in the chain that the int-only constructor builds for every
     * type other than 7.
     */
    public static final BooleanRenderer lock = new BooleanRenderer(10);

    public final int type;
    public Object delegate;

    /**
     * Type 1 with no delegate at first. getCreator stores the loaded SignInButtonCreator in
     * delegate, so the creator is loaded once and reused by every createSignInButton call.
     */
    public static final ZoomButtonAdapter INSTANCE = new ZoomButtonAdapter(1, false);

    public ZoomButtonAdapter(int type, Object source, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    public ZoomButtonAdapter(int i, boolean z) {
        this.type = i;
    }

    /**
     * Returns null both when the key is absent and when it maps to JSON null; any other value
     * comes back through getString.
     */
    public static String optStringOrNull(String str, JSONObject source) throws JSONException {
        return (!source.has(str) || source.isNull(str)) ? null : source.getString(str);
    }

    /**
     * Gets the creator from INSTANCE, passes it the context wrapped by BinderWrapper and a zaaa
     * config built from size and color, then unwraps the result as a View. Any exception,
     * including a RemoteCreatorException from getCreator, is rethrown as a new
     * RemoteCreatorException that names the size and color and keeps the cause.
     */
    public static View createSignInButton(final int size, Context context, int color) throws RemoteCreator.RemoteCreatorException {
        final ZoomButtonAdapter creatorSource = INSTANCE;
        try {
            zaaa config = new zaaa(1, size, color, null);
            WrappedObject wrappedContext = BinderWrapper.wrap(context);
            View button = (View) BinderWrapper.unwrap(((SignInButtonCreator) creatorSource.getCreator(context)).createButton(wrappedContext, config));
            return button;
        } catch (Exception e) {
            // 42 is the combined length of the two fixed text pieces, so the capacity is exact:
            // size 0 and color 2 give 1 + 42 + 1 = 44 characters.
            StringBuilder message = new StringBuilder(String.valueOf(size).length() + 42 + String.valueOf(color).length());
            message.append("Could not get button with size ");
            message.append(size);
            message.append(" and color ");
            message.append(color);
            throw new RemoteCreator.RemoteCreatorException(message.toString(), e);
        }
    }

    /**
     * Type 7 makes a counter backed by an AtomicLong for increment. Any other type gets a
     * RendererChain of the unit renderer and the shared lock renderer, built with 8.
     */
    public ZoomButtonAdapter(int i) {
        this.type = i;
        switch (i) {
            case 7:
                this.delegate = new AtomicLong();
                break;
            default:
                ComposeEmpty unitRenderer = ComposeEmpty.UNIT;
                BooleanRenderer booleanRenderer = lock;
                StringFormatter stringFormatter = StringFormatter.INSTANCE;
                Renderer[] renderers = {unitRenderer, booleanRenderer};
                RendererChain chain = new RendererChain(renderers, 8);
                Charset charset = Charsets.DEFAULT;
                this.delegate = chain;
        }
    }

    /**
     * Needs an AtomicLong delegate, which the int constructor sets up for type 7; getAndAdd keeps
     * concurrent increments from being lost.
     */
    @Override
    public final void increment() {
        ((AtomicLong) this.delegate).getAndAdd(1L);
    }

    @Override
    public final void onViewAttached(View view, ViewGroup viewGroup) {
    }

    /**
     * Width and height both return the collapsed size, so the collapsed button is square, matching
     * createLayoutParams.
     */
    @Override
    public final int getCollapsedWidth() {
        return ((ExtendedFloatingActionButton) delegate).getCollapsedSize();
    }

    @Override
    public final int getCollapsedHeight() {
        return ((ExtendedFloatingActionButton) delegate).getCollapsedSize();
    }

    /**
     * Type 20 stores only the EditText as delegate; the layout and image views are not kept.
     */
    public ZoomButtonAdapter(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, EditText editText) {
        this.type = 20;
        this.delegate = editText;
    }

    /**
     * Finds currentMenu in the showing stack and, if it is there, schedules a HoverTask 200 ms
     * ahead for the menu after it, or null when currentMenu is last. The task uses currentMenu as
     * its token, so onMenuClosed can cancel just that menu's task. Example: with stack [A, B, C],
     * hovering in B schedules work for C unless B closes first.
     */
    @Override
    public void onMenuOpened(MenuBuilder currentMenu, HoveredItem submenu) {
        CascadingMenu menuPopup = (CascadingMenu) delegate;
        Handler handler = menuPopup.hoverHandler;
        // A null token removes all callbacks and messages, so a new hover replaces any earlier
        // pending one.
        handler.removeCallbacksAndMessages(null);

        ArrayList<MenuInfo> menuStack = menuPopup.showingMenus;
        int foundIndex = -1;
        for (int i = 0, size = menuStack.size(); i < size; i++) {
            if (currentMenu == ((MenuInfo) menuStack.get(i)).menu) {
                foundIndex = i;
                break;
            }
        }
        if (foundIndex == -1) return;

        int nextIndex = foundIndex + 1;
        MenuInfo nextMenu = (nextIndex < menuStack.size()) ? (MenuInfo) menuStack.get(nextIndex) : null;
        handler.postAtTime(new HoverTask(this, nextMenu, submenu, currentMenu, 1), currentMenu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public final int getCollapsedPadding() {
        return ((ExtendedFloatingActionButton) delegate).getCollapsedPadding();
    }

    /**
     * Removes only the callbacks posted with this menu as token, such as the HoverTask from
     * onMenuOpened.
     */
    @Override
    public final void onMenuClosed(MenuBuilder currentMenu, MenuItem item) {
        ((CascadingMenu) delegate).hoverHandler.removeCallbacksAndMessages(currentMenu);
    }

    public ZoomButtonAdapter(Object obj, int i) {
        this.type = i;
        this.delegate = obj;
    }

    public ZoomButtonAdapter(PositionData initialPosition) {
        this.type = 0;
        Intrinsics.checkParameterNotNull(initialPosition, "data");
        this.delegate = initialPosition;
    }

    /**
     * Type 28 parses storage-object JSON into a GrpcClient kept as delegate. Every field starts as
     * a default ValueBox, an empty string or an empty map for customMetadata. Only keys that are
     * present and not JSON null replace a field with a set value, so isSet tells which fields came
     * from the JSON.
     */
    public ZoomButtonAdapter(JSONObject source, StorageRef reference) throws JSONException {
        this.type = 28;
        GrpcClient metadata = new GrpcClient(0);
        metadata.contentType = ValueBox.ofDefault("");
        metadata.cacheControl = ValueBox.ofDefault("");
        metadata.contentDisposition = ValueBox.ofDefault("");
        metadata.contentEncoding = ValueBox.ofDefault("");
        metadata.contentLanguage = ValueBox.ofDefault("");
        metadata.customMetadata = ValueBox.ofDefault(Collections.emptyMap());
        this.delegate = metadata;
        source.optString("generation");
        source.optString("name");
        source.optString("bucket");
        source.optString("metageneration");
        source.optString("timeCreated");
        source.optString("updated");
        source.optLong("size");
        source.optString("md5Hash");
        if (source.has("metadata") && !source.isNull("metadata")) {
            JSONObject customValues = source.getJSONObject("metadata");
            Iterator<String> keys = customValues.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = customValues.getString(key);
                // The default empty map is replaced by a HashMap on the first custom key, because
                // Collections.emptyMap can't be modified. Later keys go into that same map.
                if (!((ValueBox) metadata.customMetadata).isSet) {
                    metadata.customMetadata = ValueBox.ofValue(new HashMap<>());
                }
                ((Map) ((ValueBox) metadata.customMetadata).value).put(key, value);
            }
        }
        String contentType = optStringOrNull("contentType", source);
        if (contentType != null) {
            metadata.contentType = ValueBox.ofValue(contentType);
        }
        String cacheControl = optStringOrNull("cacheControl", source);
        if (cacheControl != null) {
            metadata.cacheControl = ValueBox.ofValue(cacheControl);
        }
        String contentDisposition = optStringOrNull("contentDisposition", source);
        if (contentDisposition != null) {
            metadata.contentDisposition = ValueBox.ofValue(contentDisposition);
        }
        String contentEncoding = optStringOrNull("contentEncoding", source);
        if (contentEncoding != null) {
            metadata.contentEncoding = ValueBox.ofValue(contentEncoding);
        }
        String contentLanguage = optStringOrNull("contentLanguage", source);
        if (contentLanguage != null) {
            metadata.contentLanguage = ValueBox.ofValue(contentLanguage);
        }
    }

    @Override
    public final Object get() {
        // Type 6 returns the value in a Primitive delegate after Checks.checkProvided. Type 14
        // returns the executor from an ExecutorModule's provider after a null check.
        switch (type) {
            case 6: {
                Checks.checkProvided((AnalyticsDelegate) ((Primitive) delegate).value);
                return (AnalyticsDelegate) ((Primitive) delegate).value;
            }
            case 14: {
                Executor executor = (Executor) ((ExecutorModule) delegate).executorProvider.get();
                Checks.checkNotNull(executor);
                return executor;
            }
            // Any other type reads the Application from a provider delegate and wraps the events
            // of a new LifecycleCallbacks in a ForwardingListener. It builds a flowable with a
            // buffer of BufferSizes.DEFAULT and registers the callbacks last. Each call registers
            // another LifecycleCallbacks with the application.
            default: {
                Application application = (Application) ((InstanceProvider) delegate).get();
                LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks();
                EventProcessor publishProcessor = lifecycleCallbacks.events;
                ForwardingListener forwardingListener = new ForwardingListener(publishProcessor);
                int capacity = BufferSizes.DEFAULT;
                Validation.verifyPositive(capacity, "capacity");

                io.reactivex.internal.operators.flowable.h flowable = new io.reactivex.internal.operators.flowable.f(forwardingListener, capacity).c();
                flowable.f();
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                return flowable;
            }
        }
    }

    /**
     * The default values set first are all overwritten by the delegate's own ValueBox objects, so
     * the result shares those boxes and any map inside them with the delegate.
     */
    public final GrpcClient createSignInOptions() {
        GrpcClient defaultResource = (GrpcClient) delegate;
        GrpcClient resourceBuilder = new GrpcClient(0);
        resourceBuilder.contentType = ValueBox.ofDefault("");
        resourceBuilder.cacheControl = ValueBox.ofDefault("");
        resourceBuilder.contentDisposition = ValueBox.ofDefault("");
        resourceBuilder.contentEncoding = ValueBox.ofDefault("");
        resourceBuilder.contentLanguage = ValueBox.ofDefault("");
        resourceBuilder.customMetadata = ValueBox.ofDefault(Collections.emptyMap());
        NullGuard.requireNonNull(defaultResource);

        resourceBuilder.contentType = (ValueBox) defaultResource.contentType;
        resourceBuilder.cacheControl = (ValueBox) defaultResource.cacheControl;
        resourceBuilder.contentDisposition = (ValueBox) defaultResource.contentDisposition;
        resourceBuilder.contentEncoding = (ValueBox) defaultResource.contentEncoding;
        resourceBuilder.contentLanguage = (ValueBox) defaultResource.contentLanguage;
        resourceBuilder.customMetadata = (ValueBox) defaultResource.customMetadata;

        return resourceBuilder;
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) delegate;
        int collapsedSize = fab.getCollapsedSize();
        return new ViewGroup.LayoutParams(collapsedSize, collapsedSize);
    }

    /**
     * Reads the result from the delegate BitmapHolder's bitmapFuture and checks it is not null
     * before the cast.
     */
    public final Bitmap getBitmap() {
        Object resultBitmap = ((BitmapHolder) this.delegate).bitmapFuture.get();
        Intrinsics.checkExpressionNotNull(resultBitmap, "get(...)");
        return (Bitmap) resultBitmap;
    }

    /**
     * Follows the usual AIDL pattern. It returns the local implementation when the binder lives in
     * this process, and otherwise wraps the binder in a SignInButtonCreator proxy for the
     * interface descriptor. A null binder gives null.
     */
    public SignInButtonCreator asCreator(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        String interfaceDescriptor = "com.google.android.gms.common.internal.ISignInButtonCreator";
        IInterface localInterface = iBinder.queryLocalInterface(interfaceDescriptor);
        if (localInterface instanceof SignInButtonCreator) {
            return (SignInButtonCreator) localInterface;
        } else {
            return new SignInButtonCreator(iBinder, interfaceDescriptor, 2);
        }
    }

    /**
     * While delegate is null, opens the Google Play services package context, loads and
     * instantiates SignInButtonCreatorImpl from its class loader, converts it with asCreator and
     * caches it in delegate. Later calls return the cached creator. A missing package, or a class
     * that can't be loaded, instantiated or accessed, becomes a RemoteCreatorException.
     */
    public Object getCreator(Context context) throws RemoteCreator.RemoteCreatorException {
        Context remoteContext;
        if ((SignInButtonCreator) delegate == null) {
            NullGuard.requireNonNull(context);
            int googlePlayServicesVersionCode = com.google.android.gms.common.c.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            try {
                // Flags 3 is CONTEXT_INCLUDE_CODE | CONTEXT_IGNORE_SECURITY; without the code
                // flag, the context's class loader could not load the package's classes.
                remoteContext = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                remoteContext = null;
            }

            if (remoteContext != null) {
                ClassLoader remoteClassLoader = remoteContext.getClassLoader();
                try {
                    Class creatorClass = remoteClassLoader.loadClass("com.google.android.gms.common.ui.SignInButtonCreatorImpl");
                    Object creatorInstance = creatorClass.newInstance();
                    // An instance that is not an IBinder fails this cast with a
                    // ClassCastException, which none of the catch clauses below handles.
                    IBinder binder = (IBinder) creatorInstance;
                    SignInButtonCreator castCreator = asCreator(binder);
                    this.delegate = castCreator;
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new RemoteCreator.RemoteCreatorException("Could not load creator class.", classNotFoundException);
                } catch (InstantiationException instantiationException) {
                    throw new RemoteCreator.RemoteCreatorException("Could not instantiate creator.", instantiationException);
                } catch (IllegalAccessException illegalAccessException) {
                    throw new RemoteCreator.RemoteCreatorException("Could not access creator.", illegalAccessException);
                }
            } else {
                String errorMessage = "Could not get remote context.";
                throw new RemoteCreator.RemoteCreatorException(errorMessage);
            }
        }
        return (SignInButtonCreator) delegate;
    }

    /**
     * Completes the same CallFuture that onResponse completes, this time with the failure as the
     * cause.
     */
    @Override
    public final void onFailureCompleted(HttpCall call, Throwable t) {
        ((CallFuture) this.delegate).completeExceptionally(t);
    }

    @Override
    public final int getPaddingOffset() {
        return ((ExtendedFloatingActionButton) this.delegate).getCollapsedPadding();
    }

    /**
     * Posts an AdErrorTask carrying the error before calling finishLoading on the ad.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdmobFullScreenAd ad = (AdmobFullScreenAd) this.delegate;
        ad.post(new AdErrorTask(8, this, error));
        ad.finishLoading();
    }

    /**
     * Sets the ad and its wall-clock load time in milliseconds before finishLoading and before the
     * notify task is posted, so that task runs with the ad already in place.
     */
    @Override
    public void onAdLoaded(Object loadedObject) {
        RewardedInterstitialAdWrapper adWrapper = (RewardedInterstitialAdWrapper) loadedObject;
        AdLog.debug("onRewardedVideoAdLoaded");
        AdmobFullScreenAd ad = (AdmobFullScreenAd) this.delegate;
        ad.ad = adWrapper;
        ad.loadTime = System.currentTimeMillis();
        ad.finishLoading();

        ad.post(new AdNotifyTask(this, 11));
    }

    /**
     * Type 25 never returns normally: StateChecks.checkState is given false and, if it returns, a
     * NullPointerException follows.
     */
    @Override
    public void onFailure(Throwable t) {
        switch (this.type) {
            case 25:
                androidx.camera.video.d recorder = (androidx.camera.video.d) delegate;
                StateChecks.checkState("In-progress recording shouldn't be null", false);

                NullPointerException npe = new NullPointerException();
                throw npe;
            default:
                // Other types tear down a PooledConnection. Pending handles are cancelled under
                // the connection's lock and the list is set to null, so a repeated failure skips
                // them. Then the transport is shut down, the connection is released to its owner,
                // and it is removed from the owner's LinkedHashSet in contentLanguage, guarded by
                // the owner's cacheControl object.
                PooledConnection connection = (PooledConnection) delegate;
                synchronized (connection.lock) {
                    List<PendingHandle> outer = connection.handles;
                    if (outer != null) {
                        for (PendingHandle handle : outer) {
                            handle.cancel();
                        }
                        connection.handles = null;
                    }
                }
                connection.transport.shutdown();
                connection.owner.release(connection);
                GrpcClient manager = connection.owner;
                Object key = manager.cacheControl;
                synchronized (key) {
                    LinkedHashSet connections = (LinkedHashSet) manager.contentLanguage;
                    connections.remove(connection);
                }
        }
    }

    /**
     * Type 25 always throws an AssertionError after the log check; every other type ignores the
     * result.
     */
    @Override
    public void onSuccess(Object result) {
        switch (this.type) {
            case 25:
                CameraLog.isLoggable(3, "Recorder");
                AssertionError finalizationError = new AssertionError("Attempted to finalize in-progress recording, but no recording is in progress.");
                throw finalizationError;
            default:
                break;
        }
    }

    /**
     * Works for any View delegate, such as the EditText kept by the type 20 constructor.
     */
    @Override
    public final void setVisibility(int visibility) {
        ((View) this.delegate).setVisibility(visibility);
    }

    /**
     * A successful raw response completes the future with its body. Any other status completes it
     * exceptionally with an HttpException built from the response, the same path as
     * onFailureCompleted.
     */
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        CallFuture completable = (CallFuture) delegate;
        if (response.raw.isSuccessful) {
            completable.complete(response.body);
        } else {
            completable.completeExceptionally(new HttpException(response));
        }
    }
}
