/*
 * Ties camera frame analysis to the host's lifecycle: when the host is destroyed it clears the
 * analyzer, shuts down the controller's executor, then unregisters itself so this runs once.
 */
package app.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService

/**
 * Ends the frame analysis with the host (kind 1: the camera's analysis executor): when the host
 * is destroyed the analyzer is removed and its thread shut down.
 */
class LifecycleWatcher(private val controller: CameraZoomController, private val kind: Int) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // imageAnalysis may be null, in which case only the executor is shut down.
        controller.imageAnalysis?.clearAnalyzer()
        (controller.executor.value as ExecutorService).shutdown()
        owner.lifecycle.removeObserver(this)
    }
}
