/*
 * Runs one of thirty behaviors on each invoke(arg) call, chosen by the integer kind, with target
 * and extra as the values captured at construction and arg as the value supplied at call time. The
 * branches cover Room-style inserts into the scanner_result and chat_message tables, Compose
 * drawing, placement, offset and text-link styling, drag and scroll deltas, recomposer shutdown,
 * RecyclerView setup and scan-result routing. Each branch casts its operands to the types it
 * expects, so the caller must pair each kind with matching objects. Several branches return a
 * DisposableAction that wraps the same operands under another kind. All other branches yield Unit.
 */
package app.core

import android.graphics.Matrix
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.Recomposer.State
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.ai.common.APIController
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref.BooleanRef
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType
import qr.barcode.scanner.camerax.feature.LanguageSelectorKt
import qr.barcode.scanner.camerax.view.PreviewLayout
import qr.barcode.scanner.fragment.DiscoveryFragment
import qr.barcode.scanner.image.ImageProcessManager

/**
 * Holds a branch selector and two captured operands. All three properties are val, so a given
 * instance performs the same branch on the same captured values every time it is invoked.
 */
class DispatchFunction(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : Invokable {

    // The second argument is not stored.
    constructor(kind: Int, ignored: Any?, target: Any?, extra: Any?) : this(kind, target, extra)

    /**
     * Most branches cast their operands before doing anything else, so a kind paired with the
     * wrong types throws ClassCastException. Kinds 0, 14, 15, 23, 28 and the else branch return
     * their own value, branch 12 returns Unit early, and every other branch reaches the final
     * return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // The result of APIController.a becomes the result of invoke. The map in extra and the
            // UrlHolder passed as arg go to that call unchanged.
            0 -> return APIController.a(
                target as APIController,
                extra as Map<*, *>,
                arg as UrlHolder
            )

            1 -> {
                val dao = target as ScanResultDatabaseHolder
                val entity = extra as ScanResultEntity
                val connection = arg as Database
                // With INSERT OR ABORT, a constraint conflict fails the statement instead of
                // replacing the row. The adapter receives the compiled statement and the entity
                // before executeInsert runs, and `use` closes the statement even when the insert
                // throws.
                val insertAdapter = dao.database
                connection.compileStatement("INSERT OR ABORT INTO `scanner_result` (`time`,`imageInfo`,`isAutoLayout`) VALUES (?,?,?)")
                    .use { _stmt ->
                        insertAdapter.insert(_stmt, entity)
                        // The row id returned by executeInsert is discarded, and this branch
                        // yields Unit.
                        _stmt.executeInsert()
                    }
            }

            2 -> {
                val path = target as PathHolder
                val brush = extra as Thunk
                val scope = arg as DrawScope
                // drawContent runs first, so the path is painted over the node's own content
                // rather than under it.
                scope.drawContent()
                DrawScopeDefaults.drawPath(scope, path, brush, 0.0f, null, 60)
            }

            3 -> {
                val outline = target as PathOutline
                val brush = extra as Thunk
                val scope = arg as DrawScope
                scope.drawContent()
                // Draws the same way as branch 2, except that the path is read from the outline
                // instead of being the target itself.
                DrawScopeDefaults.drawPath(scope, outline.path, brush, 0.0f, null, 60)
            }

            4 -> {
                // Removes the captured request from the callback's queue. arg is not used.
                val callback = target as DispatchingCallback
                val request = extra as PendingRequest2
                (callback.queue as RequestQueue).remove(request)
            }

            5 -> {
                val dao = target as ChatMessageDatabaseHolder
                val list = extra as List<*>?
                val connection = arg as Database
                val insertAdapter = dao.insertAdapter
                // A null list inserts nothing. Null elements inside a non-null list are skipped
                // without touching the statement.
                if (list != null) {
                    // INSERT OR REPLACE overwrites any row with a conflicting key. nullif(?, 0)
                    // turns an id of 0 into NULL, so new messages get an id assigned by the
                    // database.
                    connection.compileStatement("INSERT OR REPLACE INTO `chat_message` (`id`,`sessionId`,`time`,`role`,`content`,`attachData`,`planId`,`type`,`isLocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)")
                        .use { _stmt ->
                            for (item in list) {
                                if (item != null) {
                                    insertAdapter.insert(_stmt, item)
                                    _stmt.executeInsert()
                                    // reset() returns the compiled statement to its ready state so
                                    // it can be bound and executed again for the next element. One
                                    // statement serves the whole list.
                                    _stmt.reset()
                                }
                            }
                        }
                }
            }

            6 -> {
                // The SQL string in target must contain exactly roles.size placeholders, in the
                // same order as the roles list.
                val sql = target as String
                val roles = extra as List<MessageType>
                val _stmt = (arg as Database).compileStatement(sql)
                try {
                    // SQLite parameter indexes start at 1. For example, roles [A, B] bind A to the
                    // first placeholder and B to the second.
                    var _argIndex = 1
                    for (mValue in roles) {
                        val name = mValue.name
                        // A null name is bound as SQL NULL rather than as a string.
                        if (name == null) {
                            _stmt.bindNull(_argIndex)
                        } else {
                            _stmt.bindString(_argIndex, name)
                        }
                        _argIndex++
                    }
                    _stmt.executeInsert()
                } finally {
                    // The statement is closed even if binding or executeInsert throws.
                    _stmt.close()
                }
            }

            7 -> {
                val items = target as ArrayList<*>
                val fragment = extra as DiscoveryFragment
                val recyclerView = arg as RecyclerView
                with(recyclerView) {
                    clipChildren = false
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    layoutParams = LinearLayout.LayoutParams(-1, -2).apply {
                        // The 12dp value, converted to pixels, is used for the left, right and
                        // bottom margins. The top margin stays 0.
                        val margin12 = DisplayUtil.dpToPx(12.0f)
                        setMargins(margin12, 0, margin12, margin12)
                    }
                    val manager = GridLayoutManager(context, DiscoveryFragment.SPAN_COUNT)
                    layoutManager = manager
                    val discoveryAdapter = DiscoveryAdapter(
                        items,
                        DiscoveryClickHandler(fragment, 0),
                        BoundAction(fragment, 16)
                    )
                    // The span-size lookup is built around the same adapter instance that is
                    // attached on the next line.
                    manager.spanSizeLookup = DiscoverySpanSizeLookup(discoveryAdapter)
                    adapter = discoveryAdapter
                    // Nested scrolling is turned off and overscroll effects are never shown.
                    isNestedScrollingEnabled = false
                    overScrollMode = View.OVER_SCROLL_NEVER
                }
            }

            8 -> {
                val holder = target as AnchoredStateHolder
                val node = extra as androidx.compose.foundation.gestures.h
                // packedValue holds two 32-bit floats in one Long. Multiplying by 1.0f leaves both
                // halves unchanged.
                val velocity = (arg as OffsetBox).packedValue
                val scaled = PackedFloats.times(velocity, 1.0f)
                val orientation = node.A
                // Vertical drags use the low 32 bits, horizontal ones the high 32 bits.
                val delta =
                    Float.fromBits((if (orientation == Orientation.Vertical) scaled and 4294967295L else scaled shr 32).toInt())
                val draggableState = holder.state
                val dragScope = draggableState.m
                // The value computed from delta is passed to the drag scope's state, and a second
                // field there is set to 0.0f.
                val newOffset = draggableState.f(delta)
                val scopeState = dragScope.state
                scopeState.i.i(newOffset)
                scopeState.j.i(0.0f)
            }

            9 -> {
                // Emits the event without suspending. arg is not used.
                val sink = target as InteractionSink
                val event = extra as InteractionEvent
                (sink as InteractionSinkImpl).tryEmit(event)
            }

            10 -> {
                val handler = target as CaptureResultHandler
                val doNext = extra as DispatchAction
                // The !! throws NullPointerException if arg is null.
                val results = (arg as List<*>?)!!
                // When the results have content, this branch logs an analytics event and hands the
                // results to the preview layout. Otherwise it runs doNext and nothing else.
                if (ScanResultChecks.hasContent(results)) {
                    Analytics3.logEvent("scan_code_from_capture")
                    val viewModel = handler.scanner
                    val jobFuture = ScanResultCallback(viewModel, results, false)
                    // The view model's binding must be non-null at this point, or the !! throws.
                    val binding = viewModel.binding!!
                    (binding.previewLayout as PreviewLayout).finishLoading(
                        DispatchAction(8, jobFuture, viewModel)
                    )
                } else {
                    doNext.invoke()
                }
            }

            11 -> {
                val dispatcher = target as MainHandlerDispatcher
                val runnable = extra as ResumeRunnable
                // Removes any pending posts of this runnable from the handler's queue. arg is not
                // used.
                dispatcher.handler.removeCallbacks(runnable)
            }

            12 -> {
                val manager = target as ImageProcessManager
                val contentUri = extra as Uri
                // The !! throws NullPointerException if arg is null.
                val tasks = (arg as List<*>?)!!
                // The loop stops at the first item whose barcode text is non-empty, then reports
                // the whole list with true. For example, items with texts ["", "abc"] call
                // onResultsFound(tasks, true) once. An empty list, or a list where every text is
                // empty, reaches onEmptyResult with the content URI.
                if (!tasks.isEmpty()) {
                    for (task in tasks) {
                        val text = (task as ScanResultItem).barcode.text()
                        if (!text.isNullOrEmpty()) {
                            manager.onResultsFound.invoke(tasks, true)
                            // Returning here skips the empty-result callback below.
                            return Unit
                        }
                    }
                }
                manager.onEmptyResult.invoke(EmptyScanResult(contentUri))
            }

            13 -> {
                val state = target as MutableState2
                val onLanguageSelected = extra as Invokable
                // The selected index is stored in the int state before the name lookup, so the
                // state changes even when no name is found.
                val selectedIndex = arg as Int
                (state as IntStateImpl).setIntValue(selectedIndex)
                ((LanguageSelectorKt.languageNames as Map<*, *>)[selectedIndex] as String?)?.let {
                    // The callback fires only when languageNames maps the index to a non-null
                    // String. It receives the index and that name as a pair.
                    onLanguageSelected.invoke(Pair(selectedIndex, it))
                }
            }

            14 -> {
                val holder = target as LazyStateHolder
                val key = extra
                // After the key is removed from composedKeys, the returned kind-2 DisposableAction
                // carries the same holder and key.
                holder.composedKeys.remove(key)
                return DisposableAction(2, holder, key)
            }

            15 -> {
                val registry = target as StateRegistry
                val stateHolder = extra as StateHolder
                // arg is the previously saved map, which is passed to the new holder together with
                // the registry and the state holder.
                val restored = arg as Map<*, *>
                return LazyStateHolder(registry, restored, stateHolder)
            }

            16 -> {
                val measurables = target as List<*>
                val policy = extra as InlinePolicy
                val placer = arg as LayoutPlacer
                // A null result from measureInline means nothing is placed.
                val placeables = TextPlacements.measureInline(measurables, policy.measureInput)
                if (placeables != null) {
                    for (index in 0 until placeables.size) {
                        val (placeable, offsetSupplier) = placeables[index] as Pair<*, *>
                        // A null supplier places the item at packed offset 0L, which is (0, 0).
                        val supplier = offsetSupplier as Supplier?
                        LayoutPlacer.placeAt(
                            placer,
                            placeable as Painter,
                            if (supplier != null) (supplier.invoke() as IntOffsetBox).packedValue else 0L
                        )
                    }
                }
            }

            17 -> {
                val modifier = target as OffsetModifier
                val p = extra as Painter
                val placer = arg as LayoutPlacer
                // rtlAware chooses placeRelative over place. In both cases x and y are converted
                // with placer.roundToPx before placement.
                if (modifier.rtlAware) {
                    LayoutPlacer.placeRelative(placer, p, placer.roundToPx(modifier.x), placer.roundToPx(modifier.y))
                } else {
                    LayoutPlacer.place(placer, p, placer.roundToPx(modifier.x), placer.roundToPx(modifier.y))
                }
            }

            18 -> {
                val modifier = target as OffsetLambdaModifier
                val p_1 = extra as Painter
                val placer = arg as LayoutPlacer
                // The offset lambda is evaluated at placement time. x comes from the high 32 bits
                // and y from the low 32 bits. For example, x=5 and y=7 pack as (5 shl 32) or 7.
                val packedOffset = (modifier.offset.invoke(placer) as IntOffsetBox).packedValue
                if (modifier.rtlAware) {
                    LayoutPlacer.placeRelativeWithLayer(
                        placer,
                        p_1,
                        (packedOffset shr 32).toInt(),
                        (packedOffset and 4294967295L).toInt()
                    )
                } else {
                    LayoutPlacer.placeWithLayer(
                        placer,
                        p_1,
                        (packedOffset shr 32).toInt(),
                        (packedOffset and 4294967295L).toInt(),
                        null,
                        12
                    )
                }
            }

            19 -> {
                val modifier = target as PaddingModifier
                val p_2 = extra as Painter
                val placer = arg as LayoutPlacer
                // Only the start and top paddings decide the position here. The rtl flag picks
                // placeRelative over place.
                if (modifier.rtl) {
                    LayoutPlacer.placeRelative(
                        placer,
                        p_2,
                        placer.roundToPx(modifier.startPadding),
                        placer.roundToPx(modifier.topPadding)
                    )
                } else {
                    LayoutPlacer.place(
                        placer,
                        p_2,
                        placer.roundToPx(modifier.startPadding),
                        placer.roundToPx(modifier.topPadding)
                    )
                }
            }

            20 -> {
                val sink = target as ValueSink
                val resultBlock = extra as ValueListener?
                val result = arg
                // The sink receives the result before the optional listener does. A null listener
                // is simply skipped.
                sink.accept(result)
                resultBlock?.onValue(result)
            }

            21 -> {
                val recomposer = target as Recomposer
                val cause = extra as Throwable?
                val throwable = arg as Throwable?
                synchronized(recomposer.stateLock) {
                    // With cause = IOException and throwable = CancellationException, the close
                    // cause is the IOException with nothing suppressed. An IllegalStateException
                    // throwable would instead be added as suppressed. A null cause gives a null
                    // close cause whatever throwable is.
                    val closeCause: Throwable? = if (cause != null) {
                        var suppressed = throwable
                        if (suppressed != null) {
                            if (suppressed is CancellationException) {
                                suppressed = null
                            }
                            if (suppressed != null) {
                                cause.addSuppressed(suppressed)
                            }
                        }
                        cause
                    } else null

                    recomposer.closeCause = closeCause
                    // The state becomes ShutDown in every case, whether or not a cause exists.
                    recomposer._state.value = State.ShutDown
                }
            }

            22 -> {
                val dispatcher = target as ScrollDispatcher
                val node = extra as androidx.compose.foundation.gestures.p
                val value = (arg as OffsetBox).packedValue
                // The node's orientation picks which copy of the packed value is dispatched. The
                // two copy calls both pass 0.0f and differ only in their last argument.
                dispatcher.dispatch(
                    1,
                    if (node.d == Orientation.Horizontal) {
                        PackedFloats.copy(value, 0.0f, 1)
                    } else PackedFloats.copy(value, 0.0f, 2)
                )
            }

            23 -> {
                // Wraps target and extra in a kind-3 DisposableAction with no other side effect.
                // arg is not used.
                return DisposableAction(3, target as ValueState, extra as InteractionSink)
            }

            24 -> {
                val action = target as Supplier
                val predicate = extra as Supplier?
                val scope = arg as CloseableScope
                // The action always runs before the predicate is evaluated. A predicate result
                // that is not a Boolean throws ClassCastException.
                action.invoke()
                // Without a predicate the scope is always closed.
                if (predicate == null || predicate.invoke() as Boolean) {
                    scope.close()
                }
            }

            25 -> {
                val range = target as BottomBarScrollBehavior
                val interactionState = (extra as StateHolder2).state
                val annotationScope = arg as AnnotationScope
                val link = range.item as TextLink
                val baseStyle: ComplexRecord? = link.styles()?.style
                // Merge the base style with the focused, hovered and pressed styles active in the flags.
                var focusedStyle: ComplexRecord? =
                    if (((interactionState as IntStateImpl).getIntValue() and 1) != 0) link.styles()?.focusedStyle else null
                // Each active style is merged onto the style built so far. For example, flags 5
                // (focused and pressed) give base.merge(focused), then merge(null) for hover, then
                // merge(pressed). When baseStyle is null, the accumulation starts from the first
                // active style instead.
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle: ComplexRecord? =
                    if (((interactionState as IntStateImpl).getIntValue() and 2) != 0) link.styles()?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                val pressedStyle: ComplexRecord? =
                    if (((interactionState as IntStateImpl).getIntValue() and 4) != 0) link.styles()?.pressedStyle else null
                val mergedStyle: Any? = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                // The mapper is a kind-9 CapturingFunction that shares this BooleanRef, the range
                // and the merged style.
                val ref = BooleanRef()
                val source = annotationScope.source
                val mapper = CapturingFunction(9, ref, range, mergedStyle)
                val builder = AnnotatedTextBuilder(source)
                val ranges = builder.ranges
                // Each range is converted with toRange(Int.MIN_VALUE), passed through the mapper,
                // and replaced in place with a new MutableRange built from the mapped fields.
                for (index in 0 until ranges.size) {
                    val mapped =
                        mapper.invoke((ranges[index] as MutableRange).toRange(Int.MIN_VALUE)) as BottomBarScrollBehavior
                    ranges[index] = MutableRange(mapped.item, mapped.start, mapped.end, mapped.tag)
                }
                // The annotated result is built only after every range has been replaced.
                annotationScope.result = builder.build()
            }

            26 -> {
                val linkScope = target as androidx.compose.foundation.text.h
                val range = extra as BottomBarScrollBehavior
                val layerScope = arg as LayerScope
                val text = linkScope.b
                val layoutState = linkScope.a
                // The layout state can hold null, in which case no clip is set.
                val currentLayout = (layoutState as ValueStateImpl).getValue() as TextLayoutData?
                val layoutText = currentLayout?.layoutInput?.text
                val linkPath: PathHolder? =
                    if (text == layoutText) {
                        val layout = (layoutState as ValueStateImpl).getValue() as TextLayoutData?
                        if (layout != null) {
                            val multiParagraph = layout.multiParagraph
                            // A null range from this helper call means no clip is set.
                            val visibleRange = androidx.compose.foundation.text.h.c(range, layout)
                            if (visibleRange != null) {
                                val end = visibleRange.end
                                val start = visibleRange.start
                                val hoveredRecord = layout.getPathForRange(start, end)
                                val topRect = layout.getBoundingBox(start)
                                val lastIndex = end - 1
                                val bottomRect = layout.getBoundingBox(lastIndex)
                                // When the first and last characters sit on the same line, left is
                                // the smaller of their two bounding-box lefts. When the range
                                // spans lines, left is 0.
                                val left = if (multiParagraph.getLineForOffset(start) == multiParagraph.getLineForOffset(lastIndex))
                                    Math.min(bottomRect.left, topRect.left)
                                else 0.0f
                                val top = topRect.top
                                // Packs (left, top) and flips both sign bits to get the negated offset.
                                val offset =
                                    ((java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or
                                            (java.lang.Float.floatToRawIntBits(top).toLong() and 4294967295L)) xor -9223372034707292160L
                                // An existing matrix is reset and reused. Otherwise a new one is
                                // created.
                                val currentMatrix = hoveredRecord.matrix
                                if (currentMatrix == null) {
                                    hoveredRecord.matrix = Matrix()
                                } else {
                                    currentMatrix.reset()
                                }
                                hoveredRecord.matrix!!.setTranslate(
                                    java.lang.Float.intBitsToFloat((offset shr 32).toInt()),
                                    java.lang.Float.intBitsToFloat((offset and 4294967295L).toInt())
                                )
                                // The path is translated by (-left, -top). For example, left=40
                                // and top=100 give setTranslate(-40, -100), moving the path toward
                                // the origin of the link's layer.
                                hoveredRecord.path.transform(hoveredRecord.matrix!!)
                                hoveredRecord
                            } else null
                        } else null
                    } else null
                if (linkPath != null) {
                    val pathShape = PathShape(linkPath)
                    // The shape and clip are set only when a link path was produced.
                    layerScope.setShape(pathShape)
                    layerScope.setClip(true)
                }
            }

            27 -> {
                val placements = target as List<*>?
                val deferredPlacements = extra as List<*>?
                val placer = arg as LayoutPlacer
                // Fixed placements are placed first, then deferred ones whose offsets are read
                // from suppliers at this moment. A null list of either kind is skipped.
                if (placements != null) {
                    for (index in 0 until placements.size) {
                        val (placeable, offset) = placements[index] as Pair<*, *>
                        LayoutPlacer.placeAt(placer, placeable as Painter, (offset as IntOffsetBox).packedValue)
                    }
                }
                if (deferredPlacements != null) {
                    for (index in 0 until deferredPlacements.size) {
                        val (placeable, offsetSupplier) = deferredPlacements[index] as Pair<*, *>
                        val supplier = offsetSupplier as Supplier?
                        LayoutPlacer.placeAt(
                            placer,
                            placeable as Painter,
                            if (supplier != null) (supplier.invoke() as IntOffsetBox).packedValue else 0L
                        )
                    }
                }
            }

            28 -> {
                val transition = target as AnimationTransition
                val animation = extra as TransitionAnimation
                // The animation is added to the transition before the kind-7 DisposableAction is
                // returned.
                transition.animations.add(animation)
                return DisposableAction(7, transition, animation)
            }

            else -> {
                val transition = target as AnimationTransition
                val childTransition = extra as AnimationTransition
                // The else branch catches every kind not matched above, including negative values.
                // It adds the child transition and returns a kind-5 DisposableAction.
                transition.childTransitions.add(childTransition)
                return DisposableAction(5, transition, childTransition)
            }
        }
        return Unit
    }
}
