/*
 * Chooses which image request builder a load uses. Off the main thread, or for an Application
 * context, every request shares one lazily created builder bound to the application context. On
 * the main thread, activity and fragment requests are resolved by a lifecycle retriever using
 * their lifecycle, fragment manager and visibility. Context requests are unwrapped through
 * ContextWrappers to a FragmentActivity where possible. The frame waiter chosen at construction is
 * registered with every activity, or fragment host, that is served on the main thread.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

// 按 Context、Fragment 或 Activity 取得对应的 ImageRequestBuilder。
public final class RequestManagerRetriever implements Handler.Callback {

    /**
     * Default factory given to the lifecycle retriever when it is constructed.
     */
    public static final DefaultRequestFactory SENTINEL = new DefaultRequestFactory();

    public final FrameWaiter frameWaiter;
    public final LifecycleRetriever pendingRequests;
    /**
     * Volatile so that the double-checked locking in getRequestManager(Context) publishes a fully
     * built builder to other threads.
     */
    public volatile ImageRequestBuilder requestManager;
    public final ArrayMap2 fragmentSet;

    public RequestManagerRetriever() {
        fragmentSet = new ArrayMap2(0);
        // The active frame waiter is used only when hardware bitmaps are supported and the
        // first-frame wait is enabled. Otherwise an Analytics instance with argument 13 fills the
        // slot.
        if (HardwareConfig.supportsHardwareBitmaps && HardwareConfig.waitForFirstFrame) {
            frameWaiter = new ActiveFrameWaiter();
        } else {
            frameWaiter = new Analytics(13);
        }
        pendingRequests = new LifecycleRetriever(SENTINEL);
    }


    @Override
    public boolean handleMessage(Message message) {
        // Handles no messages itself. Returning false lets the Handler fall back to its own
        // handleMessage.
        return false;
    }

    /**
     * Recursively records each fragment under its non-null H, then descends into the list obtained
     * from its child manager. Null lists, null fragments and fragments whose H is null are
     * skipped.
     */
    public static void collectFragments(
            List fragments, ArrayMap2 fragmentSet) {
        if (fragments == null) {
            return;
        }
        for (androidx.fragment.app.b_2 fragment : (List<androidx.fragment.app.b_2>) fragments) {
            if (fragment == null || fragment.H == null) {
                continue;
            }
            fragmentSet.put(fragment.H, fragment);
            collectFragments((List) fragment.n().c.l(), fragmentSet);
        }
    }

    /**
     * Follows base contexts until an Activity is found. A chain that ends in a non-wrapper returns
     * null; an Application, for example, yields null once its base context is reached.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            return findActivity(contextWrapper.getBaseContext());
        } else {
            return null;
        }
    }

    public ImageRequestBuilder getRequestManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        char[] hexChars = ValidationUtils.HEX_CHARS;
        // Only the main thread with a non-Application context gets a lifecycle-scoped builder.
        // Every other case falls through to the shared application builder below.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                return getRequestManager((FragmentActivity) context);
            } else if (context instanceof ContextWrapper
                    // Only unwrap a ContextWrapper if the baseContext has a non-null application
                    // context.
                    && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                return getRequestManager(((ContextWrapper) context).getBaseContext());
            }
        }

        // The unsynchronized read skips the lock once the builder exists. The second read inside
        // the lock stops two threads from both building one.
        if (requestManager == null) {
            synchronized (this) {
                if (requestManager == null) {
                    // 使用 Application 的 Context，避免持有 Activity 的强引用。
                    final ImageRequestBuilder newRequestManager =
                            new ImageRequestBuilder(
                                    com.bumptech.glide.a_2.a(context.getApplicationContext()),
                                    new CommonUtils(8),
                                    new Dispatcher(13),
                                    context.getApplicationContext());
                    requestManager = newRequestManager;
                }
            }
        }

        return requestManager;
    }

    public ImageRequestBuilder getRequestManager(final androidx.fragment.app.b_2 fragment) {
        // Fails with this message when o returns null.
        NullChecks.checkNotNull(fragment.o(),
                "You cannot start a load on a fragment before it is attached or after it is destroyed");
        char[] hexChars = ValidationUtils.HEX_CHARS;
        // Background threads receive the shared builder created from o's application context.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return getRequestManager(fragment.o().getApplicationContext());
        } else {
            if (fragment.m() != null) {
                frameWaiter.registerSelf(fragment.m());
            }
            androidx.fragment.app.d fm = fragment.n();
            Context context = fragment.o();
            com.bumptech.glide.a_2 glide = com.bumptech.glide.a_2.a(context.getApplicationContext());
            FragmentLifecycle lifecycle = fragment.P;
            // Passes the fragment's context, manager and lifecycle P to the retriever, together
            // with the boolean from z.
            return pendingRequests.getOrCreate(context, glide, lifecycle, fm, fragment.z());
        }
    }

    public ImageRequestBuilder getRequestManager(FragmentActivity activity) {
        char[] hexChars = ValidationUtils.HEX_CHARS;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return getRequestManager(activity.getApplicationContext());
        }
        // Only reached on the main thread; off it, the shared application builder has already been
        // returned without this check.
        if (activity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        frameWaiter.registerSelf(activity);
        Activity activityOfContext = findActivity(activity);
        // A finishing activity is passed as not visible. If findActivity returns null, the
        // activity counts as visible.
        boolean isActivityVisible = activityOfContext == null || !activityOfContext.isFinishing();
        com.bumptech.glide.a_2 glide = com.bumptech.glide.a_2.a(activity.getApplicationContext());
        FragmentLifecycle activityLifecycle = activity.a;
        FragmentManagerHandle fragmentManager = activity.r();
        return pendingRequests.getOrCreate(activity, glide, activityLifecycle, fragmentManager, isActivityVisible);
    }
}
