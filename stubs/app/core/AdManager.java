package app.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the app's ad-slot facade over the ads SDK, which is not served here. One object per
 * slot name ("slot_open_ad", "slot_exit", ...). Every load, preload or request ends in "no fill":
 * no ad is ever ready, so screens that wait for an ad go on without one.
 */
public final class AdManager {
    private static final String TAG = "AdManager";
    public static final String NO_FILL = "no fill";

    /** Slot objects by slot name. */
    public static final Map<String, AdManager> instances = new LinkedHashMap<>();
    /** Ad types that another slot may borrow. */
    public static final Set<String> fallbackTypes = Collections.unmodifiableSet(new HashSet<>());
    /** Slot sources of full-screen ads. */
    public static final Set<String> fullAdSources = Collections.unmodifiableSet(new HashSet<>());
    public static final Policy policy = new Policy();
    public static boolean initialized;

    public final String slotId;
    /** Receives the load results of this slot. */
    public AdLoadListener listener;
    /** Called with an ad once one is loaded; never called by the stand-in. */
    public Function1<AdAdapter, Unit> callback;
    /** Requested banner size, for banner slots. */
    public AdSize adSize;

    private AdManager(String slotId) {
        this.slotId = slotId;
    }

    /** Initializes the ads facade; the stand-in has no SDK to start, so the ad policy is ready at once. */
    public static void init(Context context) {
        initialized = true;
        AdPolicy.coroutineHandle.complete(Unit.INSTANCE);
        Log.d(TAG, "ads stand-in: every slot reports " + NO_FILL);
    }

    public static synchronized AdManager getSlot(Context context, String slotId) {
        AdManager slot = instances.get(slotId);
        if (slot == null) {
            slot = new AdManager(slotId);
            instances.put(slotId, slot);
        }
        return slot;
    }

    public static AdManager forSlot(Context context, String slotId) {
        return getSlot(context, slotId);
    }

    public static AdManager get(Context context, String slotId) {
        return getSlot(context, slotId);
    }

    public static AdManager getInstance(Context context, String slotId) {
        return getSlot(context, slotId);
    }

    public static String getTestDeviceId(Context context) {
        return "";
    }

    /** The ad ready to show now; the stand-in never has one. */
    public AdAdapter getReadyAd() {
        return null;
    }

    public AdAdapter getLoadedAd() {
        return null;
    }

    /** Loads an ad and reports the result to the slot's listener. */
    public void load(Context context) {
        Log.d(TAG, slotId + ": " + NO_FILL);
        AdLoadListener l = listener;
        if (l != null) {
            l.onAdFailed(slotId, NO_FILL);
        }
    }

    public void preload(Context context) {
        load(context);
    }

    public void request(Context context) {
        load(context);
    }

    /** Shows a loaded ad; with none loaded it only loads, as the SDK facade does. */
    public void show(Context context) {
        load(context);
    }

    /** Loads with options; a loaded ad would go to onLoaded. */
    public void load(Context context, AdLoadOptions options, Function1<? super AdAdapter, Unit> onLoaded) {
        load(context);
    }

    /** Loads count ads, waiting at most waitMillis; loaded ads would go to listener. */
    public void loadAds(Context context, int count, long waitMillis, AdRequestListener listener) {
        load(context);
    }

    /** Requests ads with options; loaded ads would go to listener. */
    public void requestAds(Context context, AdLoadOptions options, AdRequestListener listener) {
        load(context);
    }

    /** Loads for a screen: failures go to loadListener, a loaded ad to onLoaded. */
    public void observe(LifecycleOwner owner, AdLoadListener loadListener, Function1<AdAdapter, Unit> onLoaded) {
        this.listener = loadListener;
        this.callback = onLoaded;
        load(owner instanceof Context ? (Context) owner : null);
    }

    /** Slot policy: a slot is ad free when the user bought ad removal. */
    public static final class Policy {
        public boolean isAdFree(String slotId) {
            return Billing.isAdFree();
        }
    }
}
