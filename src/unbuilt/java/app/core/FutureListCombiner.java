/*
 * Async transform whose mode depends on the constructor used: the (context, count, list) form sets
 * kind 0 and the (context, list, count) form sets kind 1. Kind 0 ignores its input and keeps each
 * source item whose matching future yielded true. Kind 1 passes its input, the source, the count
 * and the futures to a CombineTask run on the source's executor.
 */
package app.core;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureListCombiner implements AsyncTransform {
    public final int count;
    public final ArrayList futures;
    public final int kind;
    public final BatchContext source;

    public FutureListCombiner(BatchContext batchContext, int i, ArrayList arrayList) {
        this.kind = 0;
        this.source = batchContext;
        this.count = i;
        this.futures = arrayList;
    }

    public FutureListCombiner(BatchContext batchContext, ArrayList arrayList, int i) {
        this.kind = 1;
        this.source = batchContext;
        this.futures = arrayList;
        this.count = i;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws ExecutionException {
        switch (this.kind) {
            case 0:
                // futures and source.items are indexed in step, so both need at least count
                // entries; kept items stay in source order.
                int count = this.count;
                ArrayList results = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    if ((Boolean) com.google.common.util.concurrent.k.c((Future) this.futures.get(i))) {
                        // collect the entry whose check passed
                        results.add(((List) this.source.items).get(i));
                    }
                }
                // Passes on the entries whose check passed.
                return new com.google.common.util.concurrent.j(true, ImmutableList.o(results)).a(new DispatchCallable(0));
            default:
                // The input must be of this type, or the cast throws ClassCastException.
                com.google.android.gms.internal.measurement.b_2 payload = (com.google.android.gms.internal.measurement.b_2) obj;
                return new com.google.common.util.concurrent.j(false, ImmutableList.o(this.futures)).b(CallableAdapters.asAsync(new CombineTask(this.source, payload, this.count, this.futures)), (Executor) this.source.executor);
        }
    }
}
