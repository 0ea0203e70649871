/*
 * Bundles one capture's executor and coroutine scope, so that their owner creates them together
 * and shuts both down.
 */
package app.core

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Threads of the photo capture: a single-thread executor that receives the captured image and the
 * scope that delivers it: on the main thread, as the capture's callbacks touch views (the conversion,
 * rotation and crop switch to the IO dispatcher themselves). The owner shuts both down.
 */
class CaptureExecutors(val kind: Int) {
    /**
     * The thread is created on the first read of executor.value, so an instance that never
     * captures starts none. The lazy initializer is synchronized by default.
     */
    @JvmField
    val executor: Lazy<ExecutorService> = lazy { Executors.newSingleThreadExecutor() }
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and its other
     * deliveries.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
