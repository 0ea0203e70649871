/*
 * Draws the scan target either as outlined rectangles or as a pulsing dot at the target's center,
 * and reports taps on it. setBounds throttles incoming lists to the BoundsSettings interval and
 * hands them to setBoundsInternal. setBoundsInternal skips lists judged equal or similar and
 * animates currentRect toward the first rectangle. A repeating animator grows pulseRadius while
 * the window has focus, and onDraw reads that state on each frame. Detaching cancels the
 * animators, the pending update job and the orientation listener.
 */
package qr.barcode.scanner.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.toColorInt
import androidx.core.graphics.withSave
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.BoundsOrientationListener
import app.core.BoundsSettings
import com.blankj.utilcode.util.SizeUtils

internal class BoundsView(context: Context, attrs: AttributeSet?) : View(context, attrs), CoroutineScope {

    /**
     * Runs the delayed updates from setBounds on the main thread; the supervisor job keeps one
     * failed child from cancelling the scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Read once at construction, so changing the setting later does not switch the drawing mode of
     * an existing view.
     */
    private val useCircularPulse: Boolean = BoundsSettings.usesCircularPulse()
    private val boundsPaint: Paint = Paint().apply {
        color = "#4CBAFF".toColorInt()
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(4f).toFloat()
    }
    private val overlayPaint: Paint = Paint().apply {
        color = android.graphics.Color.argb(13, 255, 255, 255)
        style = Paint.Style.FILL
    }

    private val ringPaint: Paint = Paint().apply {
        color = android.graphics.Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(5f).toFloat()
    }

    private val dotPaint: Paint = Paint().apply {
        color = "#30B0FF".toColorInt()
        style = Paint.Style.FILL
    }

    private val pulsePaint: Paint = Paint().apply {
        color = "#30FFFFFF".toColorInt()
        style = Paint.Style.FILL
    }

    private val dotRadius: Float = SizeUtils.dp2px(12f).toFloat()
    private var pulseRadius: Float = 0f
    private val pulseMaxScale: Float = 1.5f
    private var pulseAnimator: ValueAnimator? = null

    private var rotation: Int = 0
    private var orientationListener: BoundsOrientationListener? = null
    private var bounds: List<Rect> = emptyList()
    private var lastSetBounds = emptyList<Rect>()

    /**
     * Animated copy of the first rectangle; it stays empty until the first non-empty list arrives,
     * and onDraw draws nothing while it is empty.
     */
    private val currentRect = RectF()
    private var boundsAnimator: ValueAnimator? = null

    private var boundsJob: Job? = null
    private var lastBoundsUpdateMillis = 0L

    private fun setBoundsInternal(newBounds: List<Rect>) {
        try {
            if (BoundsSettings.areEqualBounds(newBounds, lastSetBounds) || BoundsSettings.areSimilarBounds(newBounds, lastSetBounds)) return
            lastSetBounds = newBounds
            this.bounds = newBounds

            if (newBounds.isNotEmpty()) {
                val target = RectF(newBounds[0])
                boundsAnimator?.cancel()
                // The first target is set directly rather than grown out of an empty rectangle.
                if (currentRect.isEmpty) {
                    currentRect.set(target)
                    invalidate()
                    return
                }

                // 拷贝开始值
                val start = RectF(currentRect)

                // 动态计算差值来决定动画时长（移动距离越大动画越慢）
                val deltaLeft: Float = abs(target.left - start.left)
                val deltaTop: Float = abs(target.top - start.top)
                val deltaRight: Float = abs(target.right - start.right)
                val deltaBottom: Float = abs(target.bottom - start.bottom)

                val maxDelta: Float = listOf(deltaLeft, deltaTop, deltaRight, deltaBottom).max()

                // 线性映射：200ms 起步，最多再加 100ms
                val animationDuration: Float = 200 + (maxDelta * 0.5f).coerceAtMost(100f)

                boundsAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = animationDuration.toLong()
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { anim: ValueAnimator ->
                        val fraction: Float = anim.animatedFraction
                        val left: Float = start.left + (target.left - start.left) * fraction
                        val top: Float = start.top + (target.top - start.top) * fraction
                        val right: Float = start.right + (target.right - start.right) * fraction
                        val bottom: Float = start.bottom + (target.bottom - start.bottom) * fraction

                        currentRect.set(left, top, right, bottom)
                        invalidate()
                    }
                    start()
                }
            } else {
                // currentRect keeps its last value, so the pulse dot stays where it was, while
                // rectangle mode draws nothing because bounds is empty.
                boundsAnimator?.cancel()
            }
        } catch (e: Exception) {
            // Recorded to Crashlytics and not rethrown to the caller.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    init {
        // Setup failures are swallowed, leaving the listener or animator null; later code reaches
        // both only through safe calls.
        runCatching {
            orientationListener = BoundsOrientationListener(context, this).apply { enable() }

            pulseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val t: Float = it.animatedValue as Float
                    // pulseRadius sweeps from dotRadius at t = 0 to 1.5 times dotRadius at t = 1,
                    // for example 1.25 times at t = 0.5.
                    pulseRadius = dotRadius + t * (pulseMaxScale * dotRadius - dotRadius)
                    invalidate()
                }
                start()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pulse that onDetachedFromWindow cancels runs again once the view is back in a focused window.
        if (hasWindowFocus() && pulseAnimator?.isStarted == false) pulseAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animators, the pending delayed update and orientation events while off screen.
        boundsAnimator?.cancel()
        pulseAnimator?.cancel()
        boundsJob?.cancel()
        orientationListener?.disable()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.withSave {
            if (currentRect.isEmpty) return@withSave
            if (!useCircularPulse) {
                val cx = width / 2f
                val cy = height / 2f
                // Rectangle mode rotates the canvas by the negated rotation about the view center,
                // and it draws the raw bounds, not the animated currentRect.
                rotate(-rotation.toFloat(), cx, cy)

                bounds.forEach { rect: Rect ->
                    drawRect(rect, overlayPaint)
                    drawRect(rect, boundsPaint)
                }
            } else {
                val centerX = currentRect.left + (currentRect.right - currentRect.left) / 2f
                val centerY = currentRect.top + (currentRect.bottom - currentRect.top) / 2f

                if (pulseRadius > 0f) {
                    // Alpha falls as the pulse grows: it is 1 at dotRadius and 1 - 0.5 / 1.5 ≈
                    // 0.67 (170 of 255) at the largest radius, so the pulse never fully fades.
                    val alpha = 1f - ((pulseRadius - dotRadius) / (pulseMaxScale * dotRadius))
                    pulsePaint.alpha = (alpha * 255).toInt()
                    drawCircle(centerX, centerY, pulseRadius, pulsePaint)
                }

                drawCircle(centerX, centerY, dotRadius, ringPaint)
                // The fill radius is reduced by half the ring's stroke, so the fill stops at the
                // ring's inner edge.
                drawCircle(centerX, centerY, dotRadius - ringPaint.strokeWidth / 2, dotPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                // Hit-testing uses the raw first rectangle rather than the animated one, and
                // nothing is hit while tracking is disabled because currentBound is null.
                val scanBounds = currentBound
                if (scanBounds?.contains(x.toInt(), y.toInt()) == true) {
                    onBoundsClickListener?.invoke()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) pulseAnimator?.start() else pulseAnimator?.cancel()
    }

    val currentBound: Rect?
        get() = if (BoundsSettings.isBoundsTrackingEnabled()) bounds.firstOrNull() else null

    var onBoundsClickListener: (() -> Unit)? = null

    fun updateRotation(degrees: Int) {
        if (rotation != degrees) {
            rotation = degrees
            invalidate()
        }
    }

    fun setBounds(newBounds: List<Rect>) {
        boundsJob?.cancel()

        val now: Long = System.currentTimeMillis()
        val intervalMillis: Long = BoundsSettings.updateIntervalMillis()
        // With a 100ms interval, a list at 0ms applies at once, and one at 50ms is deferred by a
        // full interval to 150ms. Another at 120ms cancels that job and, being over 100ms past the
        // last update, applies at once. A deferred list is dropped if another call comes before
        // its delay ends.
        if (now - lastBoundsUpdateMillis > intervalMillis) {
            setBoundsInternal(newBounds)
            lastBoundsUpdateMillis = now
        } else {
            boundsJob = launch {
                val delayMillis: Long = BoundsSettings.updateIntervalMillis()
                delay(delayMillis)
                setBoundsInternal(newBounds)
                lastBoundsUpdateMillis = System.currentTimeMillis()
            }
        }
    }
}
