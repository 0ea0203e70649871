/*
 * Zero-argument supplier whose index picks one of many unrelated values. These include static
 * accessors on Firebase AI types, remote-config settings with fallbacks, an ad gating flag and a
 * per-region instance from a component lookup along with a wrapper around it. Others are push
 * helpers, a new ps3, and reflective Method handles for SQLiteDatabase. Indexes not listed, such
 * as 5 to 7 and anything above 28, fall to the default.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ai.common.CountTokensRequest;
import com.google.firebase.ai.common.GenerateContentRequest;
import com.google.firebase.ai.type.Content;
import com.google.firebase.ai.type.CountTokensResponse;
import com.google.firebase.ai.type.FunctionCallPart;
import com.google.firebase.ai.type.FunctionCallingConfig;
import com.google.firebase.ai.type.FunctionDeclaration;
import com.google.firebase.ai.type.FunctionResponsePart;
import com.google.firebase.ai.type.GRpcErrorResponse;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import pixie.remote.push.FirebasePushUtil;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ExploreActivity;
import qr.barcode.scanner.fragment.EarnCreditFragment;
import qr.barcode.scanner.network.NetworkClient;

public final class ValueSupplier2 implements Function0 {
    public final int index;

    public ValueSupplier2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        switch (this.index) {
            case 0:
                return Content.Internal.a();
            case 1:
                k21 unusedDefault = b61.a;
                return 1.0F;
            case 2:
                return CountTokensRequest.b();
            case 3:
                return CountTokensRequest.a();
            case 4:
                return CountTokensResponse.Internal.a();
            case 8:
                // A string of length 0 counts as unset, and the built-in fallback address is
                // returned instead. Any non-empty string is returned as is.
                String resApi = RemoteConfig.getString("discovery_res_api");
                String resApiOrNull = resApi.length() > 0 ? resApi : null;
                return resApiOrNull != null ? resApiOrNull : "https://resources.example/";
            case 9:
                float unusedThreshold = androidx.compose.foundation.gestures.c.a;
                return Boolean.TRUE;
            case 10:
                Lazy limitDelegate = EarnCreditFragment.LIMIT$delegate;
                // Zero counts as unset: a config value of 0 yields 2, while 5 yields 5.
                long popCount = RemoteConfig.getLong("conf_unlikely_to_buy_popcnt");
                Long popCountValue = Long.valueOf(popCount);
                popCountValue = popCount != 0 ? popCountValue : null;
                return Long.valueOf(popCountValue != null ? popCountValue.longValue() : 2L);
            case 11:
                int unusedCode = ExploreActivity.RUN_CHAT_AFTER_UPSELL;
                boolean unusedFlag = AppFlags.enabled;
                // Ad-free users always get true. Others get true only while the stored
                // deep_explore_chat_cnt (default 0) stays below conf_explore_ad_th. For example, a
                // count of 3 with threshold 5 gives true, and a count of 5 gives false.
                boolean adFree = AdStatus.isAdFree();
                boolean thresholdReached = false;
                if (!adFree) {
                    int unusedMode = PrefsStore.mode;
                    ScannerApp unusedApp = ScannerApp.instance;
                    if (ScannerPrefs.getIntPref(ScannerApp.instance, "deep_explore_chat_cnt", 0) >= RemoteConfig.getLong("conf_explore_ad_th")) {
                        thresholdReached = true;
                    }
                }
                return Boolean.valueOf(!thresholdReached);
            case 12:
                return Boolean.TRUE;
            case 13:
                TaskCompletionSource completionSource = o92.i;
                fk2 component = (fk2) com.google.firebase.a_2.d().b(fk2.class);
                l99.h(component, "Functions component does not exist.");
                o92 functions;
                // one cached instance per region
                synchronized (component) {
                    // Lookup and insert both happen while holding the component's lock, so two
                    // callers of this case cannot both create an instance for us-central1. Later
                    // calls get the stored one.
                    functions = (o92) component.b.get("us-central1");
                    if (functions == null) {
                        functions = component.a.a();
                        component.b.put("us-central1", functions);
                    }
                }
                return functions;
            case 14:
                o92 functionsInstance = (o92) NetworkClient.functions.getValue();
                // A new fw2 has its a set to the static fw2.b before it is paired with the value
                // of NetworkClient.functions.
                fw2 options = new fw2();
                options.a = fw2.b;
                return new hw2(functionsInstance, options);
            case 15:
                return FirebasePushUtil.a();
            case 16:
                return FirebasePushUtil.b();
            case 17:
                return new ps3();
            case 18:
                try {
                    // setAccessible runs before the Method is returned, so the caller can invoke
                    // it without another access step. Any Throwable from the lookup or the access
                    // change leads to a null return.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    result = declaredMethod;
                } catch (Throwable ignored) {
                    // hidden API not reachable; the result stays null
                }
                return result;
            case 19:
                try {
                    // Reads the Method held by the lazy zi2.c and searches its return type for
                    // beginTransaction taking int, SQLiteTransactionListener, int and
                    // CancellationSignal. A null Method or return type also leaves the result
                    // null.
                    Method threadSession = (Method) ((Lazy) zi2.c).getValue();
                    if (threadSession != null) {
                        Class<?> returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            result = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                    // hidden API not reachable; the result stays null
                }
                return result;
            case 20:
                return FunctionCallPart.Internal.FunctionCall.a();
            case 21:
                return FunctionCallingConfig.Internal.a();
            case 22:
                return FunctionCallingConfig.Internal.b();
            case 23:
                return FunctionCallingConfig.Internal.Mode.a();
            case 24:
                return FunctionDeclaration.Internal.b();
            case 25:
                return FunctionDeclaration.Internal.a();
            case 26:
                return FunctionResponsePart.Internal.FunctionResponse.a();
            case 27:
                return GRpcErrorResponse.GRpcError.a();
            case 28:
                return GRpcErrorResponse.GRpcError.GRpcErrorDetails.a();
            default:
                return GenerateContentRequest.c();
        }
    }
}
