/*
 * Renders markdown table pieces with Compose and handles per-thread context bookkeeping.
 * renderAnnotatedText draws a rounded, filled box whose content lambda gets a width equal to the
 * remembered cell count of a child node times the theme's cell width. renderWeightedRows and
 * renderColumnRows each emit one row node with an equal-weight column for every CELL child. Each
 * column sends its cell either to MarkdownTextRenderer or to renderTextItem, which builds an
 * annotated string under the given style. Each render function opens a restart group and, when a
 * scope comes back, stores a lambda that reruns it with the same arguments. The last three
 * functions fold an ExecutionContext with the three DispatchingFunction2 values declared at the
 * top; updateThreadContext2 returns a state that restoreThreadContext2 must later receive.
 */
package app.core

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement

/**
 * Returned by updateThreadContext2 when the count is zero. restoreThreadContext2 treats it as
 * nothing to undo.
 */
@JvmField
val noThreadElements = SentinelMarker("NO_THREAD_ELEMENTS", 5)

/**
 * Fold operation that countThreadElements starts from 0.
 */
@JvmField
val countAccumulator = DispatchingFunction2(19)

/**
 * Fold operation restoreThreadContext2 uses, starting from null, when the saved state is not a
 * ThreadStateHolder.
 */
@JvmField
val restorer = DispatchingFunction2(20)

/**
 * Fold operation updateThreadContext2 applies to a fresh ThreadStateHolder when the count is a
 * non-zero Int.
 */
@JvmField
val updater = DispatchingFunction2(21)

/**
 * Draws the table container: a box with the theme's table background and a rounded shape from
 * cornerRadius, whose content is a remembered TableContentLambda. When defaults are resolved here,
 * settings come from AnnotatorDefaults and both slots are remembered DefaultSlotLambda wrappers
 * around those settings, index 0 for first and 1 for second.
 */
fun renderAnnotatedText(
    content: String,
    node: AstNode,
    style: TextStyleSpec,
    annotatorSettings: ComponentBinding?,
    firstBlock: ComposableInvoker?,
    secondBlock: ComposableInvoker?,
    composer: ComposerHandle,
    changed: Int
) {
    val composerImpl = composer as CompositionComposer
    composerImpl.startRestartGroup(-1501365898)
    // Two change bits per parameter
    val dirty = changed or (if (composerImpl.changed(content)) 4 else 2) or
        (if (composerImpl.changed(node)) 32 else 16) or
        (if (composerImpl.changed(style)) 256 else 128) or 0x36400
    val settings: ComponentBinding?
    val first: ComposableInvoker?
    val second: ComposableInvoker?
    if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        settings = annotatorSettings
        first = firstBlock
        second = secondBlock
    } else {
        composerImpl.startDefaults()
        val dirtyDefaults: Int
        // When the lowest bit of changed is set and the defaults are still valid, the values
        // passed in are reused instead of rebuilding AnnotatorDefaults and both slot lambdas.
        // Either way, the 0x1c00 bits are cleared from dirty.
        if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            dirtyDefaults = dirty and 0x1c00.inv()
            settings = annotatorSettings
            first = firstBlock
            second = secondBlock
        } else {
            settings = AnnotatorDefaults.create(composerImpl)
            dirtyDefaults = dirty and 0x1c00.inv()
            first = LambdaFactory.rememberLambda(-11112877, DefaultSlotLambda(settings, 0), composerImpl)
            second = LambdaFactory.rememberLambda(-1442034812, DefaultSlotLambda(settings, 1), composerImpl)
        }
        composerImpl.endDefaults()
        val paddingLocal = ThemeLocals.padding
        composerImpl.consume(paddingLocal) as PaddingSpec
        // Reads the padding spec for cellWidth, which sizes the content, and for cornerRadius,
        // which shapes the background.
        val cellWidth = (composerImpl.consume(paddingLocal) as PaddingSpec).cellWidth
        val cornerRadius = (composerImpl.consume(paddingLocal) as PaddingSpec).cornerRadius
        composerImpl.startReplaceableGroup(5004770)
        // A node bit pattern of 32 comes from composer.changed(node) returning true. It forces the
        // cell count to be counted again, as does a first pass where the slot still holds
        // SlotMarkers.empty.
        val nodeChanged = if ((dirtyDefaults and 0x70) == 32) 1 else 0
        var remembered = composerImpl.rememberedValue()
        if (nodeChanged != 0 || remembered === SlotMarkers.empty) {
            // Number of cells in the found child, remembered per node
            remembered = FormatUtil.findByType(node, MarkdownTypes.cache)
                ?.children()
                ?.count { it.type == MarkdownTokens.CELL } ?: 0
            composerImpl.updateRememberedValue(remembered)
        }
        val columnCount = (remembered as Number).toInt()
        composerImpl.endGroup(false)
        val background = (composerImpl.consume(ThemeLocals.colors) as ColorSpec).tableBackground
        // Example: a found child with three CELL children and a cellWidth of 120 passes 360 to
        // TableContentLambda, while no matching child gives a count of 0 and so a width of 0.
        BoxLayout.box(
            androidx.compose.foundation.layout.d.n(
                androidx.compose.foundation.d.b(EmptyModifier.INSTANCE, background, ShapeFactory.rounded(cornerRadius)),
                0.0f,
                Float.NaN,
                1
            ),
            null,
            LambdaFactory.rememberLambda(
                -1748881184,
                TableContentLambda(columnCount * cellWidth, node, first, content, style, second),
                composerImpl
            ),
            composerImpl,
            3072
        )
    }
    // A non-null scope keeps a TableRestartLambda holding the resolved settings and slots plus the
    // original changed flags.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TableRestartLambda(content, node, style, settings, first, second, changed)
    }
}

/**
 * Pushes the style's span style, lets TextAppender add the node's text from content under
 * annotatorSettings, pops, and draws the result with the theme text color, maxLines and overflow.
 * annotatorSettings must be non-null here, or the !! throws NullPointerException.
 */
fun renderTextItem(
    content: String,
    node: AstNode?,
    style: TextStyleSpec,
    maxLines: Int,
    overflow: Int,
    annotatorSettings: ComponentBinding?,
    composer: ComposerHandle,
    changed: Int
) {
    val composerImpl = composer as CompositionComposer
    composerImpl.startRestartGroup(2102856305)
    // A slot is checked only when the caller passed no bits for it. With changed = 0, a changed
    // content yields 4 and an unchanged one yields 2. Bits the caller already set in 0x6 are kept
    // as they are.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(content)) 4 else 2) or changed
    } else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(node)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(style)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInt(maxLines)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInt(overflow)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(annotatorSettings)) 131072 else 65536)
    }
    if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // There are no defaults to compute here, so this only skips the defaults group while it is
        // still valid.
        if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endDefaults()
        val builder = AnnotatedStringBuilder()
        builder.pushStyle(style.spanStyle)
        TextAppender.appendText(builder, content, node, annotatorSettings!!)
        builder.pop()
        // The change flags are remapped for StyledText. The style bits move from 0x380 to 0x70,
        // the overflow bits move from 0xe000 to 0x380, and the maxLines bits move from 0x1c00 to
        // 0xe000.
        TextRenderer.StyledText(
            builder.toAnnotatedString(),
            style,
            null,
            (composerImpl.consume(ThemeLocals.colors) as ColorSpec).textColor,
            0L,
            0L,
            0,
            0L,
            overflow,
            false,
            maxLines,
            0,
            null,
            null,
            composerImpl,
            dirty shr 3 and 0x70,
            (dirty shr 6 and 0x380) or (dirty shl 3 and 0xe000),
            241652
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TextItemRestartLambda(content, node, style, maxLines, overflow, annotatorSettings, changed)
    }
}

/**
 * Lays out one table row: a row node built from width, with a column node for every CELL child
 * that has cellPadding and weight 1. Text cells get a bold copy of style. When defaults are
 * resolved, alignment becomes Alignments.top, overflow becomes 2 and maxLines becomes 1, replacing
 * the values the caller passed.
 */
fun renderWeightedRows(
    content: String,
    node: AstNode?,
    width: Float,
    style: TextStyleSpec,
    verticalAlignment: VerticalAlignment?,
    maxLines: Int,
    overflow: Int,
    annotatorSettings: ComponentBinding?,
    composer: ComposerHandle,
    changed: Int
) {
    val composerImpl = composer as CompositionComposer
    composerImpl.startRestartGroup(-592188021)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(content)) 4 else 2) or changed
    } else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(node)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedFloat(width)) 256 else 128)
    }
    // verticalAlignment, maxLines and overflow are never passed to composer.changed. Their bits
    // come from the fixed 0x1b6000 ORed in here.
    dirty = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.changed(style)) 2048 else 1024) else dirty) or 0x1b6000
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(annotatorSettings)) 8388608 else 4194304)
    }
    val alignment: VerticalAlignment?
    var lines = maxLines
    var overflowMode = overflow
    // Same skip test as in renderColumnRows: dirty masked with 0x492493 must equal 4793490 while
    // the composer is skipping.
    if ((dirty and 0x492493) == 4793490 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        alignment = verticalAlignment
    } else {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            alignment = verticalAlignment
        } else {
            alignment = Alignments.top
            overflowMode = 2
            lines = 1
        }
        composerImpl.endDefaults()
        val typography = composerImpl.consume(ThemeLocals.typography) as TypographySpec
        val cellPadding = (composerImpl.consume(ThemeLocals.padding) as PaddingSpec).cellPadding
        val emptyModifier = EmptyModifier.INSTANCE
        val widthModifier = androidx.compose.foundation.layout.d.n(emptyModifier, width, 0.0f, 2)
        val size = IntrinsicSize.Min
        val rowModifier = androidx.compose.foundation.layout.c.e(widthModifier)
        val shifted = dirty shr 6
        val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, alignment, composerImpl, (shifted and 0x380) shr 3 and 0x70)
        // Emit the row layout node
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedRow = androidx.compose.ui.b_2.c(composerImpl, rowModifier)
        val factory = androidx.compose.ui.node.d.b
        // On recomposition the existing node is reused. A new node comes from the factory only
        // while the composer is inserting.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(rowPolicy, composerImpl, androidx.compose.ui.node.d.f)
        NodeUpdater.set(localMap, composerImpl, androidx.compose.ui.node.d.e)
        val setKeyHash = androidx.compose.ui.node.d.g
        // The key hash is written only on insert or when the remembered value differs, so an
        // unchanged hash is not set again.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            CompositeKeyHelper.apply(keyHash, composerImpl, keyHash, setKeyHash)
        }
        NodeUpdater.set(materializedRow, composerImpl, androidx.compose.ui.node.d.d)
        composerImpl.startReplaceableGroup(1548954047)
        // node must be non-null here, or the !! throws. Only CELL children become columns, in
        // their original order.
        val cells = node!!.children().filter { it.type == MarkdownTokens.CELL }
        for (cell in cells) {
            val paddedModifier = androidx.compose.foundation.layout.c.j(emptyModifier, cellPadding)
            if (!(1.0f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero")
            }
            // The same weight of 1, with fill on, for every cell gives each column an equal share
            // of the row's width.
            val cellModifier = paddedModifier.then(LayoutWeightElement(1.0f, true))
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            // Emit the cell's column layout node
            val cellKeyHash = composerImpl.compoundKeyHash.hashCode()
            val cellLocalMap = composerImpl.currentCompositionLocalMap()
            val materializedCell = androidx.compose.ui.b_2.c(composerImpl, cellModifier)
            val cellFactory = androidx.compose.ui.node.d.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(cellFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(columnPolicy, composerImpl, androidx.compose.ui.node.d.f)
            NodeUpdater.set(cellLocalMap, composerImpl, androidx.compose.ui.node.d.e)
            val setCellKeyHash = androidx.compose.ui.node.d.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != cellKeyHash) {
                CompositeKeyHelper.apply(cellKeyHash, composerImpl, cellKeyHash, setCellKeyHash)
            }
            NodeUpdater.set(materializedCell, composerImpl, androidx.compose.ui.node.d.d)
            // A cell that has any SPECIAL_CONTENT child goes to MarkdownTextRenderer with the
            // theme typography. Otherwise renderTextItem draws its text. Each branch sits in its
            // own replaceable group with a distinct key.
            if (cell.children().any { it.type == ElementTypes.SPECIAL_CONTENT }) {
                composerImpl.startReplaceableGroup(79338401)
                MarkdownTextRenderer.render(cell, typography, content, false, false, composerImpl, (dirty shl 6 and 0x380) or 0xc00, 16)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceableGroup(79493897)
                // The change bits are remapped for renderTextItem: content stays at 0xe, and the
                // shifted maxLines, overflow and annotatorSettings bits land at 0x1c00, 0xe000 and
                // 0x70000. No bits are passed for the cell node or the new bold style.
                renderTextItem(
                    content,
                    cell,
                    TextStyleSpec.copy(style, 0L, 0L, FontWeights.bold, null, null, 0L, 0L, 0L, null, null, 16777211),
                    lines,
                    overflowMode,
                    annotatorSettings,
                    composerImpl,
                    (dirty and 0xe) or (shifted and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted)
                )
                composerImpl.endGroup(false)
            }
            // Closes the column node this cell opened with startReusableNode.
            composerImpl.endGroup(true)
        }
        // Closes the replaceable group around the cell loop, then the row node.
        composerImpl.endGroup(false)
        composerImpl.endGroup(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the resolved alignment, lines and overflow. Its last argument is
        // 0 here and 1 in renderColumnRows.
        scope.updateBlock = RowRestartLambda(content, node, width, style, alignment, lines, overflowMode, annotatorSettings, changed, 0)
    }
}

/**
 * Same row-of-cells layout as renderWeightedRows, except that the row uses the width modifier
 * alone and text cells keep style unchanged rather than a bold copy.
 */
fun renderColumnRows(
    content: String,
    node: AstNode?,
    width: Float,
    style: TextStyleSpec,
    verticalAlignment: VerticalAlignment?,
    maxLines: Int,
    overflow: Int,
    annotatorSettings: ComponentBinding?,
    composer: ComposerHandle,
    changed: Int
) {
    val composerImpl = composer as CompositionComposer
    composerImpl.startRestartGroup(-740311018)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(content)) 4 else 2) or changed
    } else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(node)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedFloat(width)) 256 else 128)
    }
    dirty = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.changed(style)) 2048 else 1024) else dirty) or 0x1b6000
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(annotatorSettings)) 8388608 else 4194304)
    }
    val alignment: VerticalAlignment?
    var lines = maxLines
    var overflowMode = overflow
    if ((0x492493 and dirty) == 4793490 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        alignment = verticalAlignment
    } else {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            alignment = verticalAlignment
        } else {
            alignment = Alignments.top
            overflowMode = 2
            lines = 1
        }
        composerImpl.endDefaults()
        val typography = composerImpl.consume(ThemeLocals.typography) as TypographySpec
        val cellPadding = (composerImpl.consume(ThemeLocals.padding) as PaddingSpec).cellPadding
        val emptyModifier = EmptyModifier.INSTANCE
        val widthModifier = androidx.compose.foundation.layout.d.n(emptyModifier, width, 0.0f, 2)
        val shifted = dirty shr 6
        val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, alignment, composerImpl, (shifted and 0x380) shr 3 and 0x70)
        // Emit the row layout node
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedRow = androidx.compose.ui.b_2.c(composerImpl, widthModifier)
        val factory = androidx.compose.ui.node.d.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(rowPolicy, composerImpl, androidx.compose.ui.node.d.f)
        NodeUpdater.set(localMap, composerImpl, androidx.compose.ui.node.d.e)
        val setKeyHash = androidx.compose.ui.node.d.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            CompositeKeyHelper.apply(keyHash, composerImpl, keyHash, setKeyHash)
        }
        NodeUpdater.set(materializedRow, composerImpl, androidx.compose.ui.node.d.d)
        composerImpl.startReplaceableGroup(-103887751)
        val cells = node!!.children().filter { it.type == MarkdownTokens.CELL }
        for (cell in cells) {
            val paddedModifier = androidx.compose.foundation.layout.c.j(emptyModifier, cellPadding)
            if (!(1.0f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero")
            }
            val cellModifier = paddedModifier.then(LayoutWeightElement(1.0f, true))
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            // Emit the cell's column layout node
            val cellKeyHash = composerImpl.compoundKeyHash.hashCode()
            val cellLocalMap = composerImpl.currentCompositionLocalMap()
            val materializedCell = androidx.compose.ui.b_2.c(composerImpl, cellModifier)
            val cellFactory = androidx.compose.ui.node.d.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(cellFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(columnPolicy, composerImpl, androidx.compose.ui.node.d.f)
            NodeUpdater.set(cellLocalMap, composerImpl, androidx.compose.ui.node.d.e)
            val setCellKeyHash = androidx.compose.ui.node.d.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != cellKeyHash) {
                CompositeKeyHelper.apply(cellKeyHash, composerImpl, cellKeyHash, setCellKeyHash)
            }
            NodeUpdater.set(materializedCell, composerImpl, androidx.compose.ui.node.d.d)
            if (cell.children().any { it.type == ElementTypes.SPECIAL_CONTENT }) {
                composerImpl.startReplaceableGroup(976528612)
                MarkdownTextRenderer.render(cell, typography, content, false, false, composerImpl, (dirty shl 6 and 0x380) or 0xc00, 16)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceableGroup(976677877)
                // Because style is passed unchanged, dirty shr 3 and 0x380 moves its bits from
                // 0x1c00 into renderTextItem's style slot. The other bits are remapped as in
                // renderWeightedRows.
                renderTextItem(
                    content,
                    cell,
                    style,
                    lines,
                    overflowMode,
                    annotatorSettings,
                    composerImpl,
                    (dirty and 0xe) or (dirty shr 3 and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted)
                )
                composerImpl.endGroup(false)
            }
            composerImpl.endGroup(true)
        }
        composerImpl.endGroup(false)
        composerImpl.endGroup(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RowRestartLambda(content, node, width, style, alignment, lines, overflowMode, annotatorSettings, changed, 1)
    }
}

/**
 * Undoes updateThreadContext2 using the state it returned. The marker means nothing to undo, a
 * single entry found by folding restores itself with o, and a holder restores each element with
 * its own saved value.
 */
fun restoreThreadContext2(context: ExecutionContext, o: Any?) {
    if (o === noThreadElements) {
        return
    }
    if (o !is ThreadStateHolder) {
        val element = context.fold(null, restorer)
        (element as ThreadContextEntry).restoreThreadContext(context, o)
        return
    }
    // Restore in reverse order of update
    val elements = o.elements
    // Walks from the last index down to 0, pairing elements[i] with values[i], so a holder with no
    // elements restores nothing. A null element throws at the !!.
    var i = elements.size - 1
    if (i >= 0) {
        while (true) {
            val next = i - 1
            val element = elements[i]!!
            element.restoreThreadContext(context, o.values[i])
            if (next < 0) {
                return
            }
            i = next
        }
    }
}

/**
 * The fold result must be non-null, or the !! throws. updateThreadContext2 treats an Int result as
 * a count and any other result as a ThreadContextEntry.
 */
fun countThreadElements(context: ExecutionContext): Any {
    return context.fold(0, countAccumulator)!!
}

/**
 * Takes a count or entry computed earlier, or null to count now. Zero returns noThreadElements.
 * Another Int folds the context into a new ThreadStateHolder built with that count. Anything else
 * must be a ThreadContextEntry, which updates itself. The return value is the state to hand to
 * restoreThreadContext2 later.
 */
fun updateThreadContext2(context: ExecutionContext, o0: Any?): Any? {
    var o = o0
    if (o == null) {
        o = countThreadElements(context)
    }
    if (o === 0) {
        return noThreadElements
    }
    if (o is Int) {
        return context.fold(ThreadStateHolder(o, context), updater)
    }
    return (o as ThreadContextEntry).updateThreadContext(context)
}
