/*
 * Dispatches each invoke call to one of many unrelated behaviours, chosen by an integer tag fixed
 * at construction. Each branch casts the stored target, and usually the argument, to the types it
 * needs. It then formats text, draws or caches a border, updates lists, or cancels and completes
 * jobs. Branches that only act return Unit, while the others return a string, a view, a draw
 * result or a list. Tag 13 has no branch of its own, so it reaches the final else branch like any
 * other unlisted tag.
 */
package app.core

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.canhub.cropper.CropImageActivity
import com.google.firebase.ai.common.APIController

import java.util.ArrayList

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

import qr.barcode.scanner.anyscan.autolayout.compose.explore.ExploreActivity
import qr.barcode.scanner.fragment.HistoryFragment

/**
 * Holds a target and a tag that never change. Every invoke reads both, and the tag alone picks the
 * branch, so one instance always performs the same behaviour.
 */
class SwitchInvoker(
    val target: Any?,
    val tag: Int
) : Invokable {

    /**
     * Takes the tag first and drops extra, so it builds the same object as the primary constructor
     * with the first two arguments swapped.
     */
    constructor(tag: Int, target: Any?, extra: Any?) : this(target, tag)

    /**
     * A target or argument whose type doesn't match the branch fails with ClassCastException at
     * the cast, before any work is done.
     */
    override fun invoke(arg: Any?): Any? {
        val host = target
        return when (tag) {

            // Passes the target and arg, as a ClientConfig, to the static helper APIController.d
            // and returns whatever it gives back.
            0 ->
                APIController.d(host as APIController, arg as ClientConfig)

            // Renders one element for a collection's text form. When the element is the collection
            // itself, a marker is used instead, so the collection's own toString isn't entered
            // again.
            1 ->
                if (arg === (host as CollectionBase)) "(this Collection)" else arg.toString()

            // Runs the encoder's tagStack through C, casts the result to String, and stores arg
            // under it as a TreeNode; the call's result is dropped.
            2 -> {
                (host as TreeEncoder).putElement(
                    kotlin.collections.a_2.C((host).tagStack) as String,
                    arg as TreeNode
                )
                Unit
            }

            // Formats one map entry as key=value, putting a marker in place of a key or value that
            // is the map itself. A null key or value prints as null through Kotlin's nullable
            // toString.
            3 -> {
                host as MapBase
                val entry = arg as Map.Entry<*, *>
                StringBuilder()
                    .append(
                        if (entry.key === host) "(this Map)"
                        else entry.key.toString()
                    )
                    .append('=')
                    .append(
                        if (entry.value === host) "(this Map)"
                        else entry.value.toString()
                    )
                    .toString()
            }

            // Android refuses to add a view that still has a parent, so the view is detached when
            // its parent is a ViewGroup. A view with no parent, or with some other kind of parent,
            // is left alone, and the view itself is returned either way.
            4 -> {
                (host as View).parent.let {
                    if (it is ViewGroup) {
                        it.removeView(host)
                    }
                }
                host
            }

            // Calls the node's state function with arg and the value that
            // NodeLocals.currentValueOf reads for the node from
            // AndroidCompositionLocals_androidKt.b.
            5 -> {
                (host as LocalAwareNode).state.invoke(
                    arg as ScopeReceiver?,
                    NodeLocals.currentValueOf(host, AndroidCompositionLocals_androidKt.b)
                )
                Unit
            }

            // Stores handle info on arg: a cursor handle at the provider's current position, with
            // a middle anchor and a final flag of true.
            6 -> {
                (arg as SemanticsReceiver).set(
                    SelectionSemantics.handleInfoKey,
                    HandleInfo(
                        Handle.Cursor,
                        (host as CursorPositionProvider).position(),
                        SelectionHandleAnchor.Middle,
                        true
                    )
                )
                Unit
            }

            // Returns a new TaggedDisposable made from the target with tag 4.
            7 ->
                TaggedDisposable(
                    host as androidx.compose.foundation.text.contextmenu.provider.a_2,
                    4
                )

            // Turns a border node into a draw result for scope.b. It checks the width and the
            // area, derives a stroke, then picks a plan by outline kind: generic, rounded or
            // rectangle.
            8 -> {
                val border = host as BorderNode
                val scope = arg as androidx.compose.ui.draw.b_2
                val result: CacheResult
                // Drawing goes ahead only when width times density is not negative and the smaller
                // dimension of scope.a.g() is above zero. Otherwise the last else branch passes
                // TaggedAction(26) instead.
                if (scope.density * border.width >= 0.0f && SizeMath.minDimension(scope.a.g()) > 0.0f) {
                    // A width equal to zero still draws with a stroke of 1. Any other width is
                    // multiplied by density and rounded up, so 1.5 at density 2 gives 3.
                    val scaledWidth = if (DpMath.areEqual(border.width, 0.0f)) {
                        1.0f
                    } else {
                        ceil(scope.density * border.width)
                    }
                    // The stroke is capped at half the smaller side, rounded up. For example, a
                    // stroke of 12 on a 20 by 40 area becomes min(12, 10) = 10.
                    val strokeWidth = min(scaledWidth, ceil(SizeMath.minDimension(scope.a.g()) / 2f))
                    val halfStroke = strokeWidth / 2f
                    // Puts the raw bits of halfStroke into both 32-bit halves of a Long, giving
                    // the same offset on both axes; a stroke of 4 gives an offset of 2, 2.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // Each dimension of scope.a.g() loses the full stroke, half from each side, so
                    // a 100 by 50 area with stroke 4 packs to 96 by 46.
                    val borderWidth = Float.fromBits((scope.a.g() shr 32).toInt()) - strokeWidth
                    val borderHeight = Float.fromBits((scope.a.g() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (borderWidth.toRawBits().toLong() shl 32) or
                        (borderHeight.toRawBits().toLong() and 0xffffffffL)
                    // The doubled stroke is also the stroke width used later for the generic
                    // outline path. For example, a stroke of 10 on a smaller side of 15 gives 20 >
                    // 15, so the area is filled.
                    val doubledStroke = strokeWidth * 2f
                    // When the stroke covers the whole shape the area is filled instead
                    val fillArea = doubledStroke > SizeMath.minDimension(scope.a.g())
                    // The outline is created from the value of scope.a.g() and scope.a's layout
                    // direction, with scope passed as the density.
                    val outline = border.shape.createOutline(scope.a.g(), scope.a.layoutDirection, scope)
                    if (outline is GenericOutline) {
                        val brush = border.brush
                        val path = outline.path
                        // Filling hands the whole outline and brush over as TaggedCallback(3) and
                        // skips all path and bitmap work.
                        if (fillArea) {
                            result = scope.b(TaggedCallback(3, outline, brush))
                        } else {
                            val config: Int
                            val colorFilter: TintFilter?
                            if (brush != null) {
                                colorFilter = TintFilter(ColorMath.withAlpha(brush.color, 1.0f), 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            // The path bounds set both the offscreen bitmap size and the
                            // translation that moves the path to the bitmap's origin.
                            val bounds = (path as NativePath).getBounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The cache and its path are created lazily on the node and reused on
                            // later calls, so reset must clear the previous path first.
                            if (border.borderCache == null) {
                                border.borderCache = BorderCache()
                            }
                            val cache = border.borderCache!!
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = GraphicsHelpers.newPath()
                                cache.borderPath = borderPath
                            }
                            borderPath.reset()
                            val rectLeft = bounds.left
                            val rectBottom = bounds.bottom
                            val rectRight = bounds.right
                            val rectTop = bounds.top
                            // NaN edges are reported through GraphicsHelpers.fail before the
                            // rectangle is built.
                            if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                                GraphicsHelpers.fail("Invalid rectangle, make sure no value is NaN")
                            }
                            if (borderPath.rectF == null) {
                                borderPath.rectF = RectF()
                            }
                            borderPath.rectF!!.set(rectLeft, rectTop, rectRight, rectBottom)
                            // The bounds rectangle is added counter-clockwise, then op mode 0
                            // combines it with the outline path, and the result stays in
                            // borderPath.
                            borderPath.internalPath.addRect(borderPath.rectF!!, Path.Direction.CCW)
                            borderPath.op(borderPath, path, 0)
                            val imageRef = Ref.ObjectRef<BitmapImage>()
                            // The bitmap size packs the bounds width and height, each rounded up
                            // to an Int, into the high and low words; bounds 10.2 wide and 5 high
                            // give 11 and 5.
                            val imageSize = (ceil(bounds.right - left).toInt().toLong() shl 32) or
                                (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL)
                            val imageCache = border.borderCache!!
                            var imageBitmap = imageCache.imageBitmap
                            var canvas = imageCache.canvas
                            val currentConfig = imageBitmap?.config()
                            // A cached bitmap whose config is 0, or equal to the wanted config,
                            // counts as compatible.
                            val compatibleConfig = currentConfig == 0 || currentConfig == config
                            // The cached bitmap is reused only if it is big enough and has a usable config
                            if (imageBitmap == null || canvas == null ||
                                Float.fromBits((scope.a.g() shr 32).toInt()) > imageBitmap.bitmap.width ||
                                Float.fromBits((scope.a.g() and 0xffffffffL).toInt()) > imageBitmap.bitmap.height ||
                                !compatibleConfig
                            ) {
                                // A new bitmap is made at imageSize with the chosen config, and a
                                // canvas is made over it. Both are stored back so later calls can
                                // reuse them.
                                imageBitmap = ImageFactory.create(
                                    (imageSize shr 32).toInt(),
                                    (imageSize and 0xffffffffL).toInt(),
                                    config
                                )
                                imageCache.imageBitmap = imageBitmap
                                canvas = CanvasFactory.create(imageBitmap)
                                imageCache.canvas = canvas
                            }
                            // The draw scope is also created once and cached, so its parameters
                            // must be put back after each use.
                            var drawScope = imageCache.drawScope
                            if (drawScope == null) {
                                drawScope = CanvasScope()
                                imageCache.drawScope = drawScope
                            }
                            val drawContext = drawScope.drawContext
                            val drawParams = drawScope.drawParams
                            val drawSize = IntSizeMath.toSize(imageSize)
                            val layoutDirection = scope.a.layoutDirection
                            // The shared draw params are saved here, pointed at the offscreen
                            // canvas with this density, direction and size, and restored once
                            // drawing ends.
                            val previousDensity = drawParams.density
                            val previousLayoutDirection = drawParams.layoutDirection
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = scope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = drawSize
                            canvas.save()
                            // A reused bitmap keeps its old pixels, so ColorMath.clearColor is
                            // drawn over the whole bitmap before the border is drawn.
                            DrawingScope.drawRectDefault(drawScope, ColorMath.clearColor, drawSize, 0.0f, null, 58)
                            // Translating by minus the bounds origin moves the path's top-left to
                            // the bitmap's origin. The finally block undoes this even if drawing
                            // throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as DrawTransform).translate(translateX, translateY)
                            try {
                                DrawingScope.drawPathDefault(
                                    drawScope,
                                    outline.path,
                                    brush,
                                    0.0f,
                                    StrokeStyle(doubledStroke, 0.0f, 0, 0, 30),
                                    52
                                )
                                // Each axis is scaled so that it grows by one unit around the
                                // centre; a width of 50 gives 51 / 50 = 1.02.
                                val scaleX = (Float.fromBits((drawScope.getSize() shr 32).toInt()) + 1f) /
                                    Float.fromBits((drawScope.getSize() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.getSize() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((drawScope.getSize() and 0xffffffffL).toInt())
                                val center = drawScope.getCenter()
                                val previousDrawSize = drawContext.getSize()
                                // The save and restore around the scaled draw, together with
                                // resetting the size, keep the scale from leaking into the outer
                                // translation.
                                drawContext.getCanvas().save()
                                try {
                                    (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                                    DrawingScope.drawPathDefault(drawScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.getCanvas().restore()
                                    drawContext.setSize(previousDrawSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                            }
                            canvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousLayoutDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // prepareToDraw lets Android build its drawing caches for the bitmap.
                            // The bitmap then travels through imageRef with the bounds, size and
                            // filter.
                            imageBitmap.bitmap.prepareToDraw()
                            imageRef.element = imageBitmap
                            result = scope.b(CachedBorderDraw(bounds, imageRef, imageSize, colorFilter))
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = border.brush
                        val roundRect = outline.roundRect
                        // A simple round rect is drawn directly from its top-left radius, the
                        // stroke, and the packed offset and size. Any other round rect is built as
                        // a path.
                        if (RoundRects.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                            result = scope.b(
                                RoundRectBorderDraw(
                                    fillArea,
                                    brush,
                                    cornerRadius,
                                    halfStroke,
                                    strokeWidth,
                                    topLeft,
                                    borderSize,
                                    stroke
                                )
                            )
                        } else {
                            // The cached path is reused here the same way as in the generic case
                            // and reset before the outer round rect is added.
                            if (border.borderCache == null) {
                                border.borderCache = BorderCache()
                            }
                            val cache = border.borderCache!!
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = GraphicsHelpers.newPath()
                                cache.borderPath = borderPath
                            }
                            borderPath.reset()
                            ShapePath.addRoundRect(borderPath, roundRect)
                            if (!fillArea) {
                                // Cut the inner rounded rectangle out of the outer one
                                val insetPath = GraphicsHelpers.newPath()
                                // The inner rect runs from strokeWidth to the width or height
                                // minus strokeWidth, and each corner radius is shrunk by the
                                // stroke through CornerMath.shrink.
                                val insetRight = roundRect.getWidth() - strokeWidth
                                val insetBottom = roundRect.getHeight() - strokeWidth
                                ShapePath.addRoundRect(
                                    insetPath,
                                    RoundedRect(
                                        strokeWidth,
                                        strokeWidth,
                                        insetRight,
                                        insetBottom,
                                        CornerMath.shrink(roundRect.topLeftRadius, strokeWidth),
                                        CornerMath.shrink(roundRect.topRightRadius, strokeWidth),
                                        CornerMath.shrink(roundRect.bottomRightRadius, strokeWidth),
                                        CornerMath.shrink(roundRect.bottomLeftRadius, strokeWidth)
                                    )
                                )
                                // Op mode 0 combines the outer path with the inset path, and the
                                // result stays in borderPath.
                                borderPath.op(borderPath, insetPath, 0)
                            }
                            result = scope.b(TaggedCallback(2, borderPath, brush))
                        }
                    } else {
                        // Any outline that is not generic, rounded or a rectangle throws
                        // NoWhenBranchMatchedException.
                        if (outline !is RectangleOutline) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = border.brush
                        // Filling uses origin 0, the full area and a fill style. Otherwise the
                        // rect starts at halfStroke and is smaller by the stroke, so a 100 by 50
                        // area with stroke 4 strokes from 2, 2 at 96 by 46.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) scope.a.g() else borderSize
                        val style: PaintStyle = if (fillArea) FillStyle.instance else StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                        result = scope.b(RectBorderDraw(brush, rectTopLeft, rectSize, style))
                    }
                } else {
                    // An area with no size, or a negative width, skips all outline work.
                    result = scope.b(TaggedAction(26))
                }
                result
            }

            // Cancels the target with arg as the cause, but only when a cause is given and j()
            // returns false; a null cause does nothing.
            9 -> {
                (host as io.ktor.utils.io.a_2).let {
                    val cause = arg as Throwable?
                    if (cause != null && !it.j()) {
                        it.cancel(cause)
                    }
                }
                Unit
            }

            // Runs the stored action and discards its result.
            10 -> {
                (host as Action).invoke()
                Unit
            }

            11 -> {
                // Percent-encodes one byte, keeping safe characters as they are
                (host as StringBuilder).let {
                    val v = arg as Byte
                    // A space becomes %20 rather than +. A byte in either safe set is appended as
                    // the character with that code, so 65 becomes A. Every other byte goes through
                    // UrlEncoding.percentEncode.
                    if (v == 0x20.toByte()) {
                        it.append("%20")
                    } else if (
                        v in UrlEncoding.safeBytes ||
                        v in UrlEncoding.extraSafeBytes
                    ) {
                        it.append(v.toInt().toChar())
                    } else {
                        it.append(UrlEncoding.percentEncode(v))
                    }
                }
                Unit
            }

            // Passes the result of arg's d() to the callback.
            12 -> {
                (host as ValueCallback).invoke(
                    (arg as androidx.compose.animation.core.a_2<*>).d()
                )
                Unit
            }

            14 -> {
                // Calls y on the crop activity and returns Unit.
                host as CropImageActivity
                host.y()
                Unit
            }

            15 -> {
                (host as androidx.recyclerview.widget.n).a.let {
                    if (PremiumState.isPremium()) {
                        CameraLauncher.initialState(it.context, null)
                    } else {
                        VipLauncher.open(
                            it.context,
                            "discovery",
                            false
                        )
                    }
                }
                Unit
            }

            16 -> {
                (host as ClickAction).invoke()
                Unit
            }

            // Builds one line of a list of edit commands, marking the target's own entry with " >
            // " and indenting the others by three spaces. Text commands show only the text length,
            // and an unknown class whose simpleName is null prints as anonymous.
            17 -> {
                (host as EditOperation).let {
                    StringBuilder()
                        .append(if (it === arg) " > " else "   ")
                        .append(
                            (arg as EditOperation).let { cmd ->
                                when (cmd) {
                                    is CommitTextEdit ->
                                        "CommitTextCommand(text.length=" +
                                                cmd.annotatedText.text.length +
                                                ", newCursorPosition=" +
                                                cmd.newCursorPosition + ')'

                                    is SetComposingTextEdit ->
                                        "SetComposingTextCommand(text.length=" +
                                                cmd.annotatedText.text.length +
                                                ", newCursorPosition=" +
                                                cmd.newCursorPosition + ')'

                                    is SetComposingRegionEdit -> cmd.toString()
                                    is DeleteSurroundingTextEdit -> cmd.toString()
                                    is DeleteSurroundingInCodePointsEdit -> cmd.toString()
                                    is SetSelectionEdit -> cmd.toString()
                                    is FinishComposingEdit -> "FinishComposingTextCommand()"
                                    is DeleteAllEdit -> "DeleteAllCommand()"

                                    else -> {
                                        "Unknown EditCommand: " +
                                                (cmd::class.simpleName
                                                    ?: "{anonymous EditCommand}")
                                    }
                                }
                            }
                        )
                        .toString()
                }
            }

            18 -> {
                (host as BackAction).invoke()
                Unit
            }

            19 -> {
                // The activity finishes before the ad check. Non-premium users see an ad once the
                // stored chat count reaches the remote threshold; a count of 3 with a threshold of
                // 3 shows it. The count is only read here, never changed.
                val activity = host as ExploreActivity
                activity.finishAfterTransition()
                if (!PremiumState.isPremium()) {
                    if (ScannerPrefs.getIntPref(ScannerApp.instance, "deep_explore_chat_cnt", 0) >=
                        RemoteConfig.getValue("conf_explore_ad_th")
                    ) {
                        activity.adManager.show()
                    }
                }
                Unit
            }

            // Produces a value from the fallback's source with a null argument and wraps it in
            // StoredValue, with the other two fields null.
            20 ->
                StoredValue((host as CorruptionFallback).source.produce(null), null, null)

            // Invalidates only the first count slots of the backing array, so a count of zero does
            // nothing.
            21 -> {
                (host as ItemVector).let {
                    val arr = it.items
                    var i = 0
                    val len = it.count
                    while (i < len) {
                        (arr[i] as Invalidatable).invalidate()
                        i++
                    }
                    Unit
                }
            }

            // Resolves again with the same weight, style, synthesis and cache key, but with a null
            // first field, and returns the resolved value.
            22 -> {
                val query = arg as TypefaceQuery
                (host as TypefaceResolver).resolve(
                    TypefaceQuery(null, query.weight, query.style, query.synthesis, query.cacheKey)
                ).value
            }

            23 -> {
                val fragment = host as HistoryFragment
                // A null list fails here with NullPointerException from !!.
                val old = (arg as ArrayList<*>?)!!
                // Keeps only records whose count is above zero, so old feeds the full list and new
                // feeds the filtered list.
                val new = old.filterTo(ArrayList()) {
                    (it as ScanRecord).count > 0
                }
                val adapter = fragment.filteredItems
                // Lists are compared with equals, so an unchanged list is neither cleared nor
                // resubmitted. The list is refilled in place, and the differ gets the new list
                // with callback tag 0.
                if (adapter != new) {
                    adapter.clear()
                    adapter.addAll(new)
                    val unified = fragment.filteredAdapter
                    if (unified != null) {
                        val callback = ListCommitCallback(fragment, 0)
                        unified.differ.submitList(new, callback)
                    }
                }

                val myAdapter = fragment.allItems
                // The full list follows the same rule, with callback tag 1. State is refreshed
                // afterwards whether or not either list changed.
                if (myAdapter != old) {
                    myAdapter.clear()
                    myAdapter.addAll(old)
                    val unified = fragment.allAdapter
                    if (unified != null) {
                        val callback = ListCommitCallback(fragment, 1)
                        unified.differ.submitList(old, callback)
                    }
                }

                fragment.refreshState()
                Unit
            }

            24 -> {
                // Installs a client plugin. It gets or creates the installed-plugins map, prepares
                // the plugin from its registered config, installs it, and only then records it
                // under its key.
                val owner = host as ClientPlugin
                val scope = arg as io.ktor.client.a_2
                val mapEntry = scope.h.computeIfAbsent(
                    PluginKeys.installedPlugins,
                    TaggedSupplier(0x14)
                )

                // A plugin with no config entry fails at !! with NullPointerException before
                // anything is installed.
                val value = scope.j.pluginConfigs[
                    owner.key
                ]

                val ready = owner.prepare(
                    value!! as Invokable
                )

                owner.install(ready, scope)

                (mapEntry as AttributeMap)
                    .put(owner.key, ready)

                Unit
            }

            25 -> {
                val scope = host as io.ktor.client.a_2
                // The shutdown event is raised only when arg is a non-null Throwable; normal
                // completion raises nothing.
                if (arg as Throwable? != null) {
                    scope.i.raise(ClientEvents.shutdown)
                }
                Unit
            }

            26 -> {
                // Ties the request job to the engine job. A failure cancels the request with an
                // Engine failed cause that wraps the error, while normal completion completes it;
                // both cases log a warning first.
                val external = host as RequestJob

                val cause = arg as Throwable?

                if (cause != null) {
                    EngineLogging.logger.logWarn(
                        "Cancelling request because engine Job failed with error: $cause"
                    )
                    external.cancel(
                        Cancellations.create("Engine failed", cause)
                    )
                } else {
                    EngineLogging.logger.logWarn(
                        "Cancelling request because engine Job completed"
                    )
                    external.complete()
                }

                Unit
            }

            27 -> {
                (host as Disposer).dispose()
                Unit
            }

            28 -> {
                (host as ChildJob).cancel(null)
                Unit
            }

            else -> {
                (host as com.google.firebase.datastorage.a_2).let {
                    // Tag 13 and any unlisted tag end up here. The result is a one-element list
                    // holding a migration built from arg's context, the target's field a, and two
                    // values taken from androidx.datastore.preferences.b_2.
                    val ctx = arg as Context

                    val dsName = it.a

                    val preferencesSet =
                        androidx.datastore.preferences.b_2.a

                    CollectionUtils.singletonListOf(
                        androidx.datastore.migrations.a_2(
                            ctx,
                            dsName,
                            androidx.datastore.preferences.b_2.b(preferencesSet),
                            androidx.datastore.preferences.b_2.a()
                        )
                    )
                }
            }
        }
    }
}
