/*
 * A MeasurementTask whose type code selects which MeasurementApi getter runs, with the answer
 * delivered to a BundleReceiver. execute reads the api from the holder only when it runs and calls
 * Checks.ensureInitialized on it before the getter. fail hands null to the same callback, whatever
 * the type.
 */
package app.core;

import java.util.Objects;

public final class AnalyticsTask extends MeasurementTask {

    public final int type;
    public final BundleReceiver callback;
    public final AnalyticsHolder analyticsHolder;

    public AnalyticsTask(AnalyticsHolder analyticsHolder, BundleReceiver callback, int type) {
        super(analyticsHolder, true);
        this.type = type;

        // Every branch stores the same values and rejects a null holder with NullPointerException,
        // so the type only matters in execute.
        switch (type) {
            case 1:
                this.callback = callback;
                Objects.requireNonNull(analyticsHolder);
                this.analyticsHolder = analyticsHolder;
                break;

            case 2:
                this.callback = callback;
                Objects.requireNonNull(analyticsHolder);
                this.analyticsHolder = analyticsHolder;
                break;

            case 3:
                this.callback = callback;
                Objects.requireNonNull(analyticsHolder);
                this.analyticsHolder = analyticsHolder;
                break;

            case 4:
                this.callback = callback;
                Objects.requireNonNull(analyticsHolder);
                this.analyticsHolder = analyticsHolder;
                break;

            case 5:
                this.callback = callback;
                Objects.requireNonNull(analyticsHolder);
                this.analyticsHolder = analyticsHolder;
                break;

            default:
                this.callback = callback;
                Objects.requireNonNull(analyticsHolder);
                this.analyticsHolder = analyticsHolder;
                break;
        }
    }

    @Override
    public final void execute() {
        switch (this.type) {
            // Type 0 fetches the GMP app id, 1 the cached app instance id, 2 a generated event id,
            // 3 the current screen name and 4 the current screen class.
            case 0: {
                MeasurementApi api = this.analyticsHolder.api;
                Checks.ensureInitialized(api);
                api.getGmpAppId(this.callback);
                break;
            }
            case 1: {
                MeasurementApi api = this.analyticsHolder.api;
                Checks.ensureInitialized(api);
                api.getCachedAppInstanceId(this.callback);
                break;
            }
            case 2: {
                MeasurementApi api = this.analyticsHolder.api;
                Checks.ensureInitialized(api);
                api.generateEventId(this.callback);
                break;
            }
            case 3: {
                MeasurementApi api = this.analyticsHolder.api;
                Checks.ensureInitialized(api);
                api.getCurrentScreenName(this.callback);
                break;
            }
            case 4: {
                MeasurementApi api = this.analyticsHolder.api;
                Checks.ensureInitialized(api);
                api.getCurrentScreenClass(this.callback);
                break;
            }
            // Any type outside 0 to 4, including 5, fetches the app instance id.
            default: {
                MeasurementApi api = this.analyticsHolder.api;
                Checks.ensureInitialized(api);
                api.getAppInstanceId(this.callback);
            }
        }
    }

    @Override
    public final void fail() {
        // Every type reports failure the same way, so receivers must treat a null value as the
        // failure signal.
        switch (this.type) {
            case 0:
                this.callback.receive(null);
                break;
            case 1:
                this.callback.receive(null);
                break;
            case 2:
                this.callback.receive(null);
                break;
            case 3:
                this.callback.receive(null);
                break;
            case 4:
                this.callback.receive(null);
                break;
            default:
                this.callback.receive(null);
        }
    }
}
