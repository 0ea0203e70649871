/*
 * A Runnable that performs one of three subchannel actions, chosen by kind when it runs. Kind 0
 * reconnects after a backoff delay, kind 1 starts connecting only if the subchannel is idle, and
 * any other kind finishes termination by detaching the subchannel from its channel. Each path logs
 * an INFO message through the subchannel's channel logger before acting.
 */
package app.core;

import io.grpc.ChannelLogger$ChannelLogLevel;
import io.grpc.ConnectivityState;

public final class ConnectionAttemptTask implements Runnable {
    public final int kind;
    public final ManagedSubchannel subchannel;

    public ConnectionAttemptTask(ManagedSubchannel managedSubchannel, int i) {
        this.kind = i;
        this.subchannel = managedSubchannel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Clears reconnectTask first so the subchannel no longer holds the backoff task
                // that is now running, then moves to CONNECTING before starting a transport.
                ManagedSubchannel backoffSubchannel = this.subchannel;
                backoffSubchannel.reconnectTask = null;
                backoffSubchannel.channelLogger.log(ChannelLogger$ChannelLogLevel.INFO, "CONNECTING after backoff");
                ManagedSubchannel.gotoState(backoffSubchannel, ConnectivityState.CONNECTING);
                ManagedSubchannel.startNewTransport(backoffSubchannel);
                return;
            case 1:
                // A request that arrives while the subchannel is connecting, ready or in any other
                // non-idle state is ignored.
                if (this.subchannel.stateInfo.state == ConnectivityState.IDLE) {
                    this.subchannel.channelLogger.log(ChannelLogger$ChannelLogLevel.INFO, "CONNECTING as requested");
                    ManagedSubchannel.gotoState(this.subchannel, ConnectivityState.CONNECTING);
                    ManagedSubchannel.startNewTransport(this.subchannel);
                }
                return;
            default:
                ManagedSubchannel terminatedSubchannel = this.subchannel;
                terminatedSubchannel.channelLogger.log(ChannelLogger$ChannelLogLevel.INFO, "Terminated");
                // The owning channel is reached through the callback's SubchannelHandle; the
                // subchannel is removed from two of its collections, the second one keyed by the
                // subchannel's log id.
                io.grpc.internal.g channel = ((SubchannelHandle) terminatedSubchannel.callback.handle).channel;
                channel.A.remove(terminatedSubchannel);
                ChannelzRef removedRef = (ChannelzRef) channel.P.b.remove(Long.valueOf(terminatedSubchannel.getLogId().id));
                io.grpc.internal.g.n(channel);
                return;
        }
    }
}
