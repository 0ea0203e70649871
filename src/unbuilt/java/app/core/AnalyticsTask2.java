/*
 * Runnable that does one of two jobs on an analytics service, chosen by kind. Kind 0 stores millis
 * as the session timeout and logs it. Any other kind resets the analytics state. That reset
 * cancels the session timer's pending task and restarts the timer, resets the identity, records
 * millis as the reset time, and clears the stored values. It then clears local storage and
 * enqueues a service task built from fresh app info, resets the activity tracker and requests
 * data. The constructor null-checks service only for kinds other than 1.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsTask2 implements Runnable {
    public final int kind;
    public final long millis;
    public final com.google.android.gms.measurement.internal.b_2 service;

    public AnalyticsTask2(com.google.android.gms.measurement.internal.b_2 service, long millis, int kind) {
        this.kind = kind;
        // Both branches set the same fields; the only difference is that kind 1 skips the null
        // check on service.
        switch (kind) {
            case 1:
                this.millis = millis;
                this.service = service;
                return;
            default:
                this.millis = millis;
                Objects.requireNonNull(service);
                this.service = service;
                return;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                AnalyticsRuntime runtime = (AnalyticsRuntime) service.b;
                PersistedState state = runtime.state;
                AnalyticsRuntime.checkState(state);
                LongSetting sessionTimeout = state.sessionTimeout;
                long duration = millis;
                sessionTimeout.set(duration);
                AnalyticsLog log = runtime.log;
                AnalyticsRuntime.checkLog(log);
                log.debug.logValue(duration, "Session timeout duration set");
                return;
            }
            // The steps below run in a fixed order. The enabled state is read before the persisted
            // state is cleared, and app info is built before storage is cleared.
            default: {
                com.google.android.gms.measurement.internal.b_2 current = service;
                current.o0();
                current.p0();
                AnalyticsRuntime runtime = (AnalyticsRuntime) current.b;
                AnalyticsLog log = runtime.log;
                AnalyticsRuntime.checkLog(log);
                log.debug.log("Resetting analytics data (FE)");
                SessionManager sessions = runtime.sessions;
                AnalyticsRuntime.checkComponent(sessions);
                sessions.checkOnWorkerThread();
                SessionTimer timer = sessions.timer;
                ((ScheduledTask) timer.pendingTask).cancel();
                ((AnalyticsRuntime) ((SessionManager) timer.owner).runtime).clock.getClass();
                // After the pending task is cancelled, the timer's start time and last time both
                // become the same current elapsed-since-boot reading.
                timer.lastTime = timer.startTime = SystemClock.elapsedRealtime();
                runtime.identity().reset();
                // This flag is captured once, before any reset step. It is reused for
                // applyDisabled and is stored on the service near the end.
                boolean disabled = !runtime.isEnabled();
                PersistedState state = runtime.state;
                AnalyticsRuntime.checkState(state);
                state.resetTime.set(millis);
                AnalyticsRuntime stateRuntime = (AnalyticsRuntime) state.runtime;
                PersistedState currentState = stateRuntime.state;
                AnalyticsRuntime.checkState(currentState);
                // The stored id is cleared only when it currently holds a non-empty value.
                if (!TextUtils.isEmpty(currentState.storedId.get())) {
                    state.storedId.update(null);
                }
                state.lastSessionStart.set(0L);
                state.lastEngagement.set(0L);
                // applyDisabled runs only when the settings report no override.
                if (!stateRuntime.settings.hasOverride()) {
                    state.applyDisabled(disabled);
                }
                state.cachedValue.update(null);
                state.cachedTime.set(0L);
                state.extras.replace(null);
                ServiceClient client = runtime.client();
                client.checkOnWorkerThread();
                client.checkInitialized();
                // This app info is captured before storage is cleared and is then passed into the
                // ServiceTask enqueued with code 3.
                zzr appInfo = client.buildAppInfo(false);
                client.prepare();
                ((AnalyticsRuntime) client.runtime).storage().clear();
                client.enqueue(new ServiceTask(3, client, appInfo));
                AnalyticsRuntime.checkComponent(sessions);
                sessions.activityTracker.reset();
                current.s = disabled;
                // A fresh, empty AtomicReference is passed in, and nothing here reads it
                // afterwards.
                runtime.client().requestData(new AtomicReference<>());
                return;
            }
        }
    }
}
