/*
 * A future transform whose behaviour is chosen by variant, with first, second and third cast to
 * different types in each case. Variant 0 compares two pending futures through k.c. When they are
 * equal it wraps the input with k.e. Otherwise it passes next, a traced DispatchTask and the
 * coordinator's executor to k.j. Variants 1 and 2 schedule a DispatchTask on a chain's sequencer
 * with the given executor.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class SwitchingAsyncFunction implements FutureTransform {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchingAsyncFunction(int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws ExecutionException {
        switch (this.variant) {
            case 0: {
                FutureCoordinator coordinator = (FutureCoordinator) this.first;
                PendingFuture current = (PendingFuture) this.second;
                PendingFuture next = (PendingFuture) this.third;
                ListenableFuture future;
                // When both pending futures give equal results from k.c, the input itself is
                // passed on through k.e and no task is dispatched.
                if (com.google.common.util.concurrent.k.c(current).equals(com.google.common.util.concurrent.k.c(next))) {
                    future = com.google.common.util.concurrent.k.e(obj);
                } else {
                    DispatchTask task = new DispatchTask(2, coordinator, next);
                    int level = TraceConfig.level;
                    // The span current at this point is bundled with the task in a DispatchTask of
                    // variant 3 before being handed to k.j.
                    TraceSpan span = SpanSource.current();
                    future = com.google.common.util.concurrent.k.j(next, new DispatchTask(3, span, task),
                            (com.google.common.util.concurrent.o) coordinator.executor);
                    synchronized (coordinator.lock) {
                    }
                }
                return future;
            }
            case 1: {
                TaskChain chain = (TaskChain) this.first;
                DispatchTask task = (DispatchTask) this.second;
                Executor executor = (Executor) this.third;
                return chain.sequencer.schedule(task, executor);
            }
            // Any variant other than 0 and 1 expects first to be a ChainOwner and schedules on
            // that owner's chain sequencer.
            default:
                return ((ChainOwner) this.first).chain.sequencer.schedule((DispatchTask) this.second, (Executor) this.third);
        }
    }
}
