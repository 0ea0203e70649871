/*
 * Runs one channel-management step for a GrpcClient, and the step is chosen by the kind fixed at
 * construction. Kinds 0 and 2 report a connectivity change for the channel. Kind 1 shuts the
 * channel down and schedules a replacement on the background pool. Kind 3 clears the
 * connectivity-attempt timer and queues a kind 1 task, and any other kind queues a kind 0 task, so
 * those follow-ups run later through the client's asyncQueue rather than inline.
 */
package app.core;

import com.google.android.gms.tasks.Tasks;

public final class ChannelTask implements Runnable {
    public final NetworkAwareChannel callback;
    public final GrpcClient owner;

    public ChannelTask(GrpcClient grpcClient, NetworkAwareChannel networkAwareChannel, int i) {
        this.kind = i;
        this.owner = grpcClient;
        this.callback = networkAwareChannel;
    }

    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.onConnectivityStateChange(this.callback);
                break;
            case 1:
                this.callback.shutdownNow();
                GrpcClient grpcClient = this.owner;
                TaskExecutor taskExecutor = ThreadPools.BACKGROUND_EXECUTOR;
                // The future returned by Tasks.call replaces owner.channelTask, so later readers
                // of that field see the new attempt.
                grpcClient.channelTask = Tasks.call(taskExecutor, new TaskRunnable(grpcClient, 5));
                break;
            case 2:
                this.owner.onConnectivityStateChange(this.callback);
                break;
            case 3:
                GrpcLog.debug("GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");
                GrpcClient grpcClient2 = this.owner;
                // The timer is cancelled and the field cleared before the reset is queued, so the
                // field no longer refers to the elapsed timer when the kind 1 task runs.
                if (((RetryTask) grpcClient2.connectivityAttemptTimer) != null) {
                    GrpcLog.debug("GrpcCallProvider", "Clearing the connectivityAttemptTimer");
                    ((RetryTask) grpcClient2.connectivityAttemptTimer).cancel();
                    grpcClient2.connectivityAttemptTimer = null;
                }
                ((BackoffPolicy) grpcClient2.asyncQueue).enqueue(new ChannelTask(grpcClient2, this.callback, 1));
                break;
            default:
                GrpcClient grpcClient3 = this.owner;
                ((BackoffPolicy) grpcClient3.asyncQueue).enqueue(new ChannelTask(grpcClient3, this.callback, 0));
                break;
        }
    }
}
