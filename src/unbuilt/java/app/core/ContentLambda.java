/*
 * Packs twelve unrelated three-argument callbacks into one Function3, chosen by kind and acting on
 * a captured payload: several Compose content bodies (property view, card row, chip rows, markdown
 * box, photo detail, numbered text list), a text-field selection handler that returns a Boolean,
 * coroutine cancellation handlers for a mutex and a semaphore, a pointer-position forwarder and a
 * fixed-size measure block. Callers create an instance with the kind that matches the payload type
 * and the argument types the branch casts to; a mismatch fails with ClassCastException when invoke
 * runs. Composable branches follow one pattern: they decode the changed mask, ask the composer
 * whether to run, and otherwise skip to the end of the group.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.text.HandleState;

import java.io.File;
import java.util.List;
import java.util.Objects;

import qr.barcode.scanner.anyscan.PhotoDetailActivity;
import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData;
import qr.barcode.scanner.anyscan.autolayout.data.PropertyData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;
import qr.barcode.scanner.anyscan.autolayout.data.TextListData;

public final class ContentLambda implements Function3
{

        /**
         * Picks the branch in invoke; any value outside 0 to 11 falls through to the text-list
         * branch.
         */
        public final int kind;
        /**
         * Captured object the chosen branch casts to its own type, for example PropertyData for
         * kind 0 or a TextFieldSelectionContext for kind 5.
         */
        public final Object payload;

        public ContentLambda(Object obj, int i)
        {
            kind = i;
            payload = obj;
        }

    /**
     * The meaning of p1, p2 and p3 depends on kind: for composable branches they are the receiver
     * scope, the Composer and the changed bit mask; other branches read them as listed in each
     * case.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3)
    {
        int kind = this.kind;
        // Sentinel that rememberedValue returns when a slot holds nothing yet, used to create
        // remembered objects on first composition only.
        ComposeEmpty empty = ComposerDefaults.EMPTY;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Return value only for the selection branch; every other branch returns Unit or a layout
        // result.
        boolean result = true;
        // Shared zero value: the chip loop uses it as its running position, and the card and
        // recognize branches use it as the "not dirty" value.
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    PropertyData data = (PropertyData) payload;
                    ContentLockedScope scope = (ContentLockedScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    Intrinsics.checkNotNullParameter(scope, "$this$ContentLocked");
                    // (changed & 0x11) equals 16 only when bit 4 is set and bit 0 is clear, for
                    // example changed 16 gives dirty false, while changed 17 or 0 gives dirty
                    // true; bit 0 is passed separately as the force flag.
                    boolean dirty = (changed & 0x11) != 16;
                    int force = changed & 1;
                    RuntimeComposer impl = (RuntimeComposer) composer;
                    // When shouldExecute returns false the whole group is skipped, so the earlier
                    // output stays in place.
                    if (impl.shouldExecute(force, dirty)) {
                        PropertyViews.PropertyView(data, null, impl, 0);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Cancellation handler: only the throwable is used and passed to the captured
            // callback; the context argument is ignored.
            case 1:
                {
                    ErrorCallback callback = (ErrorCallback) payload;
                    Throwable e = (Throwable) p1;
                    CoroutineContext context = (CoroutineContext) p3;
                    callback.invoke(e);
                    return unit;
                }
            // Card content: draws a full-width row holding the entry's title, which takes the
            // spare width through weight 1, followed by a right-arrow icon.
            case 2:
                {
                    CardEntry entry = (CardEntry) payload;
                    ColumnScope scope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    int dirty = (changed & 0x11) != 16 ? 1 : index;
                    int force = changed & 1;
                    RuntimeComposer impl = (RuntimeComposer) composer;
                    if (impl.shouldExecute(force, dirty != 0)) {
                        Modifier rowModifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.d.c(modifier, 1.0F),
                                18, 17);
                        VerticalAlignment alignment = Alignments.ROW_ALIGNMENT;
                        RowMeasurePolicy policy = RowPolicies.rowMeasurePolicy(Arrangements.ROW_ARRANGEMENT, alignment, impl, 54);
                        int hashCode = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap locals = impl.currentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.b_2.c(impl, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = androidx.compose.ui.node.d.b;
                        // The node is created on first insertion and reused on later
                        // recompositions; startReusableNode must come before either call and
                        // impl.end(true) at the bottom closes it.
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(policy, impl, androidx.compose.ui.node.d.f);
                        NodeUpdater.set(locals, impl, androidx.compose.ui.node.d.e);
                        Function2 setKeyHash = androidx.compose.ui.node.d.g;
                        // The compound key hash is written on insertion, or again only when it
                        // differs from the remembered one, so an unchanged hash costs no update.
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), hashCode)) {
                            ComposeOutlined.setCompositeKeyHash(hashCode, impl, hashCode, setKeyHash);
                        }
                        NodeUpdater.set(materialized, impl, androidx.compose.ui.node.d.d);
                        String title = entry.title;
                        TextStyle style = ((TypeStyles) impl.consume(androidx.compose.material3.e0.a)).titleStyle;
                        long textColor = ColorUtils.color(4281679939L);
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // Text ends in maxLines-style argument 2 and the title style read from the
                        // composition local, in a fixed dark color.
                        androidx.compose.material3.d0.b(title, new LayoutWeightElement(1.0F, true), textColor, 0L, null, null,
                                null, 0L, null, null, 0L, 2, false, 0, 0, null, style, impl, 384, 48, 63480);
                        androidx.compose.material3.l.c(Painters.painterResource(R.drawable.arrow_right, 6, impl), null, null,
                                HexColors.parse("#30B0FF"), impl, 48, 4);
                        impl.end(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Chip row: draws each string from the payload list, after the list goes through the
            // a_2.s call with argument 3, as 14sp text on a rounded light-blue background.
            case 3:
                {
                    List list = (List) payload;
                    FlowRowScope scope = (FlowRowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    Intrinsics.checkNotNullParameter(scope, "$this$FlowRow");
                    boolean dirty = (changed & 0x11) != 16;
                    int force = changed & 1;
                    RuntimeComposer impl = (RuntimeComposer) composer;
                    if (impl.shouldExecute(force, dirty)) {
                        for (Object item : kotlin.collections.a_2.s((Iterable) list, 3)) {
                            int next = index + 1;
                            // The counter goes negative only if it wraps past Integer.MAX_VALUE,
                            // which is reported as an index overflow instead of silently
                            // continuing.
                            if (index < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            String label = (String) item;
                            TextStyle style = ((TypeStyles) impl.consume(androidx.compose.material3.e0.a)).labelStyle;
                            long textColor = ColorConstants.CHIP_TEXT;
                            long fontSize = TextUnits.sp(14);
                            androidx.compose.material3.d0.b(label,
                                    androidx.compose.foundation.layout.c.k(androidx.compose.foundation.d.b(modifier,
                                    HexColors.parse("#95D7FF"), Shapes.rounded(16)), 10, 7), textColor, fontSize, null, null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, null, style, impl, 3456, 0, 65520);
                            index = next;
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Markdown box content: it has no changed-mask check, so it always rebuilds the
            // full-width box node and its inner view on every call.
            case 4:
                {
                    MarkdownData data = (MarkdownData) payload;
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
                    Composer composer = (Composer) p2;
                    ((Integer) p3).getClass();
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    Modifier boxModifier = androidx.compose.foundation.layout.c.n(androidx.compose.foundation.layout.d.c(modifier, 1.0F),
                            0.0F, 0.0F, 0.0F, 14, 7);
                    MeasurePolicy policy = BoxPolicies.boxMeasurePolicy(Alignments.BOX_ALIGNMENT, false);
                    RuntimeComposer impl = (RuntimeComposer) composer;
                    int hashCode = Long.hashCode(impl.compoundKeyHash);
                    CompositionLocalMap locals = impl.currentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.b_2.c(composer, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = androidx.compose.ui.node.d.b;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(policy, composer, androidx.compose.ui.node.d.f);
                    NodeUpdater.set(locals, composer, androidx.compose.ui.node.d.e);
                    Function2 setKeyHash = androidx.compose.ui.node.d.g;
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), hashCode)) {
                        ComposeOutlined.setCompositeKeyHash(hashCode, impl, hashCode, setKeyHash);
                    }
                    NodeUpdater.set(materialized, composer, androidx.compose.ui.node.d.d);
                    // The ViewFactory is rebuilt only when the markdown data changed or nothing is
                    // remembered yet, so recompositions with the same data reuse one factory
                    // instance.
                    boolean dataChanged = impl.changed(data);
                    Object remembered = impl.rememberedValue();
                    if (dataChanged || remembered == empty) {
                        remembered = new ViewFactory(data, 0);
                        impl.updateRememberedValue(remembered);
                    }
                    androidx.compose.ui.viewinterop.b_2.a((Function1) remembered, androidx.compose.foundation.layout.d.c(modifier, 1.0F),
                            null, composer, 48, 4);
                    impl.end(true);
                    return unit;
                }
            // Selection change from text layout: returns true only when a new, in-range selection
            // was applied to the field value.
            case 5:
                {
                    TextFieldSelectionContext context = (TextFieldSelectionContext) payload;
                    int start = (Integer) p1;
                    int end = (Integer) p2;
                    boolean relativeToOriginal = (Boolean) p3;
                    // Offsets in transformed (displayed) text are mapped back to the original text
                    // before they are compared or stored.
                    if (!relativeToOriginal) {
                        start = context.offsetMapping.transformedToOriginal(start);
                    }
                    if (!relativeToOriginal) {
                        end = context.offsetMapping.transformedToOriginal(end);
                    }
                    if (context.enabled) {
                        long selection = context.value.selection;
                        int stable = TextRange.$stable;
                        // The current selection is packed with start in the high 32 bits and end
                        // in the low 32; for example a selection (2, 5) means a request for (2, 5)
                        // changes nothing and returns false.
                        if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                            // Both offsets must lie in 0 to the text length inclusive; with text
                            // length 10 a request for (3, 12) is rejected, the handles are reset
                            // and the result is false.
                            if (Math.min(start, end) >= 0 && Math.max(start, end) <= context.value.annotatedString.text.length()) {
                                // A transformed request with a non-empty range takes the j(true)
                                // path; a collapsed range or one given relative to the original
                                // text hides the handles instead.
                                if (!relativeToOriginal && start != end) {
                                    context.manager.j(true);
                                } else {
                                    androidx.compose.foundation.text.selection.g manager = context.manager;
                                    manager.v(false);
                                    manager.s(HandleState.None);
                                }
                                // The new value keeps the same annotated text and replaces only
                                // the selection range.
                                context.state.onValueChange.invoke(new TextFieldValue(context.value.annotatedString, CompositeHelper.textRange(start, end), null));
                            } else {
                                androidx.compose.foundation.text.selection.g manager = context.manager;
                                manager.v(false);
                                manager.s(HandleState.None);
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                    return result;
                }
            // Pointer handler: forwards only the current change's position to the listener,
            // ignoring the previous change and the drag delta.
            case 6:
                {
                    PointerTracker tracker = (PointerTracker) payload;
                    PointerChange previous = (PointerChange) p1;
                    PointerChange current = (PointerChange) p2;
                    DragDelta delta = (DragDelta) p3;
                    long position = current.position;
                    tracker.listener.onPosition(position);
                    return unit;
                }
            // Recognition chips: one PropertyChip per property of the payload object.
            case 7:
                {
                    RecognizeObject object = (RecognizeObject) payload;
                    FlowRowScope scope = (FlowRowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    Intrinsics.checkNotNullParameter(scope, "$this$FlowRow");
                    int dirty = (changed & 0x11) != 16 ? 1 : index;
                    int force = changed & 1;
                    RuntimeComposer impl = (RuntimeComposer) composer;
                    if (impl.shouldExecute(force, dirty != 0)) {
                        for (PropertyData data : (List<PropertyData>) object.properties) {
                            Object remembered = impl.rememberedValue();
                            // Each chip's click lambda is created the first time its slot is
                            // composed and reused on later recompositions.
                            if (remembered == empty) {
                                remembered = new ClickLambda(9);
                                impl.updateRememberedValue(remembered);
                            }
                            PropertyChips.PropertyChip(data, (Function0) remembered, impl, 48);
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Mutex cancellation handler: ignores all three arguments and acts only on the
            // captured payload, first through the static field h and then through the method h.
            case 8:
                {
                    kotlinx.coroutines.sync.a_2 mutex = (kotlinx.coroutines.sync.a_2) payload;
                    Throwable e = (Throwable) p1;
                    Unit resumed = (Unit) p2;
                    CoroutineContext context = (CoroutineContext) p3;
                    kotlinx.coroutines.sync.a_2.h.set(mutex, null);
                    mutex.h(null);
                    return unit;
                }
            // Photo screen content: the activity's photoFile must be non-null by now, or
            // checkNotNull throws before PhotoDetail runs.
            case 9:
                {
                    PhotoDetailActivity activity = (PhotoDetailActivity) payload;
                    PaddingValues innerPadding = (PaddingValues) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    int stable = PhotoDetailActivity.$stable;
                    Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
                    boolean dirty = (changed & 0x11) != 16;
                    int force = changed & 1;
                    RuntimeComposer impl = (RuntimeComposer) composer;
                    if (impl.shouldExecute(force, dirty)) {
                        Objects.toString(activity.photoFile);
                        File photoFile = activity.photoFile;
                        Intrinsics.checkNotNull(photoFile);
                        PhotoViews.PhotoDetail(photoFile, null, impl, 0);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Semaphore cancellation handler: ignores its arguments and calls b on the captured
            // payload.
            case 10:
                {
                    kotlinx.coroutines.sync.b_2 semaphore = (kotlinx.coroutines.sync.b_2) payload;
                    Throwable e = (Throwable) p1;
                    Unit resumed = (Unit) p2;
                    CoroutineContext context = (CoroutineContext) p3;
                    semaphore.b();
                    return unit;
                }
            // Measure block that pins the child to the node's stored size, clamped to the incoming
            // constraints.
            case 11:
                {
                    SizedNode node = (SizedNode) payload;
                    LayoutScope scope = (LayoutScope) p1;
                    Measurable measurable = (Measurable) p2;
                    MeasureConstraints constraints = (MeasureConstraints) p3;
                    // Size is packed with width in the high 32 bits and height in the low 32; for
                    // example width 200 against a 0 to 100 width range clamps to 100, while height
                    // 50 inside a 0 to 300 range stays 50.
                    long size = node.size;
                    long value = constraints.value;
                    int minWidth = MeasureConstraints.minWidth(value);
                    long packed = constraints.value;
                    Placeable placeable = measurable.measure(MeasureConstraints.copy(value, Ranges.coerceIn((int) (size >> 32), minWidth, MeasureConstraints.maxWidth(packed)), 0,
                            Ranges.coerceIn((int) (size & 0xffffffffL), MeasureConstraints.minHeight(packed), MeasureConstraints.maxHeight(packed)), 0, 10));
                    // The layout is reported at the size the child actually measured, not the
                    // stored size.
                    return LayoutScope.layout(scope, placeable.width, placeable.height, new PlacementLambda(placeable, 6));
                }
            // Text list content, used for every kind outside 0 to 11: one TextLine per non-blank
            // item.
            default:
                {
                    TextListData data = (TextListData) payload;
                    ColumnScope scope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    Intrinsics.checkNotNullParameter(scope, "$this$IrregularContainer");
                    boolean dirty = (changed & 0x11) != 16;
                    int force = changed & 1;
                    RuntimeComposer impl = (RuntimeComposer) composer;
                    if (impl.shouldExecute(force, dirty)) {
                        int position = 0;
                        for (Object item : data.getItems()) {
                            int number = position + 1;
                            if (position < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            String line = (String) item;
                            // Blank items still advance the counter, so items "a", "" and "b" in a
                            // numbered list come out as "1. a" and "3. b".
                            if (!StringUtils.isBlank(line)) {
                                impl.startReplaceGroup(208937045);
                                if (data.isNumbered()) {
                                    line = number + ". " + line;
                                }
                                TextLines.TextLine(line, impl, 0);
                                impl.end(false);
                            } else {
                                // An empty group with a different key stands in for a skipped
                                // blank item so each position keeps its own group.
                                impl.startReplaceGroup(209089844);
                                impl.end(false);
                            }
                            position = number;
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the kind 8 mutex handler; only the mutex is kept and the owner token is not stored.
     */
    public ContentLambda(kotlinx.coroutines.sync.a_2 mutex, OwnerToken owner)
    {
        kind = 8;
        this.payload = mutex;
    }

    
}
