/*
 * Packs three callbacks into one Invokable, chosen by kind. Kind 0 draws the content, then draws
 * an image offset horizontally by limit. Kind 1 applies one animation frame's scroll clamped to
 * limit. Kind 2 advances a per-frame computation on an r and passes a delta to onDelta. The
 * secondary constructor builds only kind 2. State that lasts across frames lives in the objects
 * passed in, such as the FloatRef or the r instance, so the same action can be invoked once per
 * frame.
 */
package app.core

import androidx.compose.foundation.gestures.r
import kotlin.jvm.internal.Ref

class ScrollGestureAction(
    @JvmField val limit: Float,
    @JvmField val state: Any?,
    @JvmField val onDelta: Any?,
    @JvmField val kind: Int
) : Invokable {

    constructor(state: r, frameMillis: Float, onDelta: Invokable) : this(frameMillis, state, onDelta, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
        val dstSize = this.limit
        val imageBitmap = this.state as ImageBitmap
        val paint = this.onDelta as BlendModeColorFilter
        val scope = p1 as GraphicsContextScope
        scope.drawContent()
        val drawer = scope.drawer
        val drawContext = drawer.drawContext
        val savedSize = drawContext.currentSize()
        drawContext.currentCanvas().save()
        try {
            val transform = drawContext.transform as DrawTransform
            // drawContent above has already drawn the content unshifted, so only the image gets
            // this horizontal offset.
            transform.translate(dstSize, 0.0f)
            val canvas = (transform.drawContext as DrawContext).currentCanvas()
            val bits = 0L.toInt()
            canvas.translate(Float.fromBits(bits), Float.fromBits(bits))
            canvas.applyTransform()
            canvas.translate(-Float.fromBits(bits), -Float.fromBits(bits))
            drawer.drawImage(imageBitmap, paint)
        } finally {
            // This pairs with the save above, and because it sits in finally it still runs when
            // drawing throws.
            DrawContextUtils.restore(drawContext, savedSize)
        }
        return Unit
            }
            1 -> {
        val scrollBy = this.state as Ref.FloatRef
        val frameSize = this.onDelta as LazyPositionMapper
        val context = p1 as AnimationState
        val maxPos = this.limit
        // The value is clamped toward limit. For example, with limit 100 and a value of 130,
        // lastPos is 100, and with limit -50 and a value of -80, lastPos is -50.
        val lastPos = if(maxPos>0f) minOf(((context.value as ValueHolder).value as Number).toFloat(),maxPos) else if(maxPos<0) maxOf(((context.value as ValueHolder).value as Number).toFloat(),maxPos) else 0f
        val diff = lastPos-scrollBy.element
        // reset is called when the scroller consumed a different amount than requested or when the
        // value had to be clamped.
        if (diff != frameSize.delegate.scrollBy(diff) || lastPos != ((context.value as ValueHolder).value as Number).toFloat()) {
            context.reset()
        }
        // Accumulating diff makes the next frame request only the newly added distance. With 60
        // already applied and lastPos 100, diff is 40.
        scrollBy.element+=diff
        return Unit
            }
            else -> {
        val scroller = this.state as r
        val context = this.onDelta as Invokable
        val frameTimeNanos = p1 as Long
        // While b still holds Long.MIN_VALUE it takes this frame's time, which makes the first
        // elapsed difference zero.
        if(scroller.b==Long.MIN_VALUE) {
            scroller.b=frameTimeNanos
        }
        val velocity: Float = scroller.e
        val velocityVector = FloatVector(velocity)
        val frameSize: Float = this.limit
        val target = r.f
        // When limit is nonzero, the elapsed nanoseconds are divided by it. For example, 32000000
        // divided by 2 gives 16000000.
        val lastPosition = if(frameSize==0f) scroller.a.i(FloatVector(velocity),target,scroller.c) else NumberUtils.floatToLong((frameTimeNanos-scroller.b)/frameSize)
        val nextValue: Float = (scroller.a.f(lastPosition,velocityVector, target,scroller.c) as FloatVector).value
        scroller.c=scroller.a.l(lastPosition,velocityVector, target,scroller.c) as FloatVector
        scroller.b=frameTimeNanos
        // The amount passed to onDelta is the old e minus the new value. With e at 10 and a new
        // value of 4, it is 6.
        val deltaVelocity: Float = scroller.e-nextValue
        scroller.e=nextValue
        context.invoke(deltaVelocity)
        return Unit
            }
        }
    }
}
