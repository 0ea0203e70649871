/*
 * A single holder type serves many unrelated callbacks and helpers: each constructor stores a
 * differently typed payload in value and fixes an integer kind, and methods cast value to the type
 * their use expects. The switch methods (get, onFailure, onSuccess, onApplyInsets) branch on kind,
 * while the other methods assume one particular payload, so calling a method on a holder built for
 * another use fails with a ClassCastException. Covered uses include resolving versioned flags,
 * picking a security provider, reading packed values from a Base64 parcel, loading and caching
 * compositions, turning billing results into preference writes and analytics events, and diffing
 * pointer input against remembered pointer state. Some methods change value in place: takeStream
 * clears it and process edits the map it holds.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Trace;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.compose.ui.platform.AndroidComposeView;

import com.airbnb.lottie.network.FileExtension;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import kotlin.Pair;
import kotlin.Result;

import org.json.JSONObject;

import qr.barcode.scanner.ScannerApp;

public class TaggedHolder implements PageChangeListener, EventHandler, PurchasesListener, ItemFilter, ProviderEngine, FutureListener, InsetsListener, ResultListener3, ValueSource {
    public static final Object LOCK = new Object();
    /**
     * Untyped payload whose real type is set by the constructor; every method casts it, and
     * takeStream and process change it after construction.
     */
    public Object value;
    /**
     * Fixed at construction; selects the branch in get, onFailure, onSuccess and onApplyInsets,
     * and records which constructor built the holder (for example 13 for a parcel, 24 for a
     * pointer map, 26 for resolved flags).
     */
    public final int kind;
    public TaggedHolder(Object value, int kind){
        this.kind = kind;
        this.value = value;
    }

    /**
     * Leaves value null and does nothing with the boolean, so only methods that never read value
     * are usable until a value is assigned.
     */
    public TaggedHolder(int kind, boolean z11){
        this.kind = kind;
    }

    /**
     * Splits on dots and parses each token as an int, for example "1.2.30" gives {1, 2, 30};
     * StringTokenizer merges repeated dots, so "1..2" gives {1, 2}.
     */
    public static int[] parseVersion(String str) {
        try {
            // A null string throws NullPointerException here, which the RuntimeException handler
            // below wraps like any other parse failure.
            if (str.isEmpty()) {
                throw new IllegalArgumentException("Version string is empty");
            } else {
                StringTokenizer stringTokenizer = new StringTokenizer(str, ".");
                int countTokens = stringTokenizer.countTokens();
                int[] iArr = new int[countTokens];
                for (int i11 = 0; i11 < countTokens; i11++) {
                    iArr[i11] = Integer.parseInt(stringTokenizer.nextToken());
                }
                return iArr;
            }
        } catch (RuntimeException e11) {
            throw new IllegalArgumentException(HashUtils.wrap("Unable to parse HTTP flags version string: `", str, "`"), e11);
        }
    }

    /**
     * The version is parsed once and reused for every flag; each flag definition is resolved
     * against str, that version and the boolean, and definitions that resolve to null are left out
     * of the result map.
     */
    public static TaggedHolder resolve(FlagsConfig config, String str, String str2, boolean z11) {
        TraceUtils.beginSection("Cronet ResolvedFlags#resolve");
        TaggedHolder taggedHolder;
        try {
            int[] parseVersion = parseVersion(str2);
            HashMap hashMap = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) config.getFlags().entrySet()) {
                try {
                    ResolvedFlag resolved = ResolvedFlag.resolve((FlagDefinition) entry.getValue(), str, parseVersion, z11);
                    if (resolved != null) {
                        hashMap.put((String) entry.getKey(), resolved);
                    }
                } catch (RuntimeException e11) {
                    // One bad definition stops the whole resolve, and the message names the flag
                    // key that failed.
                    throw new IllegalArgumentException("Unable to resolve HTTP flag `" + ((String) entry.getKey()) + "`", e11);
                }
            }
            // Kind 26 marks a holder whose value is the map from flag name to resolved flag.
            taggedHolder = new TaggedHolder(hashMap, 26);
        } catch (Throwable th2) {
            try {
                Trace.endSection();
            } catch (Throwable e11) {
                th2.addSuppressed(e11);
            }
            throw th2;
        }
        Trace.endSection();
        return taggedHolder;
    }

    @Override
    public Object getInstance(String str) throws GeneralSecurityException {
        String[] strArr = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList arrayList = new ArrayList();
        for (int i11 = 0; i11 < 3; i11++) {
            Provider provider = Security.getProvider(strArr[i11]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        // Only the first creation failure is kept as the cause; if none of the three providers is
        // installed the exception is thrown with a null cause.
        Exception exc = null;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Provider provider2 = (Provider) it.next();
            try {
                return ((ProviderFactory) this.value).create(str, provider2);
            } catch (Exception e11) {
                if (exc == null) {
                    exc = e11;
                }
            }
        }
        throw new GeneralSecurityException("No good Provider found.", exc);
    }

    @Override
    public void onStateChanged(int i11) {
    }

    @Override
    public void onEvent(Event event) {
        ((AdmobFullScreenAd) this.value).post(new TaggedTask(this, 9));
    }

    @Override
    public void onPageSelected(int i11) {
    }

    @Override
    public void onPageScrolled(int i11, float f11) {
    }

    /**
     * Reads one long from the parcel built by the String constructor and changes only its low six
     * bits.
     */
    public long readColor() {
        int i11 = LongHolder.VALUE;
        long readLong = ((Parcel) this.value).readLong();
        // Low six bits: ids from 16 on are stored one lower
        long j11 = readLong & 63;
        // Worked example: low bits 5 are returned as they are, while low bits 20 become 21 and the
        // upper 58 bits are kept by the mask -64.
        return j11 < 16 ? readLong : (readLong & -64) | (j11 + 1);
    }

    public long readTextUnit() {
        Parcel parcel = (Parcel) this.value;
        byte readByte = parcel.readByte();
        // 1 and 2 select the two unit types; anything else is unspecified
        long j12 = readByte == 1 ? 4294967296L : readByte == 2 ? 8589934592L : 0;
        // When the type is unspecified the float is never read, so the parcel moves forward by one
        // byte instead of five.
        if (UnitTypes.equal(j12, 0)) {
            return LongWrapper.UNSPECIFIED;
        }
        return TextUnits.pack(j12, parcel.readFloat());
    }


    /**
     * The format is picked from the content type or from the URL path before any "?", for example
     * "anim.lottie?v=2" is treated as zip and "sticker.tgs" as gzip; a null content type counts as
     * JSON.
     */
    public CompositionResult loadComposition(Context context, String str, InputStream inputStream, String str2, String str3) throws IOException {
        CacheStore cacheStore = (CacheStore) this.value;
        if (str2 == null) {
            str2 = "application/json";
        }
        FileExtension fileExtension;
        CompositionResult result;
        // The zip test runs first, so a zip content type wins even when the path ends in ".tgs".
        if (!str2.contains("application/zip") && !str2.contains("application/x-zip")
                && !str2.contains("application/x-zip-compressed") && !str.split("\\?")[0].endsWith(".lottie")) {
            if (!str2.contains("application/gzip") && !str2.contains("application/x-gzip")
                    && !str.split("\\?")[0].endsWith(".tgs")) {
                DebugLog.debug();
                fileExtension = FileExtension.JSON;
                // With str3 set, the body is written to a temporary cache file first and parsed
                // from that file with str as the cache key; without it the stream is parsed
                // directly with no key.
                if (str3 != null) {
                    File file = cacheStore.writeTempFile(str, inputStream, fileExtension);
                    FileInputStream fileInputStream = new FileInputStream(file.getAbsolutePath());
                    HashMap cache = CompositionFactory.cache;
                    result = CompositionFactory.fromJsonReader(JsonReaders.of(fileInputStream), str);
                } else {
                    HashMap cache = CompositionFactory.cache;
                    result = CompositionFactory.fromJsonReader(JsonReaders.of(inputStream), null);
                }
            } else {
                DebugLog.debug();
                fileExtension = FileExtension.GZIP;
                if (str3 != null) {
                    File file = cacheStore.writeTempFile(str, inputStream, fileExtension);
                    // The gzip layer wraps the cached file rather than the network stream, so the
                    // file on disk holds the compressed bytes.
                    GZIPInputStream gzipInputStream = new GZIPInputStream(new FileInputStream(file));
                    HashMap cache = CompositionFactory.cache;
                    result = CompositionFactory.fromJsonReader(JsonReaders.of(gzipInputStream), str);
                } else {
                    GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
                    HashMap cache = CompositionFactory.cache;
                    result = CompositionFactory.fromJsonReader(JsonReaders.of(gzipInputStream), null);
                }
            }
        } else {
            DebugLog.debug();
            fileExtension = FileExtension.ZIP;
            if (str3 != null) {
                File file = cacheStore.writeTempFile(str, inputStream, fileExtension);
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), str);
            } else {
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        }
        // The temp file is promoted to its final name only when caching was requested and parsing
        // produced a value, so a failed parse leaves no final cache entry.
        if (str3 != null && result.value != null) {
            String fileName = CacheStore.fileNameFor(str, fileExtension, true);
            File file = new File(cacheStore.cacheDir(), fileName);
            // The final path is the temporary path with ".temp" removed.
            String replace = file.getAbsolutePath().replace(".temp", "");
            File file2 = new File(replace);
            boolean renameTo = file.renameTo(file2);
            file2.toString();
            DebugLog.debug();
            // A failed rename is only logged; the parsed result is still returned.
            if (!renameTo) {
                DebugLog.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }




    @Override
    public Object get() {
        // Kind 11 builds a new context component on every call; every other kind returns the
        // module's service client, which must not be null.
        switch (this.kind){
            case 11:
                Context context = (Context) ((ContextHolder) this.value).context;
                TaggedFactory factory = new TaggedFactory(27);
                TaggedCallback callback = new TaggedCallback(26);
                return new ContextComponent(9, context, factory, callback);
            default:
                ServiceClient serviceClient = (ServiceClient) ((ServiceModule) this.value).serviceProvider.get();
                Checks.notNull(serviceClient);
                return serviceClient;
        }
    }


    @Override
    public boolean accept(Item contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        return contentType.matches((Item) this.value);
    }


    /**
     * Hands the stream to the caller and clears value, so a second call returns null and the
     * caller becomes responsible for closing it.
     */
    public InputStream takeStream(){
        InputStream val = (InputStream)(this.value);
        this.value = null;
        return val;
    }


    /**
     * Response code 1 is logged as a cancellation and every other code as an error; retryable is
     * true only for codes 12, -1 and 2.
     */
    public void onPurchaseResult(PurchaseResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        BillingManager billingManager = (BillingManager) this.value;
        String str = result.responseCode == 1 ? "purchase_cancel" : "purchase_error";
        PurchaseRequest request = billingManager.pendingRequest;
        // Parameters of the pending request form the base of the event when there is one; the
        // billing fields are merged on top of them.
        Map params = request != null ? request.toParams() : kotlin.collections.b_2.h();
        Pair[] pairArr = new Pair[3];
        Integer responseCode = result.responseCode;
        pairArr[0] = new Pair<>("billingResponseCode", responseCode);
        String debugMessage = result.debugMessage;
        pairArr[1] = new Pair<>("billingDebugMessage", debugMessage);
        Boolean retryable = ArrayUtils.contains(new int[]{12, -1, 2}, result.responseCode);
        pairArr[2] = new Pair<>("retryable", retryable);
        Analytics2.trackEvent(str, kotlin.collections.b_2.p(params, kotlin.collections.b_2.n(pairArr)), null, null);
        // Clearing the pending request stops the next result from reusing its parameters.
        billingManager.pendingRequest = null;
    }

    /**
     * Works in three stages: it derives a VIP flag from the purchases, writes preferences and
     * notifies listeners only when the stored token or flag differs, then sends at most one
     * success or pending event for each purchase token and state.
     */
    public void onPurchasesUpdated(List list) {
        try {
            Intrinsics.checkNotNullParameter(list, "purchases");
            System.currentTimeMillis();
            BillingManager billingManager = (BillingManager) this.value;
            Iterator it = list.iterator();
            boolean z11 = false;
            while (it.hasNext()) {
                PurchaseRecord purchase = (PurchaseRecord) it.next();
                // Every purchase must list at least one product; an empty product list throws out
                // of the method.
                String firstProduct = (String) purchase.getProducts().get(0);
                purchase.json.optLong("purchaseTime");
                purchase.getPurchaseState();
                JSONObject json = purchase.json;
                json.optString("obfuscatedAccountId");
                json.optString("obfuscatedProfileId");
                String productId = (String) purchase.getProducts().get(0);
                BillingProducts.Companion.getClass();
                if (Intrinsics.areEqual(productId, SettingsHolder.getInstance().lifetimeId)) {
                    // A lifetime product only counts when its purchase state is 1, while a
                    // subscription product sets the flag whatever its state; once the flag is true
                    // no later purchase clears it.
                    int purchased = purchase.getPurchaseState() == 1 ? 1 : 0;
                    if (!z11 && purchased == 0) {
                        z11 = false;
                    } else {
                        z11 = true;
                    }
                } else if (Intrinsics.areEqual(productId, SettingsHolder.getInstance().subscriptionId)) {
                    z11 = true;
                }
                // A missing acknowledged field counts as acknowledged; unacknowledged purchases
                // start a background task with the manager and the purchase.
                if (!purchase.json.optBoolean("acknowledged", true)) {
                    TaskDispatcher dispatcher = Dispatch.DEFAULT;
                    Launcher.launch(Scopes.of(WorkerDispatcher.INSTANCE), null, null, new BillingTasks.DispatchLambda(billingManager, purchase, null), 3);
                }
            }
            // Each purchase is mapped to a string and the parts are joined with ";", so two
            // purchases give "x;y" and an empty list gives "".
            String token = kotlin.collections.a_2.B(list, ";", null, null, 0, new DispatchingFunction1(24), 30);
            BillingManager current = (BillingManager) this.value;
            // Offer and request are read before the VIP branch clears them on the manager, so the
            // events sent below still see their values.
            OfferDetails offer = current.selectedOffer;
            PurchaseRequest request = current.pendingRequest;
            Analytics2.log("User VIP " + z11);
            // Every preference access below needs the data store to be initialised, and otherwise
            // throws UninitializedPropertyAccessException.
            if (AppState.dataStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataStore");
                throw null;
            }
            int prefsMode = ScannerPrefs.MODE;
            ScannerApp app = ScannerApp.instance;
            String stringPref = ScannerPrefs.getStringPref(AppServices.getContext(), "gp_token", "");
            // Prefs are only rewritten when the token or the VIP state changed
            unchanged: {
                // A null stored token is compared as "", so an empty purchase list against an
                // unset preference counts as an unchanged token.
                if (Intrinsics.areEqual(token, stringPref != null ? stringPref : "")) {
                    if (AppState.dataStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataStore");
                        throw null;
                    }
                    if (ScannerPrefs.hasPurchasedAdFree() == z11) {
                        break unchanged;
                    }
                }
                if (AppState.dataStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataStore");
                    throw null;
                }
                ScannerPrefs.putBooleanPref(AppServices.getContext(), "has_purchase_ad_free", z11);
                if (AppState.dataStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataStore");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(token, "value");
                ScannerPrefs.putStringPref(AppServices.getContext(), "gp_token", token);
                if (z11) {
                    qr.barcode.scanner.billing.PurchaseListener listener = AppState.vipListener;
                    if (listener != null) {
                        BillingManager manager = (BillingManager) this.value;
                        listener.onPurchased(manager.source, manager.selectedOffer);
                    }
                    // Reported only when a source was recorded, after the listener has already
                    // been given that source.
                    if (((BillingManager) this.value).source != null) {
                        Exception exc = new Exception("onVipPurchased");
                        AppState.errorReporter.report(exc);
                    }
                    // Source, offer and pending request are cleared only after a VIP purchase; the
                    // revoke path leaves them in place.
                    BillingManager manager = (BillingManager) this.value;
                    manager.source = null;
                    manager.selectedOffer = null;
                    manager.pendingRequest = null;
                } else {
                    qr.barcode.scanner.billing.PurchaseListener listener = AppState.vipListener;
                    if (listener != null) {
                        listener.onRevoked();
                    }
                }
            }
            kotlinx.coroutines.flow.v vipState = ((BillingManager) this.value).vipState;
            Boolean isVip = z11;
            vipState.getClass();
            // The VIP state is published on every call, even when the preferences were left
            // unchanged.
            vipState.k(null, isVip);
            BillingManager billing = (BillingManager) this.value;
            for (PurchaseRecord purchase : (List<PurchaseRecord>) list) {
                int state = purchase.getPurchaseState();
                String eventName;
                // State 1 is sent as a success and state 2 as pending; every other state sends no
                // event.
                if (state != 1) {
                    if (state != 2) {
                        eventName = null;
                    } else {
                        eventName = "purchase_pending";
                    }
                } else {
                    eventName = "purchase_success";
                }
                if (eventName == null) {
                    continue;
                }
                String purchaseToken = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
                int purchaseState = purchase.getPurchaseState();
                MessageDigest instance = MessageDigest.getInstance("SHA-256");
                byte[] bytes = purchaseToken.getBytes(TextCharsets.DEFAULT);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                byte[] digest = instance.digest(bytes);
                Intrinsics.checkNotNull(digest);
                // One event per hashed purchase token and state
                String key = HashUtils.concat("purchase_state_key_event_", ArrayUtils.joinToString(digest, "", new DispatchingFunction1(23), 30) + ":" + purchaseState);
                boolean add;
                // The set is shared with the callbacks that get the same key, so it is only
                // touched while holding its own monitor.
                synchronized (billing.sentEvents) {
                    add = billing.sentEvents.add(key);
                }
                // A failed add means this key is already claimed in memory, so no second event is
                // started.
                if (!add) {
                    continue;
                }
                Object sent;
                // The stored marker is read as a Result, so a failing read is reported below and
                // counted as not sent instead of stopping the loop.
                try {
                    if (AppState.dataStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataStore");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(key, "key");
                    ScannerApp scannerApp = ScannerApp.instance;
                    sent = Intrinsics.areEqual(ScannerPrefs.getStringPref(AppServices.getContext(), key, null), "sent");
                } catch (Throwable th) {
                    sent = kotlin.b_2.a(th);
                }
                Throwable error = Result.a(sent);
                if (error != null) {
                    AppState.errorReporter.report(error);
                }
                Boolean fallback = Boolean.FALSE;
                if (sent instanceof Result.Failure) {
                    sent = fallback;
                }
                // An event already marked "sent" in preferences releases its in-memory claim and
                // is skipped.
                if ((Boolean) sent) {
                    synchronized (billing.sentEvents) {
                        billing.sentEvents.remove(key);
                        continue;
                    }
                }
                String productId = (String) kotlin.collections.a_2.x(purchase.getProducts());
                OfferDetails offerDetails;
                // The selected offer is used only when its product matches this purchase.
                if (offer != null && Intrinsics.areEqual(offer.productId, productId)) {
                    offerDetails = offer;
                } else {
                    offerDetails = null;
                }
                Map params;
                buildParams: {
                    // A pending request for the same product supplies the parameters; otherwise
                    // they are built from the offer, the manager's source and the current paywall
                    // name.
                    if (request != null) {
                        PurchaseRequest matching;
                        if (Intrinsics.areEqual(request.productId, productId)) {
                            matching = request;
                        } else {
                            matching = null;
                        }
                        if (matching != null) {
                            params = matching.toParams();
                            break buildParams;
                        }
                    }
                    BillingProducts.Companion.getClass();
                    // The subscription product is tagged "subs" and every other product "inapp".
                    String productType = Intrinsics.areEqual(productId, SettingsHolder.getInstance().subscriptionId) ? "subs" : "inapp";
                    Pair typePair = new Pair<>("productType", productType);
                    Pair idPair = new Pair<>("productId", productId);
                    String planId = offerDetails != null ? offerDetails.basePlanId : null;
                    Pair planPair = new Pair<>("planId", planId);
                    String basePlanId = offerDetails != null ? offerDetails.basePlanId : null;
                    Pair basePlanPair = new Pair<>("basePlanId", basePlanId);
                    String offerId = offerDetails != null ? offerDetails.getOfferId() : null;
                    Pair offerIdPair = new Pair<>("offerId", offerId);
                    String offerToken = offerDetails != null ? offerDetails.getOfferToken() : null;
                    Pair offerTokenPair = new Pair<>("offerToken", offerToken);
                    String from = billing.source;
                    Pair fromPair = new Pair<>("from", from);
                    if (AppState.dataStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataStore");
                        throw null;
                    }
                    Pair[] pairs = new Pair[8];
                    pairs[0] = typePair;
                    pairs[1] = idPair;
                    String paywallName = Paywalls.currentName();
                    Pair paywallPair = new Pair<>("paywallName", paywallName);
                    pairs[2] = planPair;
                    pairs[3] = basePlanPair;
                    pairs[4] = offerIdPair;
                    pairs[5] = offerTokenPair;
                    pairs[6] = fromPair;
                    pairs[7] = paywallPair;
                    params = kotlin.collections.b_2.n(pairs);
                }
                String tokenValue = purchase.getPurchaseToken();
                Pair tokenPair = new Pair<>("purchaseToken", tokenValue);
                Integer stateValue = purchase.getPurchaseState();
                Pair statePair = new Pair<>("purchaseState", stateValue);
                String orderId = purchase.json.optString("orderId");
                // An empty order id is sent as null.
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                // Both callbacks get the manager and the key.
                Analytics2.trackEvent(eventName,
                        kotlin.collections.b_2.p(params, kotlin.collections.b_2.n(tokenPair, statePair, new Pair<>("orderId", orderId))),
                        new EventSentCallback(billing, key), new TaggedAction(6, billing, key));
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions, such as those from MessageDigest.getInstance, without
            // wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Pairs each incoming pointer with what was last seen for its id; a pointer with no stored
     * state uses its own uptime and position as the previous ones, and its previous down flag is
     * false.
     */
    public PointerEventBatch process(InputData inputData, AndroidComposeView androidComposeView) {
        LongMap previous = (LongMap) this.value;
        List list;
        LongMap changes = new LongMap((list = (List) inputData.items).size());
        int size = ((Collection) list).size();

        // Example: id 3 stored as down at uptime 10 and now up at uptime 20 gives a change with
        // previous uptime 10 and previous down true, and the stored entry is then removed.
        for (int i = 0; i < size; i++) {
            PointerData data = (PointerData) list.get(i);
            long id = data.id;
            PointerState state = (PointerState) previous.get(id);
            long prevUptime;
            long prevPosition;
            boolean prevDown;
            if (state == null) {
                prevUptime = data.uptime;
                prevPosition = data.position;
                prevDown = false;
            } else {
                prevUptime = state.uptime;
                prevDown = state.down;
                prevPosition = androidComposeView.E(state.screenPosition);
            }

            long changeId = data.id;
            changes.put(new PointerChange(changeId, data.uptime, data.position, data.down, data.pressure, prevUptime, prevPosition, prevDown, data.type, data.historical, data.scrollDelta, data.originalPosition), changeId);
            boolean down = data.down;
            // State is kept only while a pointer is down, so the next press of a released id is
            // treated as a new pointer.
            if (down) {
                previous.put(new PointerState(data.uptime, data.screenPosition, down), id);
            } else {
                previous.remove(id);
            }
        }

        return new PointerEventBatch(changes, inputData);
    }

    public void storeBoolean(String str, boolean z11) {
        com.google.firebase.a_2 a_2 = (com.google.firebase.a_2)this.value;
        a_2.a();
        // Writes to a named preferences file in private mode; apply saves to disk asynchronously.
        SharedPreferences.Editor editor = ((Application) a_2.a).getSharedPreferences("com.google.firebase.inappmessaging", 0).edit();
        editor.putBoolean(str, z11);
        editor.apply();
    }
    /**
     * The options are not stored; the cache store is the payload that loadComposition uses.
     */
    public TaggedHolder(CacheStore cacheStore, FetchOptions options) {
        this.kind = 0;
        this.value = cacheStore;
    }

    public TaggedHolder(EditText editText) {
        this.kind = 14;
        this.value = new InputData(editText);
    }

    /**
     * A null keyset name throws before any preferences are opened; a null preference file name
     * falls back to the default shared preferences.
     */
    public TaggedHolder(KeysetOptions options) {
        this.kind = 1;

        Context context = (Context) options.context;
        String str = (String) options.keysetName;
        String str2 = (String) options.prefFileName;
        if (str == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        Context applicationContext = context.getApplicationContext();
        if (str2 == null) {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        } else {
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(str2, 0);
            SharedPreferences.Editor edit2 = sharedPreferences.edit();
        }
        // Only the keyset lock is kept, and getKeysetHandle reads it.
        this.value = (KeysetLock) options.keysetManager;
    }

    /**
     * Kind 16 holds a plain object, kind 24 an empty map for process, and every other kind an
     * AtomicInteger starting at 0.
     */
    public TaggedHolder(int i){
        this.kind = i;
        switch(this.kind) {
            case 16:
                this.value = new Object();
                return;
            case 24:
                this.value = new LongMap(null);
                return;
            default:
                this.value = new AtomicInteger(0);
                return;

        }
    }

    public TaggedHolder(String s) {
        this.kind = 13;
        Parcel parcel = Parcel.obtain();
        this.value = parcel;
        // Decodes with the default Base64 flags, so malformed input throws
        // IllegalArgumentException before the parcel is filled.
        byte[] bytes = Base64.decode(s, 0);
        parcel.unmarshall(bytes, 0, bytes.length);
        // The read position goes back to the start so that readColor and readTextUnit read from
        // the first byte.
        parcel.setDataPosition(0);
    }

    @Override
    public void onFailure(Throwable th2) {
        // Kind 8 acts on the camera session under the session's lock and only when its state
        // ordinal is 3, 5 or 6; other kinds pass the failure to the stored completer.
        switch(this.kind){
            case 8:
                synchronized (((androidx.camera.camera2.internal.m) this.value).a) {
                    ((androidx.camera.camera2.internal.m) this.value).d.q();
                    int ordinal = ((androidx.camera.camera2.internal.m) this.value).i.ordinal();
                    if (ordinal != 3 && ordinal != 5 && ordinal != 6) {
                        return;
                    }
                    // A cancellation changes nothing more; any other failure also calls the
                    // session's d().
                    if (!(th2 instanceof CancellationException)) {
                        Objects.toString(((androidx.camera.camera2.internal.m) this.value).i);
                        CameraLog.isLoggable(5, "CaptureSession");
                        ((androidx.camera.camera2.internal.m) this.value).d();
                    }
                }
                return;
            default:
                ((androidx.concurrent.futures.b_2) this.value).d(th2);
                return;
        }

    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 8 ignores the result; other kinds complete the stored completer with it, and if
        // that throws the completer is failed with the thrown error instead.
        switch (this.kind){
            case 8:
                Void r42 = (Void) obj;
                return;
            default:
                androidx.concurrent.futures.b_2 b = (androidx.concurrent.futures.b_2) this.value;
                try {
                    b.b(obj);
                } catch (Throwable th2) {
                    b.d(th2);
                }
                return;
        }

    }

    public void setFlag(boolean z) {
        io.grpc.internal.g gVar = (io.grpc.internal.g) this.value;
        gVar.a0.O(gVar.E, z);
    }

    /**
     * Holds this holder's monitor and then the keyset lock while the keyset is built and wrapped
     * in a handle.
     */
    public synchronized KeyHandle getKeysetHandle() throws GeneralSecurityException {
        KeyHandle handle;
        KeysetLock keysetLock = (KeysetLock)value;
        synchronized (keysetLock) {
            handle = KeyHandle.fromKeyset((com.google.android.gms.internal.firebase_auth_api.z0) ((KeysetBuilder) keysetLock.manager).build());
        }
        return handle;
    }

    public TaggedHolder(io.ktor.utils.io.jvm.javaio.a_2 source) {
        this.kind = 19;
        // Kind 19 reads the source as characters in the default charset.
        this.value = new CharReader(source, TextCharsets.DEFAULT);
    }

    public TaggedHolder(QuirkSet quirks) {
        this.kind = 17;
        // Kind 17 keeps the quirk returned by the quirk set lookup.
        this.value = (CaptureSessionOnClosedNotCalledQuirk) quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }
    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        switch (this.kind) {
            case 9:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.value;
                InsetsCompat applied = null;
                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    applied = insets;
                }
                if (!Objects.equals(collapsingToolbarLayout.E, applied)) {
                    collapsingToolbarLayout.E = applied;
                    collapsingToolbarLayout.requestLayout();
                }
                return insets.impl.consumed();
            default:
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.value;
                // The Rect is created once and refilled on every later call.
                if (scrimInsetsFrameLayout.b == null) {
                    scrimInsetsFrameLayout.b = new Rect();
                }
                scrimInsetsFrameLayout.b.set(insets.left(), insets.top(), insets.right(), insets.bottom());
                InsetsImpl impl = insets.impl;
                scrimInsetsFrameLayout.e(insets);
                // Drawing is skipped when the system insets are empty or the layout's field a is
                // null.
                scrimInsetsFrameLayout.setWillNotDraw(impl.systemInsets().equals(InsetValues.NONE) || scrimInsetsFrameLayout.a == null);
                scrimInsetsFrameLayout.postInvalidateOnAnimation();
                // Both branches return the consumed insets, so views further down do not receive
                // these insets.
                return impl.consumed();
        }
    }

    /**
     * Never returns: the unchecked cast lets any Throwable, checked or not, be thrown unchanged,
     * and the return type lets callers write throw sneakyThrow(x) so the compiler sees the branch
     * end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
