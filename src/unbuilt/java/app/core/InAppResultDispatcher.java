/*
 * Accepts a billing result with its item list and wraps both, with the owning manager and request
 * id, in a task. That task always runs on the looper of the manager's handler. When called on that
 * looper it runs at once and has finished before returning; otherwise it is posted and runs later.
 * Either way the call returns the unit value.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class InAppResultDispatcher implements BinaryFunction {
    public final BillingManager owner;
    public final long requestId;

    public InAppResultDispatcher(BillingManager owner, long requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object resultArg, Object listArg) {
        InAppResult inAppResult = (InAppResult) resultArg;
        List inAppList = (List) listArg;
        // A null result or list is rejected here, before any task is built.
        Checks.checkNotNullParameter(inAppResult, "inAppResult");
        Checks.checkNotNullParameter(inAppList, "inAppList");
        BillingManager billingManager = this.owner;
        InAppResultTask task = new InAppResultTask(billingManager, this.requestId, inAppResult, inAppList);
        Looper looper = Looper.myLooper();
        Handler handler = billingManager.handler;
        // Run directly on the manager's looper thread, otherwise post to it.
        if (Checks.areEqual(looper, handler.getLooper())) {
            task.invoke();
        } else {
            handler.post(new TaskRunnable(6, task));
        }
        return UnitValue.INSTANCE;
    }
}
