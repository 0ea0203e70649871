/*
 * Schedules a follow-up task on its owner's executor the first time execute2 runs, and later runs
 * do nothing. The constructor used sets kind. A ChannelHandler with a Subchannel gives kind 1,
 * which runs TaskRunnable2 for this action, while two ActionHandlers give kind 0, which runs
 * HandlerTask on the second handler. In both kinds execute2 returns NO_RESULT.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceAction extends ActionBase {
    public final AtomicBoolean fired;
    public final SubscriptionHandle owner;
    public final Object subchannel;
    public final int kind;

    public OnceAction(ChannelHandler channelHandler, Subchannel subchannel) {
        this.kind = 1;
        this.owner = channelHandler;
        this.fired = new AtomicBoolean(false);
        // Only this constructor checks its second argument up front; kind 0 checks its target at
        // execute time with requireNonNull.
        com.google.common.base.Preconditions.checkNotNull(subchannel, "subchannel");
        this.subchannel = subchannel;
    }

    @Override
    public final ActionStatus execute2(ActionContext actionContext) {
        switch (this.kind) {
            case 0:
                // compareAndSet lets exactly one caller, even across threads, switch the flag from
                // false to true and schedule the task, and the flag is never reset.
                if (this.fired.compareAndSet(false, true)) {
                    ActionHandler actionHandler = (ActionHandler) this.owner;
                    Executor3 executor = actionHandler.context.executor();
                    ActionHandler target = (ActionHandler) this.subchannel;
                    Objects.requireNonNull(target);
                    executor.execute(new HandlerTask(target, 7));
                }
                return ActionStatus.NO_RESULT;
            default:
                if (this.fired.compareAndSet(false, true)) {
                    ((ChannelHandler) this.owner).context.executor().execute(new TaskRunnable2(this, 2));
                }
                return ActionStatus.NO_RESULT;
        }
    }

    public OnceAction(ActionHandler actionHandler, ActionHandler actionHandler2) {
        this.kind = 0;
        this.owner = actionHandler;
        this.fired = new AtomicBoolean(false);
        this.subchannel = actionHandler2;
    }
}
