/*
 * Parks coroutines that call runInScope until resumeAll hands out a frame time, then resumes each
 * one with what its onFrame returns for that time. permitCounter counts waiters per generation.
 * The waiter that brings the count to 1 calls onFirstWaiter, and resumeAll starts a new generation
 * with a zero count. If onFirstWaiter throws, the error fails every current waiter and stays in
 * failure, so later callers fail at once.
 */
package app.core

import androidx.compose.runtime.internal.AtomicInt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

class ContinuationQueue(@JvmField val onFirstWaiter: () -> Unit) : ContextElement {
    @JvmField
    var failure: Throwable? = null

    @JvmField
    val lock = Any()

    // Upper bits hold the generation, the low 27 bits the number of waiters.
    @JvmField
    val permitCounter = AtomicInt(0)

    @JvmField
    var waiters = WaiterList()

    @JvmField
    var resumeWaiters = WaiterList()

    @Suppress("UNCHECKED_CAST")
    override suspend fun <R> runInScope(onFrame: (Long) -> R): R = suspendCancellableCoroutine { cont ->
        val waiter = WaiterEntry()
        waiter.onFrame = onFrame
        waiter.continuation = cont as CancellableContinuation<Any?>
        val generation = Ref.IntRef()
        generation.element = -1
        var shouldResume = false
        synchronized(lock) {
            val stored = failure
            if (stored != null) {
                cont.resumeWith(Result.failure(stored))
                return@suspendCancellableCoroutine
            }
            var currentState: Int
            var newState: Int
            do {
                currentState = permitCounter.get()
                newState = currentState + 1
            } while (!permitCounter.compareAndSet(currentState, newState))
            // Example: generation 2 with no waiters is 2 shl 27. Adding one gives count 1, so this
            // caller triggers onFirstWaiter and records generation 2.
            shouldResume = (0x7FFFFFF and newState) == 1
            generation.element = (newState ushr 27) and 15
            waiters.add(waiter)
        }
        cont.invokeOnCancellation(CancelHandler(0, waiter, this, generation))
        // onFirstWaiter runs outside the lock.
        if (shouldResume) {
            try {
                onFirstWaiter()
            } catch (t: Throwable) {
                synchronized(lock) {
                    // Only the first error is kept. The failing caller's own waiter is in the list
                    // and fails too, and the count then resets to zero in the next generation.
                    if (failure == null) {
                        failure = t
                        val failedContinuations = waiters
                        val content = failedContinuations.a
                        val failedSize = failedContinuations.b
                        var index = 0
                        while (index < failedSize) {
                            (content[index] as WaiterEntry).continuation?.resumeWith(
                                Result.failure(t)
                            )
                            ++index
                        }
                        waiters.clear()
                        while (true) {
                            val currentState = permitCounter.get()
                            val nextGeneration = (currentState ushr 27) and 15
                            // The generation wraps within 4 bits, so 15 becomes 0.
                            val newState = (nextGeneration + 1 and 15) shl 27
                            if (permitCounter.compareAndSet(currentState, newState)) {
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs under the lock, so callers arriving meanwhile wait and join the next generation.
     * Swapping the lists makes the emptied spare the new waiters list. Each waiter's onFrame gets
     * l, and a throw fails only that waiter. Entries lacking onFrame or continuation are skipped.
     */
    fun resumeAll(l: Long) {
        synchronized(lock) {
            val currentWaiters = waiters
            waiters = resumeWaiters
            resumeWaiters = currentWaiters
            while (true) {
                val currentState = permitCounter.get()
                val generation = (currentState ushr 27) and 15
                val newState = (generation + 1 and 15) shl 27
                if (permitCounter.compareAndSet(currentState, newState)) {
                    break
                }
            }
            val size = currentWaiters.b
            var index = 0
            while (index < size) {
                val waiterEntry = currentWaiters.get(index) as WaiterEntry
                val waiterBlock = waiterEntry.onFrame
                if (waiterBlock != null) {
                    val continuation = waiterEntry.continuation
                    if (continuation != null) {
                        val result = try {
                            Result.success(waiterBlock.invoke(l))
                        } catch (t: Throwable) {
                            Result.failure(t)
                        }
                        continuation.resumeWith(result)
                    }
                }
                ++index
            }
            currentWaiters.clear()
        }
    }
}
