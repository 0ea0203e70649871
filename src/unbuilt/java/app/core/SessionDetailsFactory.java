/*
 * Gathers application and device details for a FirebaseApp into an ApplicationInfo, and holds a
 * shared JSON encoder configuration for the session types. The configuration is built once at
 * class load: it registers one encoder per session class and skips null values.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.google.firebase.FirebaseApp;
import com.google.firebase.sessions.LogEnvironment;

import java.util.ArrayList;

public final class SessionDetailsFactory {
    public static final SessionDetailsFactory INSTANCE = new SessionDetailsFactory();
    public static final ViewBinder encoderConfig;

    static {
        JsonEncoderConfig config = new JsonEncoderConfig();
        config.registerEncoder(SessionEvent.class, SessionEventEncoder.INSTANCE);
        config.registerEncoder(SessionInfo.class, SessionInfoEncoder.INSTANCE);
        config.registerEncoder(DataCollectionStatus.class, DataCollectionStatusEncoder.INSTANCE);
        config.registerEncoder(ApplicationInfo.class, ApplicationInfoEncoder.INSTANCE);
        config.registerEncoder(AndroidApplicationInfo.class, AndroidApplicationInfoEncoder.INSTANCE);
        config.registerEncoder(ProcessDetails.class, ProcessDetailsEncoder.INSTANCE);
        config.ignoreNullValues = true;
        encoderConfig = new ViewBinder(config, 20);
    }

    public static ApplicationInfo buildSessionDetails(FirebaseApp firebaseApp) {
        try {
            firebaseApp.a();
            Context context = firebaseApp.a;
            Checks.checkNotNullExpressionValue(context, "getApplicationContext(...)");
            String packageName = context.getPackageName();
            // getPackageInfo can throw the checked NameNotFoundException, which the catch below
            // rethrows unchanged.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // getLongVersionCode exists only from API 28; older releases read the int versionCode,
            // and both paths produce the same decimal string form.
            String versionCode = Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
            firebaseApp.a();
            String applicationId = firebaseApp.c.b;
            Checks.checkNotNullExpressionValue(applicationId, "getApplicationId(...)");
            Checks.checkNotNullExpressionValue(Build.MODEL, "MODEL");
            Checks.checkNotNullExpressionValue(Build.VERSION.RELEASE, "RELEASE");
            LogEnvironment logEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD;
            Checks.checkNotNull(packageName);
            String versionName = packageInfo.versionName;
            // A missing versionName falls back to the version code string, so an app with no
            // version name and code 42 reports "42" for both values.
            String displayVersion = versionName == null ? versionCode : versionName;
            Checks.checkNotNullExpressionValue(Build.MANUFACTURER, "MANUFACTURER");
            firebaseApp.a();
            // The current process and the list of app processes are both read from the same
            // application context.
            ProcessDetails currentProcess = ProcessInfoUtils.getCurrentProcess(context);
            firebaseApp.a();
            ArrayList appProcesses = ProcessInfoUtils.getAppProcesses(context);
            AndroidApplicationInfo androidApplicationInfo = new AndroidApplicationInfo(packageName, displayVersion, versionCode, currentProcess, appProcesses);
            return new ApplicationInfo(applicationId, androidApplicationInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
