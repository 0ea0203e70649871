/*
 * A single Runnable chooses one of about thirty short jobs by kind, and each job casts the one
 * payload to the type it needs. The jobs are: opening a stream and arming a health-check timer;
 * forwarding ad results to listeners; hover-exit and measure/layout steps for Compose views;
 * stepping spring animations by one frame; rethrowing errors; running retry and deferred tasks;
 * camera lifecycle steps; and small view adjustments. Kind 15 does the most work. It advances each
 * running spring once, marks finished ones as null, compacts the list, and posts the next frame
 * through Choreographer while any animations remain.
 */
package app.core

import android.animation.ValueAnimator
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.b_2
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.remote.a_2
import com.google.firebase.firestore.util.AsyncQueue

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * payload has no fixed type, and each kind casts it differently; a payload that does not match its
 * kind throws ClassCastException.
 */
class TaskRunner2(val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val stream = (payload as StreamCallback).stream as a_2
            DebugLog.debug(stream.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(stream))
            // The stream is marked Open, and a health-check timer is scheduled only when stream.a
            // is still null, so repeated runs do not stack timers.
            stream.h = Stream.State.Open
            stream.l.a()
            if (stream.a == null) {
                stream.a =
                    stream.f.a(AsyncQueue.TimerId.HEALTH_CHECK_TIMEOUT, a_2.p, StreamTask(stream, 0))
            }

            }
            // Kinds 1 to 12 only forward to the ad's listener; when the listener is null, the ?.
            // call skips silently and nothing else happens.
            1 -> {
                (payload as BaseAdLoader).load()}
            2 -> {
                val ad: BaseAdLoader = (payload as DispatchingCallback).ad as BannerAdAdapter
                ad.listener?.onAdLoaded(ad)
            }
            3 -> {
                val it = payload as AdmobFullScreenAd
                // The failure reason is the fixed string "TIME_OUT"; kinds 3, 7 and 10 behave
                // identically.
                it.listener?.onAdFailed("TIME_OUT")
            }
            4 -> {
                val it = payload as ClickListenerHolder
                val ab: BaseAdLoader = it.ad as AdmobFullScreenAd
                ab.listener?.onAdLoaded(ab)
            }
            5 -> {
              val bv = (payload as AdShowCallback).ad
                bv.listener?.onAdOpened(bv)
            }
            6 -> { val it = payload as AdLoadCallback
                val bv: BaseAdLoader = it.ad as AdMobLoader
                bv.listener?.onAdLoaded(bv)
            }
            7 -> {
                val it = payload as AdmobFullScreenAd
                it.listener?.onAdFailed("TIME_OUT")
            }
            8 -> {
                val it = payload as FullScreenLoadCallback
                val ab: BaseAdLoader = it.ad as AdmobFullScreenAd
                ab.listener?.onAdLoaded(ab)
            }
            9 -> {
               val it = payload as FullScreenClickCallback
                val bb: BaseAdLoader = it.ad as AdmobFullScreenAd
                bb.listener?.onAdClicked(bb)
            }
            10 -> {
                val it = payload as AdmobFullScreenAd
                it.listener?.onAdFailed("TIME_OUT")
            }
            11 -> {
                val pm = payload as ZoomButtonAdapter
                val bb: BaseAdLoader = pm.ad as AdmobFullScreenAd
                bb.listener?.onAdLoaded(bb)
            }
            12 -> {
                val it = payload as AdClickCallback
                val ab: BaseAdLoader = it.ad as AdmobFullScreenAd
                ab.listener?.onAdClicked(ab)
            }
            13 -> {
                val am = payload as AndroidComposeView
            // A0 is reset before the check, so it is cleared even when the check below throws.
            am.A0 = false
            // s0 must be non-null here, or !! throws NullPointerException; an event that is not a
            // hover-exit throws before F is called.
            val previousEvent = am.s0!!
            if (previousEvent.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                throw IllegalStateException(
                    "The ACTION_HOVER_EXIT event was not cleared."
                )
            }
            am.F(previousEvent)
        }
            14 -> {
                val owner = payload as b_2
              // Each step sits in its own trace section, and a finally closes that section even
              // when the step throws; L is cleared only when both steps return normally.
              Trace.beginSection("measureAndLayout")
                try {
                    owner.d.q(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    owner.n()
                } finally {
                    Trace.endSection()
                }
                owner.L = false
      }
           15 -> {
               val frameScheduler =
                   (payload as FrameAnimationScheduler).dispatcher.owner as FrameAnimationScheduler
               // Elapsed time for the spring step is measured from frameTime, while delayed starts
               // are compared with postedTime, which is sampled a moment later.
               val frameTime = SystemClock.uptimeMillis()
               val dispatchers = frameScheduler.animationCallbacks
               val postedTime = SystemClock.uptimeMillis()
               // Advance every running spring animation by one frame.
               var index = 0
               // The size is read again on each pass, and finished animations are set to null in
               // place instead of being removed, so indices stay valid during the loop; compaction
               // happens after it.
               while (index < dispatchers.size) {
                   val anim = dispatchers[index] as SpringAnimator?
                   index++
                   if (anim == null) continue
                   val delayedTime = frameScheduler.delayedStartTimes.get(anim) as Long?
                   if (delayedTime != null) {
                       // An animation whose delayed start time has not passed yet is skipped this
                       // frame; once that time has passed, its entry is removed so it is not
                       // checked again.
                       if (delayedTime >= postedTime) continue
                       frameScheduler.delayedStartTimes.remove(anim)
                   }
                   val lastFrameTime = anim.lastFrameTime
                   // A lastFrameTime of 0 marks a first frame: it only records the time and
                   // applies the current value, with no physics step. It is reset to 0 on finish,
                   // so a restart begins this way again.
                   if (lastFrameTime == 0L) {
                       anim.lastFrameTime = frameTime
                       anim.applyValue(anim.value)
                   } else {
                       anim.lastFrameTime = frameTime
                       val durationScale = SpringAnimator.getHandler().durationScale
                       // A duration scale of 0 uses Int.MAX_VALUE as deltaT, so the spring is
                       // stepped by a very large interval in one frame. Otherwise elapsed time is
                       // divided by the scale: 16 ms at scale 0.5 gives deltaT 32.
                       val deltaT = if (durationScale == 0.0f) 2147483647L
                       else ((frameTime - lastFrameTime) / durationScale).toLong()
                       val finished: Boolean
                       // A requested end skips the physics: any pending position becomes the final
                       // position, then the value snaps to it with zero velocity. Float.MAX_VALUE
                       // is the marker for "no pending position".
                       if (anim.endRequested) {
                           val pending = anim.pendingPosition
                           if (pending != Float.MAX_VALUE) {
                               anim.spring.finalPosition = pending.toDouble()
                               anim.pendingPosition = Float.MAX_VALUE
                           }
                           anim.value = anim.spring.finalPosition.toFloat()
                           anim.velocity = 0.0f
                           anim.endRequested = false
                           finished = true
                       } else {
                           // When a new target is pending, the step is split: the spring runs half
                           // of deltaT toward the old target, is retargeted, then runs the other
                           // half. Integer division means deltaT 17 becomes two steps of 8.
                           if (anim.pendingPosition != Float.MAX_VALUE) {
                               val spring = anim.spring
                               val value = anim.value
                               val velocity = anim.velocity
                               val halfDelta = deltaT / 2L
                               val midState = spring.updateValues(value, velocity, halfDelta)
                               val nextSpring = anim.spring
                               nextSpring.finalPosition = anim.pendingPosition.toDouble()
                               anim.pendingPosition = Float.MAX_VALUE
                               val endState = nextSpring.updateValues(midState.value, midState.velocity, halfDelta)
                               anim.value = endState.value
                               anim.velocity = endState.velocity
                           } else {
                               val state = anim.spring.updateValues(anim.value, anim.velocity, deltaT)
                               anim.value = state.value
                               anim.velocity = state.velocity
                           }
                           // The value is clamped into [minValue, maxValue] before the rest test.
                           anim.value = max(anim.value, anim.minValue)
                           anim.value = min(anim.value, anim.maxValue)
                           val position = anim.value
                           val velocity = anim.velocity
                           val spring = anim.spring
                           // The animation finishes only when |velocity| is below
                           // velocityThreshold and the distance to the final position is below
                           // valueThreshold, and it then snaps to the final position. Because the
                           // test is written as negated "<", a NaN counts as still moving.
                           if (!(abs(velocity) < spring.velocityThreshold) ||
                               !(abs(position - spring.finalPosition.toFloat()) < spring.valueThreshold)
                           ) {
                               finished = false
                           } else {
                               anim.value = anim.spring.finalPosition.toFloat()
                               anim.velocity = 0.0f
                               finished = true
                           }
                       }
                       // The value is clamped again because snapping to finalPosition above can
                       // land outside the bounds.
                       anim.value = min(anim.value, anim.maxValue)
                       anim.value = max(anim.value, anim.minValue)
                       anim.applyValue(anim.value)
                       // On finish the animation stops running, leaves the delayed-start map, and
                       // has its callback slot set to null with listDirty raised, rather than
                       // being removed. lastFrameTime and startValueSet are reset so the next
                       // start begins fresh.
                       if (finished) {
                           val endListeners = anim.endListeners
                           anim.running = false
                           val handler = SpringAnimator.getHandler()
                           handler.delayedStartTimes.remove(anim)
                           val handlerCallbacks = handler.animationCallbacks
                           val position = handlerCallbacks.indexOf(anim)
                           if (position >= 0) {
                               handlerCallbacks[position] = null
                               handler.listDirty = true
                           }
                           anim.lastFrameTime = 0L
                           anim.startValueSet = false
                           // Listeners are called by index and null slots are skipped; afterwards
                           // null slots are removed in reverse order, so each removal does not
                           // shift indices that are still to be checked.
                           for (j in 0 until endListeners.size) {
                               if (endListeners[j] != null) {
                                   (endListeners[j] as AnimationEndListener).onAnimationEnd(anim, false, anim.value, anim.velocity)
                               }
                           }
                           for (j in endListeners.size - 1 downTo 0) {
                               if (endListeners[j] == null) {
                                   endListeners.removeAt(j)
                               }
                           }
                       }
                   }
               }
               // Null slots left by finished animations are removed here, walking backwards so
               // removeAt does not skip entries.
               if (frameScheduler.listDirty) {
                   var i = dispatchers.size - 1
                   while (i >= 0) {
                       if (dispatchers[i] == null) {
                           dispatchers.removeAt(i)
                       }
                       i--
                   }
                   // Once the list is empty on API 33 or later, the duration-scale listener is
                   // unregistered and its reference cleared.
                   if (dispatchers.size == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                       val registration = frameScheduler.durationScaleListenerRef
                       ValueAnimator.unregisterDurationScaleChangeListener(registration.listener as DurationScaleListener?)
                       registration.listener = null
                   }
                   frameScheduler.listDirty = false
               }
               // A new frame callback is posted only while animations remain, so an empty list
               // ends the frame loop.
               if (dispatchers.size > 0) {
                   val choreographerHolder = frameScheduler.choreographerHolder
                   val frameTask = frameScheduler.frameTask
                   (choreographerHolder.choreographer as Choreographer).postFrameCallback(FrameCallbackTask(frameTask, 0))
               }
           }
            16 -> {
                val tt =payload as Throwable
                // This branch always throws: an OutOfMemoryError is rethrown as a new one that
                // keeps the original as its cause, and anything else is wrapped in a
                // RuntimeException.
                if (tt is OutOfMemoryError) {

                    val oom=OutOfMemoryError(
                        ("Firestore (" + "26.4.1") + ") ran out of memory. Check your queries "+
                        "to make sure they are not loading an excessive amount of data.")
                    oom.initCause(tt)
                    throw oom
                } else {
                    throw RuntimeException(
                        "Internal error in Cloud Firestore (26.4.1).", tt
                    )
                }
            }
            17-> {
                val fu=payload as RetryTask
                (fu.owner as BackoffPolicy).recordAttempt()
                if ((fu.state as ScheduledFuture<*>?) != null) {
                    fu.clearSchedule()
                    (fu.action as Runnable).run()
                }
            }
            18 -> {
                val activity = payload as DeferredTaskHolder
                val task = activity.task
                if (task != null) {
                    val observer = task.observer as TaskObserver
                    // The task runs only when its observer is neither disposed nor finished;
                    // handle is cleared in every case, including when task is null.
                    if (!observer.disposed && !observer.finished) {
                        task.execute()
                    }
                }
                activity.handle = null
            }
            19-> {
              val fq=payload as FutureHolder
                val completer = fq.completer
                if (completer != null) {

                    // The completer is called with null once and then dropped, so a later run of
                    // this branch does nothing.
                    completer.b(null)
                    fq.completer = null
                }
            }
            20-> {
                val cp=payload as androidx.camera.camera2.internal.i
                cp.v = false
                cp.u = false
                cp.u("OpenCameraConfigAndClose is done, state: " + cp.e)
                // The branch depends on the ordinal of cp.e: ordinals 1 and 4 go to the check
                // below, 6 depends on l, and every other ordinal is only logged.
                val ordinal = cp.e.ordinal
                if (ordinal != 1 && ordinal != 4) {
                    if (ordinal != 6) {
                        cp.u("OpenCameraConfigAndClose finished while in state: " + cp.e)
                    } else {
                        val error = cp.l
                        if (error != 0) {
                            cp.u(
                                "OpenCameraConfigAndClose in error: "
                                        + androidx.camera.camera2.internal.i.w(error)
                            )
                            cp.i.b()
                        } else {
                            cp.K(false)
                        }
                    }
                } else {
                    // checkState throws when n is not empty, so v() is called only when n is
                    // empty.
                    Checks.checkState(null, cp.n.isEmpty())
                    cp.v()
                }
            }
            21->{
                val device =payload as CameraDevice
                device.close()
            }
            22->{
                val startUpTask =payload as RetryTask
                // Runs the start-up task only once.
                if (!(startUpTask.state as AtomicBoolean).getAndSet(true)
                ) {

                    ((startUpTask.owner as CameraOwner).camera as androidx.camera.camera2.internal.i).c.execute(
                        androidx.camera.camera2.internal.g(startUpTask,0)
                    )
                }
            }
            23->{
                val api =payload as CameraSessionController
                api.session.release()
            }
            24->{
               val guid =payload as ItemFilter
                guid.clear()
            }
            25->{
               val binding =payload as CameraViewBindings
                val constraintLayout =binding.root as ConstraintLayout
                // Each run adds a new ComposeView as the last child of the root ConstraintLayout,
                // so running twice adds two views.
                constraintLayout.addView(
                    ComposeView(
                        constraintLayout.getContext()
                    )
                )
            }
            26 ->{ val camera = payload as CameraAvailabilityRelay
                    camera.callback.onCameraAccessPrioritiesChanged()}
            27 ->{
                    val componentBinding = payload as ComponentBinding
                    val languageText = componentBinding.messageText as TextView
                    if (languageText.lineCount > 1) {
                        // The text wraps onto more than one line, so drop the image's top margin
                        val langFlagImageView = componentBinding.scannerImage as ImageView
                        val imageViewLayoutParams =
                            langFlagImageView.layoutParams as ConstraintLayout.LayoutParams
                        imageViewLayoutParams.topMargin = 0
                        // Assigning layoutParams again is what makes the view request a new layout
                        // with the changed margin.
                        langFlagImageView.layoutParams = imageViewLayoutParams
                    }
                }
            28 ->{ val t=payload as androidx.camera.camera2.internal.e
                    t.a()}

            else ->{ val p=payload as androidx.camera.camera2.internal.f
                   p.a()}

        }

    }
}
