/*
 * Draws one markdown result block with Compose. ResultContent opens a column, adds a title if one
 * is present, then takes one of two routes. Copyable or expandable data goes to ExpandableText,
 * followed by a copy-icon row when copyable. Any other data becomes a view built by
 * MarkdownViewBuilder through the view interop call. A divider spacer ends the column.
 * ExpandableText, when its flag is true, tracks two Boolean states, lays a fade strip over
 * overflowing text and adds ReadMoreToggle, whose arrow rotation follows the toggle's flag. Each
 * composable ends by storing a restart lambda holding its own arguments.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public abstract class ResultContentKt {
    /**
     * One shared zero-length long array, usable wherever an empty result is needed without
     * allocating a new one.
     */
    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    public static final void ResultContent(final MarkdownData markdownData, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(-1319972605);
        // Worked example: with i = 0, a result of 2 gives i3 = 2, so (i3 & 3) == 2 and the second
        // argument to N is false; a result of 4 gives (4 & 3) = 0 and the argument is true. The
        // body runs only when N returns true.
        int i3 = (composerImpl.f(markdownData) ? 4 : 2) | i;
        if (composerImpl.N(i3 & 1, (i3 & 3) != 2)) {
            // The cast assumes the local holds an AutoLayoutPlan; only its recognizeObject is
            // used, as the key for the callback built below.
            RecognizeObject recognizeObject = ((AutoLayoutPlan) composerImpl.j(AdComponents.LocalRecognizeResult)).recognizeObject;
            String content = markdownData.getContent();
            // All later reads use markdownDataA, the copy from withContent, while the restart
            // lambda at the end still captures the original markdownData.
            MarkdownData markdownDataA = MarkdownData.withContent(markdownData, StringReplacer.replace(content, "", "\n", false));
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            // hashCode folds the long T into an int; applyCompositeKeyHash runs only when S is set
            // or K() differs from it, so an unchanged key is not reapplied.
            int hashCode = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap = composerImpl.l();
            ModifierDefaults modifierDefaults = ModifierDefaults.INSTANCE;
            Modifier columnModifier = androidx.compose.ui.b_2.c(composerImpl, modifierDefaults);
            UiNode.Companion.getClass();
            Supplier nodeFactory = androidx.compose.ui.node.d.b;
            // The sequence a0, then k(nodeFactory) when S is true or k0() otherwise, then the
            // measure-policy, local-map, key-hash and modifier setters, is repeated for every
            // layout node here and must keep this order. Each such node is closed later by
            // p(true).
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            BiInvokable setMeasurePolicy = androidx.compose.ui.node.d.f;
            NodeUpdater.set(columnPolicy, composerImpl, setMeasurePolicy);
            BiInvokable setLocalMap = androidx.compose.ui.node.d.e;
            NodeUpdater.set(localMap, composerImpl, setLocalMap);
            BiInvokable setKeyHash = androidx.compose.ui.node.d.g;
            if (composerImpl.S || !Intrinsics.b(composerImpl.K(), hashCode)) {
                ComposeNodeHelper.applyCompositeKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }
            BiInvokable setModifier = androidx.compose.ui.node.d.d;
            NodeUpdater.set(columnModifier, composerImpl, setModifier);
            String title = markdownDataA.getTitle();
            // A null or blank title skips the title text; both branches still pair a W call with
            // p(false), so the group pairing is the same either way.
            if (title == null || StringUtils.isBlank(title)) {
                composerImpl.W(2057132073);
                composerImpl.p(false);
            } else {
                composerImpl.W(2056869410);
                String title2 = markdownDataA.getTitle();
                float f = 16;
                float f2 = 8;
                HashUtils2.titleText(androidx.compose.foundation.layout.c.m(modifierDefaults, f, f2, f, f2), title2, null, composerImpl, 0, 4);
                composerImpl.p(false);
            }
            // Only data that is neither copyable nor expandable reaches MarkdownViewBuilder.
            // Example: copyable true and expandable false takes this branch, and ExpandableText
            // receives false, so it uses its plain text-view route.
            if (markdownDataA.isCopyable() || markdownDataA.isExpandable()) {
                composerImpl.W(2057226530);
                String markdownContent = markdownDataA.getContent();
                boolean expandable = markdownDataA.isExpandable();
                // RecognizeObjectCallback mode 7 is rebuilt only when recognizeObject changed or
                // the value read back is ComposeEmptyKey.EMPTY, so recompositions with the same
                // object reuse one instance.
                boolean changed = composerImpl.f(recognizeObject);
                Object remembered = composerImpl.K();
                if (changed || remembered == ComposeEmptyKey.EMPTY) {
                    remembered = new RecognizeObjectCallback(recognizeObject, 7);
                    composerImpl.h0(remembered);
                }
                // 3072 is passed as ExpandableText's i; its 1024 bit is what lets ExpandableText's
                // mask reach 1170 when its three arguments are unchanged.
                ExpandableText(markdownContent, expandable, (Invokable) remembered, androidx.compose.foundation.layout.d.c(modifierDefaults, 1.0f), composerImpl, 3072);
                // The copy row can appear only inside the copyable-or-expandable route, after the
                // text; Arrangements.end places its icon at the end of a full-width row.
                if (markdownDataA.isCopyable()) {
                    composerImpl.W(2057710533);
                    Modifier rowModifier = androidx.compose.foundation.layout.c.l(androidx.compose.foundation.layout.d.c(modifierDefaults, 1.0f), 16, 0.0f, 2);
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.end, Alignments.top, composerImpl, 6);
                    int hashCode2 = Long.hashCode(composerImpl.T);
                    CompositionLocalMap localMap2 = composerImpl.l();
                    Modifier rowMaterialized = androidx.compose.ui.b_2.c(composerImpl, rowModifier);
                    composerImpl.a0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    NodeUpdater.set(rowPolicy, composerImpl, setMeasurePolicy);
                    NodeUpdater.set(localMap2, composerImpl, setLocalMap);
                    if (composerImpl.S || !Intrinsics.b(composerImpl.K(), hashCode2)) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode2, composerImpl, hashCode2, setKeyHash);
                    }
                    NodeUpdater.set(rowMaterialized, composerImpl, setModifier);
                    Painter copyIcon = SmsRetrieverFeatures.painterResource(R.drawable.icon_copy, 6, composerImpl);
                    String stringResource = ResourceUtils2.getStringResource(R.string.copied, composerImpl);
                    long j = ColorValue.ICON_TINT;
                    boolean changed2 = composerImpl.f(markdownDataA);
                    Object remembered2 = composerImpl.K();
                    // MarkdownCopyAction mode 5 is keyed on and built from markdownDataA, not from
                    // the original markdownData.
                    if (changed2 || remembered2 == ComposeEmptyKey.EMPTY) {
                        remembered2 = new MarkdownCopyAction(markdownDataA, 5);
                        composerImpl.h0(remembered2);
                    }
                    androidx.compose.material3.l.c(copyIcon, stringResource, androidx.compose.foundation.d.d(modifierDefaults, false, null, (Supplier) remembered2, 15), j, composerImpl, 3072, 0);
                    // p(true) closes the row node and p(false) closes the copyable group; dropping
                    // either breaks the nesting against the W call above.
                    composerImpl.p(true);
                    composerImpl.p(false);
                } else {
                    composerImpl.W(2058421673);
                    composerImpl.p(false);
                }
                composerImpl.p(false);
            } else {
                // Neither copyable nor expandable: MarkdownViewBuilder mode 1, keyed on
                // markdownDataA, supplies the view factory with a full-width modifier and a null
                // update callback.
                composerImpl.W(2058449883);
                boolean changed3 = composerImpl.f(markdownDataA);
                Object remembered3 = composerImpl.K();
                if (changed3 || remembered3 == ComposeEmptyKey.EMPTY) {
                    remembered3 = new MarkdownViewBuilder(markdownDataA, 1);
                    composerImpl.h0(remembered3);
                }
                androidx.compose.ui.viewinterop.b_2.a((Invokable) remembered3, androidx.compose.foundation.layout.d.c(modifierDefaults, 1.0f), null, composerImpl, 48, 4);
                composerImpl.p(false);
            }
            // Divider spacer closing the block; its modifier chain uses the values 16 and 12, the
            // factor 0.5, a fixed ARGB colour and Shapes.DEFAULT.
            Spacers.spacer(composerImpl, androidx.compose.foundation.d.b(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.d.c(modifierDefaults, 1.0f), 16, 12), 0.5f), Colors.fromArgb(4293455345L), Shapes.DEFAULT));
            composerImpl.p(true);
        } else {
            // When N returns false the whole body is skipped and Q is called, but the restart
            // scope below is still read.
            composerImpl.Q();
        }
        RestartScope scope = composerImpl.r();
        if (scope != null) {
            // A null scope stores nothing; otherwise the lambda keeps the original markdownData
            // and i so a rerun repeats the call with the same inputs.
            scope.block = new MarkdownRestartLambda(markdownData, i, 8);
        }
    }

    /**
     * Going by the code, the flag named singleLine selects the expandable layout when true and a
     * plain full-width text view when false; onClick reaches only the expand toggle actions.
     */
    public static final void ExpandableText(String text, boolean singleLine, Invokable onClick, Modifier modifier, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(1927954133);
        // Change bits per argument: text 4 or 2, singleLine 32 or 16, onClick 256 or 128. Worked
        // example with i = 3072 and nothing changed: 3072 & 1171 = 1024, plus 2 + 16 + 128 gives
        // 1170, so N's second argument is false; any changed argument alters the sum and makes it
        // true.
        int i2 = i | (composerImpl.f(text) ? 4 : 2) | (composerImpl.g(singleLine) ? 32 : 16) | (composerImpl.h(onClick) ? 256 : 128);
        if (composerImpl.N(i2 & 1, (i2 & 1171) != 1170)) {
            Object remembered = composerImpl.K();
            ComposeEmpty composeEmpty = ComposeEmptyKey.EMPTY;
            // Two Boolean states both start false and are created only when the value read is
            // EMPTY: mutableState, passed below as the toggle's expanded value, and mutableState2,
            // also referenced as overflowState.
            if (remembered == composeEmpty) {
                remembered = androidx.compose.runtime.g.i(Boolean.FALSE);
                composerImpl.h0(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            Object remembered2 = composerImpl.K();
            if (remembered2 == composeEmpty) {
                remembered2 = androidx.compose.runtime.g.i(Boolean.FALSE);
                composerImpl.h0(remembered2);
            }
            MutableState mutableState2 = (MutableState) remembered2;
            // The height limit comes from 246 through the current Density; OverflowMeasureCallback
            // mode 0 is rebuilt whenever this float changes, together with mutableState2.
            float maxHeightPx = ((Density) composerImpl.j(androidx.compose.ui.platform.i.h)).X(246.0f);
            if (singleLine) {
                composerImpl.W(-915591060);
                ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
                int hashCode = Long.hashCode(composerImpl.T);
                CompositionLocalMap localMap = composerImpl.l();
                Modifier columnModifier = androidx.compose.ui.b_2.c(composerImpl, modifier);
                UiNode.Companion.getClass();
                Supplier nodeFactory = androidx.compose.ui.node.d.b;
                composerImpl.a0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.k0();
                }
                BiInvokable setMeasurePolicy = androidx.compose.ui.node.d.f;
                NodeUpdater.set(columnPolicy, composerImpl, setMeasurePolicy);
                BiInvokable setLocalMap = androidx.compose.ui.node.d.e;
                NodeUpdater.set(localMap, composerImpl, setLocalMap);
                BiInvokable setKeyHash = androidx.compose.ui.node.d.g;
                if (composerImpl.S || !Intrinsics.b(composerImpl.K(), hashCode)) {
                    ComposeNodeHelper.applyCompositeKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
                }
                BiInvokable setModifier = androidx.compose.ui.node.d.d;
                NodeUpdater.set(columnModifier, composerImpl, setModifier);
                // A box node inside the column holds the text view and, under the condition below,
                // the fade strip aligned to bottomCenter.
                MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
                int hashCode2 = Long.hashCode(composerImpl.T);
                CompositionLocalMap localMap2 = composerImpl.l();
                ModifierDefaults modifierDefaults = ModifierDefaults.INSTANCE;
                Modifier boxModifier = androidx.compose.ui.b_2.c(composerImpl, modifierDefaults);
                composerImpl.a0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.k0();
                }
                NodeUpdater.set(boxPolicy, composerImpl, setMeasurePolicy);
                NodeUpdater.set(localMap2, composerImpl, setLocalMap);
                if (composerImpl.S || !Intrinsics.b(composerImpl.K(), hashCode2)) {
                    ComposeNodeHelper.applyCompositeKeyHash(hashCode2, composerImpl, hashCode2, setKeyHash);
                }
                NodeUpdater.set(boxModifier, composerImpl, setModifier);
                Modifier fillWidth = androidx.compose.foundation.layout.d.c(modifierDefaults, 1.0f);
                boolean heightChanged = composerImpl.c(maxHeightPx);
                Object remembered3 = composerImpl.K();
                if (heightChanged || remembered3 == composeEmpty) {
                    remembered3 = new OverflowMeasureCallback(maxHeightPx, mutableState2, 0);
                    composerImpl.h0(remembered3);
                }
                Modifier measuredModifier = androidx.compose.ui.layout.e.i(fillWidth, (Invokable) remembered3);
                // (i2 & 14) == 4 holds only when the text check gave 4; with i = 3072 no other
                // bits fall inside 14, so TextViewFactory mode 5 is rebuilt exactly when text
                // changed.
                boolean textChanged = (i2 & 14) == 4;
                Object remembered4 = composerImpl.K();
                if (textChanged || remembered4 == composeEmpty) {
                    remembered4 = new TextViewFactory(text, 5);
                    composerImpl.h0(remembered4);
                }
                Invokable viewFactory = (Invokable) remembered4;
                Object remembered5 = composerImpl.K();
                // TextViewUpdater has no change key because its two inputs are the remembered
                // states, which stay the same objects after their first creation.
                if (remembered5 == composeEmpty) {
                    remembered5 = new TextViewUpdater(mutableState2, mutableState, 1);
                    composerImpl.h0(remembered5);
                }
                Invokable viewUpdater = (Invokable) remembered5;
                State overflowState = mutableState2;
                androidx.compose.ui.viewinterop.b_2.a(viewFactory, measuredModifier, viewUpdater, composerImpl, 384, 0);
                // The fade strip needs overflowState true and mutableState false. Example:
                // overflow true and mutableState false adds it; mutableState true removes it,
                // while the toggle row below stays.
                if (((Boolean) overflowState.getValue()).booleanValue() && !((Boolean) mutableState.getValue()).booleanValue()) {
                    composerImpl.W(2000525321);
                    Modifier fadeModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.c(modifierDefaults, 1.0f), 50);
                    // (i2 & 896) == 256 holds only when the onClick check gave 256, so
                    // ExpandToggleAction mode 0 is rebuilt only for a new onClick.
                    boolean clickChanged = (i2 & 896) == 256;
                    Object remembered6 = composerImpl.K();
                    if (clickChanged || remembered6 == composeEmpty) {
                        remembered6 = new ExpandToggleAction(onClick, mutableState, 0);
                        composerImpl.h0(remembered6);
                    }
                    Modifier clickableFade = androidx.compose.foundation.d.d(fadeModifier, false, null, (Supplier) remembered6, 15);
                    // Brushes.gradient receives the two colours in this order: GRADIENT_START,
                    // then GRADIENT_END.
                    ColorValue[] colors = new ColorValue[2];
                    long gradientStart = ColorValue.GRADIENT_START;
                    colors[0] = new ColorValue(gradientStart);
                    long gradientEnd = ColorValue.GRADIENT_END;
                    colors[1] = new ColorValue(gradientEnd);
                    Modifier gradientModifier = androidx.compose.foundation.d.a(clickableFade, Brushes.gradient(ListUtils.listOf(colors)), null, 6);
                    BoxAlignment bottomCenter = Alignments.bottomCenter;
                    BoxLayout.box(androidx.compose.foundation.layout.a_2.a.a(gradientModifier, bottomCenter), composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    composerImpl.W(2001337366);
                    composerImpl.p(false);
                }
                composerImpl.p(true);
                // ReadMoreToggle is added whenever overflowState is true, whatever mutableState
                // holds, and receives mutableState's value as its flag; its action is
                // ExpandToggleAction mode 1, rebuilt only for a new onClick.
                if (((Boolean) overflowState.getValue()).booleanValue()) {
                    composerImpl.W(64291241);
                    Modifier toggleModifier = androidx.compose.foundation.layout.c.l(androidx.compose.foundation.layout.c.n(modifierDefaults, 0.0f, 8, 0.0f, 0.0f, 13), 16, 0.0f, 2);
                    boolean expanded = ((Boolean) mutableState.getValue()).booleanValue();
                    boolean clickChanged2 = (i2 & 896) == 256;
                    Object remembered7 = composerImpl.K();
                    if (clickChanged2 || remembered7 == composeEmpty) {
                        remembered7 = new ExpandToggleAction(onClick, mutableState, 1);
                        composerImpl.h0(remembered7);
                    }
                    ReadMoreToggle(384, composerImpl, (Supplier) remembered7, toggleModifier, expanded);
                    composerImpl.p(false);
                } else {
                    composerImpl.W(64692412);
                    composerImpl.p(false);
                }
                // p(true) closes the column node and p(false) closes the expandable group opened
                // by W.
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                // With the flag false the text uses TextViewFactory mode 6 on the caller's
                // modifier widened to full width. No measuring callback or updater is attached
                // here, so mutableState2 stays false and neither fade nor toggle can appear.
                composerImpl.W(-913145036);
                boolean textChanged = (i2 & 14) == 4;
                Object remembered3 = composerImpl.K();
                if (textChanged || remembered3 == composeEmpty) {
                    remembered3 = new TextViewFactory(text, 6);
                    composerImpl.h0(remembered3);
                }
                androidx.compose.ui.viewinterop.b_2.a((Invokable) remembered3, androidx.compose.foundation.layout.d.c(modifier, 1.0f), null, composerImpl, 0, 4);
                composerImpl.p(false);
            }
        } else {
            composerImpl.Q();
        }
        RestartScope scope = composerImpl.r();
        if (scope != null) {
            // ExpandableTextRestartLambda keeps all five original arguments so a rerun repeats the
            // call unchanged.
            scope.block = new ExpandableTextRestartLambda(text, singleLine, onClick, modifier, i);
        }
    }

    /**
     * When the flag is true the label is read_less and the arrow target is 180; when false it is
     * read_more with 0.
     */
    public static final void ReadMoreToggle(final int i, Composer composer, final Supplier onClick, final Modifier modifier, final boolean singleLine) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(-2107776840);
        // Worked example: ExpandableText passes i = 384, and 384 & 147 = 128; if neither the flag
        // nor onClick changed, 128 + 2 + 16 = 146, so N gets false.
        int i2 = i | (composerImpl.g(singleLine) ? 4 : 2) | (composerImpl.h(onClick) ? 32 : 16);
        if (composerImpl.N(i2 & 1, (i2 & 147) != 146)) {
            // rotation is a State derived from the 180 or 0 target, AnimationSpecs.tween(300, 6,
            // null) and the label arrow_rotation; the icon reads its current value on each pass.
            State rotation = androidx.compose.animation.core.b_2.a(singleLine ? 180.0f : 0.0f, AnimationSpecs.tween(300, 6, null), "arrow_rotation", null, composerImpl, 3120, 20);
            // (i2 & 112) == 32 holds only when onClick's check gave 32, so ClickForwarder mode 9
            // wraps a new onClick and is otherwise reused.
            boolean clickChanged = (i2 & 112) == 32;
            Object remembered = composerImpl.K();
            if (clickChanged || remembered == ComposeEmptyKey.EMPTY) {
                remembered = new ClickForwarder(9, onClick);
                composerImpl.h0(remembered);
            }
            // The click handler is attached to the row's modifier, so it covers the label and the
            // arrow, not the arrow alone.
            Modifier clickableModifier = androidx.compose.foundation.d.d(modifier, false, null, (Supplier) remembered, 15);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap = composerImpl.l();
            Modifier rowModifier = androidx.compose.ui.b_2.c(composerImpl, clickableModifier);
            UiNode.Companion.getClass();
            Supplier nodeFactory = androidx.compose.ui.node.d.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            NodeUpdater.set(rowPolicy, composerImpl, androidx.compose.ui.node.d.f);
            NodeUpdater.set(localMap, composerImpl, androidx.compose.ui.node.d.e);
            BiInvokable setKeyHash = androidx.compose.ui.node.d.g;
            if (composerImpl.S || !Intrinsics.b(composerImpl.K(), hashCode)) {
                ComposeNodeHelper.applyCompositeKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }
            NodeUpdater.set(rowModifier, composerImpl, androidx.compose.ui.node.d.d);
            // Label at 14 sp with FontWeights.EMPHASIS, in the same ARGB colour as the arrow icon
            // below.
            androidx.compose.material3.d0.b(ResourceUtils2.getStringResource(singleLine ? R.string.read_less : R.string.read_more, composerImpl), null, Colors.fromArgb(4281381119L), TextUnits.sp(14), null, FontWeights.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026);
            ModifierDefaults modifierDefaults = ModifierDefaults.INSTANCE;
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.m(modifierDefaults, 4));
            // Arrow icon sized from 16 and rotated by rotation's current float value.
            androidx.compose.material3.l.c(SmsRetrieverFeatures.painterResource(R.drawable.expand_up, 6, composerImpl), null, Rotations.rotate(androidx.compose.foundation.layout.d.j(modifierDefaults, 16), ((Number) rotation.getValue()).floatValue()), Colors.fromArgb(4281381119L), composerImpl, 3120, 0);
            composerImpl.p(true);
        } else {
            composerImpl.Q();
        }
        RestartScope scope = composerImpl.r();
        if (scope != null) {
            // ToggleRestartLambda mode 2 keeps the flag, onClick, modifier and i for a rerun.
            scope.block = new ToggleRestartLambda(singleLine, onClick, modifier, i, 2);
        }
    }

    /**
     * Multiplies by -862048943, rotates left 15 bits, then multiplies by 461845907, with both
     * products wrapping on overflow as Java int arithmetic does; an input of 0 yields 0.
     */
    public static int murmurMix(int i) {
        return Integer.rotateLeft(i * (-862048943), 15) * 461845907;
    }
}
