/*
 * Builds one coroutine scope per holder at construction. It merges the shared handler with the
 * default module, adds the empty context and a new parent job, and keeps the scope next to the
 * host task.
 */
package app.core;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineScopeHolder {
    public static final CrashReportingHandler DEFAULT_DISPATCHER = new CrashReportingHandler(CommonUtils.INSTANCE_TWO, 2);
    public final CoroutineScopeWrapper scope;
    public final RetryTask host;

    public CoroutineScopeHolder(RetryTask host) {
        EmptyCoroutineContext context2 = EmptyCoroutineContext.INSTANCE;
        this.host = host;
        CoroutineModule module = Defaults.DEFAULT_MODULE;
        FrameCallback context = androidx.datastore.preferences.protobuf.n.e(DEFAULT_DISPATCHER, module).plus(context2);
        this.scope = App.createScope(context.plus(new ParentJob(null)));
    }
}
