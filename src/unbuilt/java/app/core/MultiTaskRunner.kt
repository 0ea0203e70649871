/*
 * A single Runnable chooses one of four separate jobs by kind, and each job gets its inputs by
 * casting the five untyped payload slots. Kind 0 measures a paragraph inside a child snapshot
 * under a trace section. Kind 1 handles a finished focus-and-metering future and retries a limited
 * number of times. Kind 2 blocks on a filter task and then sends content. Any other kind binds an
 * output, but only when the capture state still matches. The payload order must match the cast
 * order of the chosen kind, or the cast throws ClassCastException at run time.
 */
package app.core

import android.content.Context
import android.os.Trace

import androidx.camera.core.impl.Timebase
import androidx.compose.ui.unit.LayoutDirection

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture

import java.util.Objects
import java.util.concurrent.ExecutionException

import kotlin.jvm.internal.Ref

/**
 * The five payload slots have no fixed type; their meaning depends entirely on kind, and each
 * branch casts them in a fixed order.
 */
class MultiTaskRunner(val payload1: Any, val payload2: Any, val payload3: Any, val payload4: Any, val payload5: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
             val style=payload1 as TextStyleSpec
                val layoutDirection=payload2 as LayoutDirection
                val text=payload3 as String
                val density=payload4 as ScreenDensity
                val fontFamilyResolver=payload5 as FontResolver
                            // The trace section opens before the snapshot is created, and the
                            // outer finally closes it, so the section ends even when creating the
                            // snapshot throws.
                            Trace.beginSection("BackgroundTextMeasurement")
                            try {
                                // A child can only be created from a writable snapshot; when the
                                // current one is not writable, or is null, the throw happens
                                // before any measuring.
                                val snapshot =
                                    (SnapshotAccess.current() as? WritableSnapshot)?.createChild(null, null)
                                        ?: throw IllegalStateException(
                                            "Cannot create a mutable snapshot of an read-only snapshot",
                                        )
                                try {
                                    // The snapshot returned by enter is restored in the finally
                                    // below, so the thread does not stay inside the child when
                                    // measuring throws.
                                    val prev = snapshot.enter()
                                    try {
                                        val resolvedStyle = TextStyles.resolve(style, layoutDirection)
                                        // This branch does not keep the value that compute
                                        // returns.
                                        ParagraphMetrics(text, resolvedStyle, emptyList(), emptyList(), fontFamilyResolver, density,
                                        ).compute()
                                    } finally {
                                        StateSnapshot.restore(prev)
                                    }
                                } catch (e: Throwable) {
                                    // On failure the child is disposed without applying its
                                    // changes, and the same exception is rethrown.
                                    snapshot.dispose()
                                    throw e
                                }
                                // Changes reach the parent only on this success path, and only
                                // after the previous snapshot has been restored.
                                snapshot.applyChanges().ensureSuccess()
                                snapshot.dispose()
                            } finally {
                                Trace.endSection()
                            }
                        }
            1-> {
                val thumbnailFuture=payload1 as ListenableFuture<androidx.camera.core.FocusMeteringResult>
                val retryCount=payload2 as Ref.IntRef
                val callback=payload3 as FocusCallback
                val mgr=payload4 as CameraZoomController
                val controller=payload5 as androidx.camera.core.Camera

                try {
                    // get blocks until the focus future completes; a failed or cancelled future
                    // throws, and the catch below reports false.
                    val thumbnail = thumbnailFuture.get()
                    if (thumbnail.isFocusSuccessful) {
                        callback(true)
                        // Every ending path calls back once and clears centerFocusDone; a retry leaves it
                        // set.
                        mgr.centerFocusDone = false
                    } else if (retryCount.element < 5) {
                        // The same IntRef is passed into every rescheduled attempt, so the count
                        // builds up across attempts: starting at 0, five retries are scheduled 300
                        // ms apart, and the sixth failure reports false.
                        retryCount.element++
                        mgr.finderView.postDelayed({ CameraZoomController.startFocusAndMetering2(mgr, controller, retryCount, callback) }, 300L)
                    } else {
                        callback(false)
                        mgr.centerFocusDone = false
                    }
                } catch (e: Exception) {
                    e.message
                    callback(false)
                    mgr.centerFocusDone = false
                }
            }
            2->{
               val sendContent=payload1 as ContentSender
                val filtersTask=payload2 as TaskCompletionSource<*>
                val context=payload3 as Context
                val userData=payload4 as UserData
                val viewModel=payload5 as ContentViewModel
                        try {
                            // Tasks.await blocks the running thread until the task completes, and
                            // it throws IllegalStateException if called on the main thread; the
                            // result is cast to FilterConfig.
                            val filtersObj=Tasks.await(filtersTask.getTask()) as FilterConfig
                            sendContent.send(context,filtersObj,userData,viewModel)
                        } catch (e: InterruptedException) {

                                // Both interruption and task failure are rethrown wrapped in an
                                // unchecked RuntimeException, so in either case send is never
                                // reached.
                                throw RuntimeException(e)

                        } catch (e: ExecutionException) {

                                throw RuntimeException(e)

                        }
            }
            else-> {

                val videoCapture=payload1 as androidx.camera.video.e
                val mediaSpec=payload2 as MediaSpecSource
                val videoCaptureState=payload3 as CaptureStateRef
                val sourceState: ConfigSource=payload4 as VideoOutputConfig
                val videoEncoderInfo=payload5 as Timebase

                // The work runs only when videoCaptureState is the very same object returned by
                // videoCapture.d(); otherwise this branch does nothing.
                if (videoCaptureState === videoCapture.d()) {
                    videoCapture.t = mediaSpec.resolve(videoCaptureState, true)
                    // retrieveOption may return null; requireNonNull throws NullPointerException
                    // first, so the !! below never fires.
                    val previewView = sourceState.retrieveOption(VideoOutputConfig.OUTPUT_OPTION) as OutputBinder?

                    Objects.requireNonNull(previewView)
                    previewView!!.bind(videoCapture.t, videoEncoderInfo)


                    videoCapture.P()}
            }
        }

    }
}
