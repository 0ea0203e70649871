/*
 * One Object field is cast to a different type in each method, so a wrapper answers only the calls
 * that match what it was built around. Barcode accessors read a zzyb's fields. The account,
 * sign-in and token methods post JSON requests through an AuthRequestContext. The deep-link
 * methods read and write a MeasurementRuntime's prefs, and openConnection opens a
 * SupportDatabase2. onPostMessage turns WebView messages into JSON handler calls, and parseJson
 * swaps the field for a list of domains. Calling a method on a wrapper built for another role
 * fails with a ClassCastException.
 */
package app.core;

import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.appset.zzr;
import com.google.android.gms.internal.firebase_auth_api.zzacw;
import com.google.android.gms.internal.firebase_auth_api.zzaia;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.zzc;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose adapter around a single wrapped object; the role it plays depends on the constructor used.
 */
public final class BarcodeResultWrapper implements RemoteServiceCall, DatabaseDriver, IndexedProvider, WebMessageListenerBoundaryInterface, ConnectionFailureHandler, JsonParseable, ObjectProvider, BarcodeValueSource, Continuation {
    /**
     * Set by a constructor, except the no-arg one, which leaves it null until parseJson stores an
     * ArrayList. Every other method casts it to the one type it expects.
     */
    public Object wrapped;

    /**
     * The controller is stored on an InsetsControllerImpl built with a null view.
     */
    public BarcodeResultWrapper(WindowInsetsController windowInsetsController) {
        InsetsControllerImpl insetsController = new InsetsControllerImpl((Object) null, 28);
        insetsController.controller = windowInsetsController;
        this.wrapped = insetsController;
    }

    public BarcodeResultWrapper(Object obj) {
        this.wrapped = obj;
    }

    public BarcodeResultWrapper(SupportDatabase2 openHelper) {
        Intrinsics.checkNotNullParameter(openHelper, "openHelper");
        this.wrapped = openHelper;
    }

    /**
     * Leaves wrapped null. It is only usable with parseJson, which assigns the field before
     * reading it.
     */
    public BarcodeResultWrapper() {}

    public BarcodeResultWrapper(View view) {
        // On API 30 and up, the view is wrapped in an InsetsControllerImpl. Older releases get a
        // DispatchingCallback instead.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl insetsController = new InsetsControllerImpl(view, 28);
            insetsController.view = view;
            this.wrapped = insetsController;
            return;
        }
        this.wrapped = new DispatchingCallback(view, 28);
    }

    /**
     * An assertion result either fails at once or continues to an account lookup. Failure comes
     * when confirmation is needed, with status code 17012, or when an error message is present,
     * with a status mapped from that message. In both failure cases the callback gets a
     * CredentialFailure carrying the credential, email and tenant id. Otherwise the refresh token,
     * id token and expiry are packed into a zzaia and handed to fetchAccountInfo.
     */
    public static void dispatchAccountRequest(BarcodeResultWrapper barcodeResultWrapper, AssertionResult result, AuthCallback callback, TokenCallback tokenCallback) {
        if (result.needsConfirmation || !TextUtils.isEmpty(result.errorMessage)) {
            CredentialFailure failure = new CredentialFailure(result.needsConfirmation ? new Status(17012, null, null, null) : StatusMapper.fromErrorMessage(result.errorMessage), result.toCredential(), result.email, result.tenantId, false);
            callback.onFailure(failure);
            return;
        }
        barcodeResultWrapper.fetchAccountInfo(new zzaia(result.refreshToken, result.idToken, Long.valueOf(result.expiresIn)), result.providerId, result.rawUserInfo, result.isNewUser, result.toCredential(), callback, tokenCallback);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // obj2 must be the caller's TaskCompletionSource and obj the client whose service is
        // called. The wrapped ServiceRequest and that source are bound into a callback stub,
        // written as a binder into the parcel, and sent with transaction code 27.
        TaskCompletionSource<Void> taskCompletionSource = (TaskCompletionSource) obj2;
        ServiceProxy service = (ServiceProxy) ((ServiceClient) obj).getService();
        TaskCallbackStub callbackStub = new TaskCallbackStub((ServiceRequest) this.wrapped, taskCompletionSource);
        Parcel parcel = service.obtainParcel();
        ParcelWriter.writeBinder(parcel, callbackStub);
        service.transact(parcel, 27);
    }

    /**
     * Builds the smallest rectangle that contains every corner point by tracking min and max x and
     * y. Example: points (3,8) and (10,2) give Rect(3, 2, 10, 8). A null array returns null. An
     * empty array skips the loop and returns the untouched extremes, left and top
     * Integer.MAX_VALUE with right and bottom Integer.MIN_VALUE.
     */
    @Override
    public Rect getBoundingBox() {
        Point[] points = ((zzyb) this.wrapped).j;
        if (points != null) {
            int i = Integer.MIN_VALUE;
            int i2 = Integer.MAX_VALUE;
            int i3 = Integer.MAX_VALUE;
            int i4 = Integer.MIN_VALUE;
            for (int i5 = 0; i5 < points.length; i5++) {
                Point point = points[i5];
                i2 = Math.min(i2, point.x);
                i = Math.max(i, point.x);
                i3 = Math.min(i3, point.y);
                i4 = Math.max(i4, point.y);
            }
            return new Rect(i2, i3, i, i4);
        }
        return null;
    }

    /**
     * This and the other barcode accessors read zzyb fields directly. getPoints hands back the
     * same array reference, so changes to it are seen by the zzyb.
     */
    @Override
    public String getRawValue() {
        return ((zzyb) this.wrapped).h;
    }

    @Override
    public int getType() {
        return ((zzyb) this.wrapped).k;
    }

    /**
     * i is a one-based level; after subtracting 1 it picks the channel. 1 selects debug and 4
     * selects verbose. 2 selects the error family and 5 the warning family; within each family, z
     * picks the monitored channel, otherwise a false z2 picks the unmonitored one, else the plain
     * one. Any other level, including 3, falls to info.
     */
    public void logEvent(int i, String str, List list, boolean z, boolean z2) {
        ComponentHolder holder = (EventLogger) this.wrapped;
        int i2 = i - 1;
        LogChannel channel;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        MeasurementLogger logger = ((MeasurementRuntime) holder.owner).logger;
                        MeasurementRuntime.checkInitialized(logger);
                        channel = logger.info;
                    } else if (z) {
                        MeasurementLogger logger = ((MeasurementRuntime) holder.owner).logger;
                        MeasurementRuntime.checkInitialized(logger);
                        channel = logger.warningMonitored;
                    } else if (!z2) {
                        MeasurementLogger logger = ((MeasurementRuntime) holder.owner).logger;
                        MeasurementRuntime.checkInitialized(logger);
                        channel = logger.warningNotMonitored;
                    } else {
                        MeasurementLogger logger = ((MeasurementRuntime) holder.owner).logger;
                        MeasurementRuntime.checkInitialized(logger);
                        channel = logger.warning;
                    }
                } else {
                    MeasurementLogger logger = ((MeasurementRuntime) holder.owner).logger;
                    MeasurementRuntime.checkInitialized(logger);
                    channel = logger.verbose;
                }
            } else if (z) {
                MeasurementLogger logger = ((MeasurementRuntime) holder.owner).logger;
                MeasurementRuntime.checkInitialized(logger);
                channel = logger.errorMonitored;
            } else if (!z2) {
                MeasurementLogger logger = ((MeasurementRuntime) holder.owner).logger;
                MeasurementRuntime.checkInitialized(logger);
                channel = logger.errorNotMonitored;
            } else {
                MeasurementLogger logger = ((MeasurementRuntime) holder.owner).logger;
                MeasurementRuntime.checkInitialized(logger);
                channel = logger.error;
            }
        } else {
            MeasurementLogger logger = ((MeasurementRuntime) holder.owner).logger;
            MeasurementRuntime.checkInitialized(logger);
            channel = logger.debug;
        }
        // Only lists of one, two or three items are passed as arguments. An empty list or one with
        // more than three logs just the message, and the extra items are dropped. The one- and
        // two-argument calls take the items before the message.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(str);
                    return;
                } else {
                    channel.logWithThreeArgs(str, list.get(0), list.get(1), list.get(2));
                    return;
                }
            }
            channel.logWithTwoArgs(list.get(0), list.get(1), str);
            return;
        }
        channel.logWithArg(list.get(0), str);
    }

    /**
     * The value in the token response's g is checked non-empty and sent as the request's idToken
     * to /getAccountInfo, with the context's API key in the URL. The response is handled by a new
     * AuthRequestContext that carries this wrapper, both callbacks, the extra strings, the flag,
     * the credential and the original token response.
     */
    public void fetchAccountInfo(zzaia tokenResponse, String str, String str2, Boolean bool, zzc credential, AuthCallback callback, TokenCallback tokenCallback) {
        String idToken = tokenResponse.g;
        GetAccountInfoRequest request = new GetAccountInfoRequest();
        Checks.checkNotEmpty(idToken);
        request.idToken = idToken;
        AuthRequestContext context = (AuthRequestContext) this.wrapped;
        AuthRequestContext accountInfoCallback = new AuthRequestContext(this, tokenCallback, str2, str, bool, credential, callback, tokenResponse);
        // Throws a NullPointerException here if wrapped was null, before any endpoint access.
        context.getClass();
        BaseEndpoint endpoint = (IdentityToolkitEndpoint) context.accountEndpoint;
        JsonRequests.post(endpoint.buildUrl("/getAccountInfo", (String) context.apiKey), request, accountInfoCallback, new com.google.android.gms.internal.firebase_auth_api.a_2(), (WelcomePageBinding) endpoint.binding);
    }

    @Override
    public String getRawText() {
        return ((zzyb) this.wrapped).g;
    }

    @Override
    public Point[] getPoints() {
        return ((zzyb) this.wrapped).j;
    }

    /**
     * Each call asks the wrapped provider for an entry and returns a fresh ProviderEntryHandle
     * around it.
     */
    @Override
    public Object get() {
        InstanceProvider provider = (InstanceProvider) this.wrapped;
        ProviderEntry entry = (ProviderEntry) provider.get();
        return new ProviderEntryHandle(entry);
    }

    @Override
    public int getFormat() {
        return ((zzyb) this.wrapped).f;
    }

    @Override
    public String[] getSupportedFeatures() {
        // These two WebView feature names are what the boundary is told this listener supports.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * The string must be non-empty and is parsed with zzaia.J0. When zzg() reports true, the
     * parsed response goes straight to the callback with no network call. Otherwise its f value is
     * posted to /token, and the callback is reached through a TokenRefreshCallback.
     */
    public void verifyToken(String str, TokenCallback tokenCallback) {
        Checks.checkNotEmpty(str);
        zzaia tokenResponse = zzaia.J0(str);
        if (tokenResponse.zzg()) {
            tokenCallback.onToken(tokenResponse);
            return;
        }
        ComponentResult componentResult = new ComponentResult(tokenResponse.f);
        AuthRequestContext context = (AuthRequestContext) this.wrapped;
        TokenRefreshCallback refreshCallback = new TokenRefreshCallback(this, tokenCallback);
        BaseEndpoint endpoint = (IdentityToolkitEndpoint) context.tokenEndpoint;
        JsonRequests.post(endpoint.buildUrl("/token", (String) context.apiKey), componentResult, refreshCallback, new zzaia(), (WelcomePageBinding) endpoint.binding);
    }

    /**
     * A helper with no database name accepts only ":memory:". A named helper accepts the exact
     * name or any path with the same text after the last '/'. Example: configured
     * "/data/db/app.db" accepts "app.db" but rejects "other.db". Anything else throws
     * IllegalArgumentException before a connection is opened.
     */
    @Override
    public Database openConnection(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        SupportDatabase2 supportDatabase2 = (SupportDatabase2) this.wrapped;
        String databaseName = supportDatabase2.getDatabaseName();
        if (databaseName == null) {
            if (!fileName.equals(":memory:")) {
                throw new IllegalArgumentException(HashUtils.concat("This driver is configured to open an in-memory database but a file-based named '", fileName, "' was requested.").toString());
            }
        } else if (!databaseName.equals(fileName) && !StringUtils.substringAfterLast('/', databaseName, databaseName).equals(StringUtils.substringAfterLast('/', fileName, fileName))) {
            throw new IllegalArgumentException(("This driver is configured to open a database named '" + supportDatabase2.getDatabaseName() + "' but '" + fileName + "' was requested.").toString());
        }
        return new androidx.sqlite.driver.a_2(supportDatabase2.getOpenDatabase());
    }

    /**
     * Posts the request to /emailLinkSignin with the API key and parses the reply as an
     * EmailLinkSignInResponse. The caller's callback is wrapped in an AuthCallback built with code
     * 13 and this wrapper.
     */
    public void sendSignInLink(EmailLinkSignInRequest request, AuthCallback callback) {
        AuthRequestContext context = (AuthRequestContext) this.wrapped;
        AuthCallback signInCallback = new AuthCallback(13, (Object) this, (Object) callback, false);
        context.getClass();
        BaseEndpoint endpoint = (IdentityToolkitEndpoint) context.accountEndpoint;
        JsonRequests.post(endpoint.buildUrl("/emailLinkSignin", (String) context.apiKey), request, signInCallback, new EmailLinkSignInResponse(), (WelcomePageBinding) endpoint.binding);
    }

    /**
     * Must run on the scheduler's worker thread, and does nothing when measurement is disabled.
     * The path is str and every bundle key becomes a query parameter. Example: "link" with {a:"1"}
     * gives "link?a=1". An empty bundle produces no URI, so neither the stored link nor its
     * timestamp changes.
     */
    public void saveDynamicLink(String str, Bundle bundle) {
        MeasurementRuntime runtime = (MeasurementRuntime) this.wrapped;
        MeasurementScheduler scheduler = runtime.scheduler;
        MeasurementPrefs prefs = runtime.prefs;
        MeasurementRuntime.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        if (runtime.isMeasurementDisabled()) {
            return;
        }
        String uri;
        if (bundle.isEmpty()) {
            uri = null;
        } else {
            Uri.Builder builder = new Uri.Builder();
            builder.path(str);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            uri = builder.build().toString();
        }
        if (!TextUtils.isEmpty(uri)) {
            MeasurementRuntime.checkPresent(prefs);
            prefs.deepLinkUrl.setValue(uri);
            LongPreference timestamp = prefs.deepLinkTimestamp;
            runtime.clock.getClass();
            // The timestamp written here is what hasLastFetch and shouldRefresh later compare
            // against.
            timestamp.set(System.currentTimeMillis());
        }
    }

    /**
     * True only when a timestamp is stored and more time has passed than the refreshInterval flag
     * allows. Example: stored 1000, now 5000 and interval 3000 give 4000 > 3000, so true.
     */
    public boolean shouldRefresh() {
        if (hasLastFetch()) {
            MeasurementRuntime runtime = (MeasurementRuntime) this.wrapped;
            runtime.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            MeasurementPrefs prefs = runtime.prefs;
            MeasurementRuntime.checkPresent(prefs);
            if (currentTimeMillis - prefs.deepLinkTimestamp.get() > runtime.config.getFlagValue((String) null, FlagList.refreshInterval)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A stored timestamp of zero or less counts as never fetched.
     */
    public boolean hasLastFetch() {
        MeasurementPrefs prefs = ((MeasurementRuntime) this.wrapped).prefs;
        MeasurementRuntime.checkPresent(prefs);
        return prefs.deepLinkTimestamp.get() > 0;
    }

    /**
     * Passes the result to the wrapped listener unchanged.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ((ConnectionFailedListener) this.wrapped).onConnectionFailed(connectionResult);
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        // Each incoming port handler is wrapped in a BoundaryMessagePort, so the message keeps the
        // same number of ports in the same order.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryProxies.castTo(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        MessagePort[] messagePorts = new MessagePort[ports.length];
        for (int i = 0; i < ports.length; i++) {
            BoundaryMessagePort port = new BoundaryMessagePort();
            port.delegate = (WebMessagePortBoundaryInterface) BoundaryProxies.castTo(WebMessagePortBoundaryInterface.class, ports[i]);
            messagePorts[i] = port;
        }
        ReceivedMessage message;
        // With array-buffer support, the payload type picks the form: 0 is a string and 1 an array
        // buffer. Any other type leaves the message null, and it is ignored. Without that support,
        // the legacy string data is used.
        if (WebViewFeatureSet.messageArrayBuffer.isSupported()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryProxies.castTo(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = payload.getType();
            if (type != 0) {
                if (type != 1) {
                    message = null;
                } else {
                    message = new ReceivedMessage(payload.getAsArrayBuffer(), messagePorts);
                }
            } else {
                message = new ReceivedMessage(payload.getAsString(), messagePorts);
            }
        } else {
            message = new ReceivedMessage(webMessageBoundaryInterface.getData(), messagePorts);
        }
        if (message != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) BoundaryProxies.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            ReplyProxy peer = (ReplyProxy) replyProxy.getOrCreatePeer(new PeerFactory(replyProxy, 6));
            dramerex.s9 session = (dramerex.s9) ((dramerex.c7) (MessageListenerTarget) this.wrapped).a;
            // The body must be a JSON object with a string "method" and an object "data", which go
            // to the session's handler. A parse failure is logged under "OMIDLIB" and the message
            // is dropped.
            message.checkType(0);
            String data = message.data;
            try {
                JSONObject object = new JSONObject(data);
                String method = object.getString("method");
                JSONObject jsonObject = object.getJSONObject("data");
                ((OmidMessageHandler) session.b).handleMessage(method, jsonObject);
            } catch (JSONException e) {
                Log.e("OMIDLIB", "Error parsing JS message", e);
            }
        }
    }

    @Override
    public boolean hasConnectionPool() {
        return true;
    }

    /**
     * A successful or cancelled task passes through unchanged, as does any failure that is not an
     * ApiException. Codes 43001, 43002, 43003 and 17 fall back to the task from the client's
     * b.a(). 43000 becomes an internal-error failure and 15 a timeout failure, and any other code
     * keeps the original task.
     */
    @Override
    public Object then(Task task) {
        zzr appSetClient = (zzr) this.wrapped;
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode != 43000) {
                        if (statusCode == 15) {
                            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                        }
                    } else {
                        return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    }
                } else {
                    return appSetClient.b.a();
                }
            }
        }
        return task;
    }

    /**
     * A new ArrayList replaces wrapped on every call, so earlier domains are discarded. A missing
     * "authorizedDomains" array leaves the list empty. Example:
     * {"authorizedDomains":["a.com","b.com"]} yields two entries. A JSONException, even partway
     * through the list, is rethrown through toParseException with the tag "pq5" and the input.
     */
    @Override
    public JsonParseable parseJson(String str) throws zzacw {
        try {
            JSONObject object = new JSONObject(str);
            this.wrapped = new ArrayList();
            JSONArray optJSONArray = object.optJSONArray("authorizedDomains");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    ((ArrayList) this.wrapped).add(optJSONArray.getString(i));
                }
            }
            return this;
        } catch (JSONException e) {
            throw HashUtils2.toParseException(e, "pq5", str);
        }
    }

    /**
     * Indexes straight into the wrapped ItemEntry array, so an index outside it throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Item get(int i) {
        return ((ItemEntry[]) this.wrapped)[i];
    }
}
