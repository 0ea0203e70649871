/*
 * A completion handler given a cause, with two behaviours chosen by kind; the cause itself is
 * never read. Kind 0 clears a waiter's continuation and payload, then atomically subtracts one
 * from a shared state value, but only while the epoch stored in that state still equals the
 * captured one. Any other kind removes an observer from a registry, going through the dispatcher
 * when it reports that dispatch is needed.
 */
package app.core

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

class CleanupCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                val waiter = first as Waiter
                waiter.continuation = null
                waiter.payload = null
                val state = (second as SlotState).state
                val epoch = (third as Ref.IntRef).element
                // Bits 27..30 hold the epoch; only decrement while it still matches
                do {
                    // Each pass rereads the state and retries if another thread changed it first.
                    // With epoch 3, 0x18000005 becomes 0x18000004; if the epoch bits have moved
                    // on, the value is written back unchanged.
                    val current = state.get()
                } while (!state.compareAndSet(current, if ((current ushr 27 and 0xf) == epoch) current - 1 else current))
            }
            else -> {
                val observer = third as RegistryObserver
                val registry = second as ObserverRegistry
                val dispatcher = first as TaskDispatcher
                val context = EmptyCoroutineContext
                // When dispatch is needed, the work goes to the dispatcher as an IndexedTask
                // holding the same registry and observer; otherwise the observer is removed at
                // once on the calling thread.
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatcher.dispatch(context, IndexedTask(21, registry, observer))
                } else {
                    registry.removeObserver(observer)
                }
            }
        }
    }
}
