/*
 * Wraps either a channel helper (kind 0) or a child balancer's state (any other kind) and returns
 * the matching helper as the subchannel. For a child, it records each reported state and picker
 * and asks the parent to recompute the overall state. For kind 0, a picked subchannel is wrapped
 * with the call's option when it lacks the subscription attribute.
 */
package app.core;

import io.grpc.ConnectivityState;

public final class ForwardingPicker extends ForwardingHelper {
    public final Object delegate;
    public final int kind;

    public ForwardingPicker(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final ChannelHelper getSubchannel() {
        switch (this.kind) {
            case 0:
                return (ChannelHelper) this.delegate;
            default:
                // Any kind other than 0 treats delegate as a ChildBalancerState and returns its
                // parent's helper.
                return ((ChildBalancerState) this.delegate).parent.helper;
        }
    }

    @Override
    public void updateBalancingState(ConnectivityState connectivityState, Picker picker) {
        switch (this.kind) {
            case 1:
                ChildBalancerState child = (ChildBalancerState) this.delegate;
                ParentBalancer parent = child.parent;
                // Updates from a child that the parent no longer holds under its key are dropped.
                if (parent.children.containsKey(child.key)) {
                    child.state = connectivityState;
                    child.picker = picker;
                    // A deactivated child, or a parent in the middle of updating, keeps the new
                    // state and picker but triggers neither a connection request nor a
                    // recomputation.
                    if (!child.deactivated && !parent.updating) {
                        if (connectivityState == ConnectivityState.IDLE) {
                            // An idle child is asked to connect again before the overall state is
                            // recomputed.
                            child.balancer.requestConnection();
                        }
                        parent.updateOverallBalancingState();
                        break;
                    }
                }
                break;
            default:
                // Other kinds pass state updates to the superclass unchanged.
                super.updateBalancingState(connectivityState, picker);
                break;
        }
    }

    @Override
    public Subchannel pickSubchannel(SubchannelArgs args) {
        switch (this.kind) {
            case 0: {
                ChannelOption option = (ChannelOption) args.getOption();
                Subchannel subchannel = super.pickSubchannel(args);
                // With no option, or when the attribute is already present, the subchannel is
                // returned as picked.
                if (option != null) {
                    AttributeMap attributes = subchannel.getAttributes();
                    AttributeKey key = SubscriptionHandle.ATTRIBUTE_KEY;
                    if (attributes.data.get(key) == null) {
                        subchannel = new ListenerSubchannel(subchannel, option);
                    }
                }
                return subchannel;
            }
            default:
                return super.pickSubchannel(args);
        }
    }
}
