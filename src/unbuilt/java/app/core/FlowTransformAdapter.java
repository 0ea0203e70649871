/*
 * A Flow whose variant selects how collection runs. Variants 0, 1 and 3, and any other value,
 * collect the wrapped object through a wrapping collector, while variant 2 emits the stored object
 * itself as one value. Each branch passes the coroutine suspension marker back unchanged when the
 * call suspends and returns Unit otherwise, so suspending callers see either a pause or
 * completion.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import qr.barcode.scanner.camerax.RotationSnapCollector;

public final class FlowTransformAdapter implements Flow2 {
    public final int variant;
    public final Object wrappedFlow;

    public FlowTransformAdapter(Object wrappedFlow, int variant) {
        this.variant = variant;
        this.wrappedFlow = wrappedFlow;
    }

    @Override
    public final Object collect(Collector collector, Continuation2 continuation) {
        Object collect;
        Object collect2;
        Object collect3;
        Object collect4;
        Object collect5;
        switch (this.variant) {
            case 0:
                // Here the stored object must be a Flow2; any other type fails the cast with
                // ClassCastException.
                collect5 = ((Flow2) this.wrappedFlow).collect(new RotationSnapCollector(collector), continuation);
                if (collect5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect5 = Unit.INSTANCE;
                }
                return collect5;
            case 1:
                collect4 = ((HotFlow) this.wrappedFlow).collect(new androidx.datastore.core.e(collector), continuation);
                if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect4 = Unit.INSTANCE;
                }
                return collect4;
            case 2:
                // The stored object is emitted as-is, so for this variant it is a value, not a
                // flow.
                collect3 = collector.emit(this.wrappedFlow, continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3;
            case 3:
                // Nests another adapter, so the inner adapter's own variant decides how the inner
                // collection runs.
                collect2 = ((FlowTransformAdapter) this.wrappedFlow).collect(new kotlinx.coroutines.flow.p(collector), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
            // Every variant outside 0 to 3, negatives included, falls here and expects a
            // FlowSource.
            default:
                collect = ((FlowSource) this.wrappedFlow).collect(new com.github.panpf.zoomimage.compose.subsampling.a_2(collector), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
        }
    }
}
