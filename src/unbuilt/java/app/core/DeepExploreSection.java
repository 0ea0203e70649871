/*
 * Three functions that drive a ComposerImpl by hand. DeepExploreSection emits a column card
 * containing a clickable header row (icon, title, weighted spacer, arrow) and an animated block
 * for the markdown data, whose visibility follows a boolean state kept with the card. StyledText
 * and StyledAnnotatedText fill omitted parameters according to a defaults bit mask, resolve a
 * color, and pass a merged TextStyle to BasicTexts. Each function builds a dirty bit set from its
 * changed argument and composer checks, takes a short path calling only Q() when that bit set and
 * the composer allow it, and ends by giving any restart scope a block that carries its arguments.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Map;

import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData;

/**
 * Holds only the three static functions below; none of them needs an instance.
 */
public abstract class DeepExploreSection {
    /**
     * Only markdownData feeds the dirty bits. collapsed is read once, negated, as the initial
     * value of the state created on the EMPTY marker, and otherwise is only passed to the restart
     * lambda.
     */
    public static final void DeepExploreSection(final boolean collapsed, final MarkdownData markdownData, Composer composer, final int changed) {

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(-1717508549);
        // Worked bits: with changed 0 and f(markdownData) true, dirty is 32 and (32 & 19) is 0, so
        // N gets true. With changed 2 and f false, dirty is 18, the masked value equals 18, and N
        // gets false.
        int dirty = changed | (composerImpl.f(markdownData) ? 32 : 16);
        if (composerImpl.N(dirty & 1, (dirty & 19) != 18)) {
            Object remembered = composerImpl.K();
            ComposeEmpty composeEmpty = EmptyMarker5.EMPTY;
            // The state is created only when K() yields the EMPTY marker and is then passed to h0.
            // collapsed true gives a starting value of false; collapsed false gives true.
            if (remembered == composeEmpty) {
                remembered = androidx.compose.runtime.g.i(!collapsed);
                composerImpl.h0(remembered);
            }
            final StateHolder mutableState = (StateHolder) remembered;
            Modifier modifier = ModifierDefaults.INSTANCE;
            Modifier cardModifier = androidx.compose.foundation.d.b(Clipping.clip(androidx.compose.foundation.layout.c.n(androidx.compose.foundation.layout.d.c(modifier, 1.0f), 0.0f, 24, 0.0f, 30, 5), CornerShapes.rounded(8)), LongHolder.withAlpha(ColorValues.fromArgb(4293455345L), 0.2f), BasicShapes.RECTANGLE);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
            // Long.hashCode folds T into an int by XORing its high and low 32 bits. The result is
            // compared further down to decide whether CompositeKeyHash.update runs.
            int keyHash = Long.hashCode(composerImpl.T);
            LocalMap localMap = composerImpl.l();
            Modifier columnModifier = androidx.compose.ui.b_2.c(composerImpl, cardModifier);
            UiNode.Companion.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            // Exactly one of k(function0) and k0() follows a0(), chosen by S. Then the measure
            // policy, local map, key hash and modifier are set, in that order.
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.k0();
            }
            NodeUpdater.set(columnPolicy, composerImpl, androidx.compose.ui.node.d.f);
            NodeUpdater.set(localMap, composerImpl, androidx.compose.ui.node.d.e);
            Function2 function2 = androidx.compose.ui.node.d.g;
            // The update runs when S is set or when Intrinsics.b finds K() different from the
            // boxed keyHash; otherwise the stored hash is not rewritten.
            if (composerImpl.S || !Intrinsics.b(composerImpl.K(), Integer.valueOf(keyHash))) {
                CompositeKeyHash.update(keyHash, composerImpl, keyHash, function2);
            }
            NodeUpdater.set(columnModifier, composerImpl, androidx.compose.ui.node.d.d);
            Modifier headerBase = androidx.compose.foundation.layout.d.c(modifier, 1.0f);
            // Like the state, the click handler is built only on the EMPTY marker, from the same
            // mutableState object that the arrow and the animated content read.
            Object onClick = composerImpl.K();
            if (onClick == composeEmpty) {
                onClick = new StateLambda(mutableState, 6);
                composerImpl.h0(onClick);
            }
            ReadableState state = mutableState;
            Modifier headerModifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.d.d(headerBase, false, null, (Function0) onClick, 15), 16, 14);
            // The row repeats the column's node setup with its own key hash, local map, measure
            // policy and modifier.
            RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            LocalMap rowLocalMap = composerImpl.l();
            Modifier rowModifier = androidx.compose.ui.b_2.c(composerImpl, headerModifier);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.k0();
            }
            NodeUpdater.set(rowPolicy, composerImpl, androidx.compose.ui.node.d.f);
            NodeUpdater.set(rowLocalMap, composerImpl, androidx.compose.ui.node.d.e);
            if (composerImpl.S || !Intrinsics.b(composerImpl.K(), Integer.valueOf(rowKeyHash))) {
                CompositeKeyHash.update(rowKeyHash, composerImpl, rowKeyHash, function2);
            }
            NodeUpdater.set(rowModifier, composerImpl, androidx.compose.ui.node.d.d);
            androidx.compose.material3.l.c(SmsRetrieverFeatures.load(R.drawable.icon_learnmore, 6, composerImpl), null, null, ColorValues.fromArgb(4282734079L), composerImpl, 3120, 4);
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.m(modifier, 4));
            String title = ResourceStrings.get(R.string.deep_explore, composerImpl);
            long titleSize = TextSizes.sp(18);
            androidx.compose.material3.d0.b(title, null, ColorValues.fromArgb(4282734079L), titleSize, null, FontWeights.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026);
            // A weight of 1.0 always passes this positive-weight check, so the failure message is
            // never built. The weighted spacer then takes the row space left between the title and
            // the arrow.
            if (!(1.0f > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            Spacers.spacer(composerImpl, new LayoutWeightElement(1.0f, true));
            // A true state value picks arrow_expanded and false picks arrow_collapsed. With
            // collapsed false, the first pass shows arrow_expanded and the content visible.
            androidx.compose.material3.l.c(SmsRetrieverFeatures.load(((Boolean) state.getValue()).booleanValue() ? R.drawable.arrow_expanded : R.drawable.arrow_collapsed, 0, composerImpl), null, null, 0L, composerImpl, 48, 12);
            // This p(true) follows the row's children and the later one follows the animated
            // content, matching the two node setups.
            composerImpl.p(true);
            androidx.compose.runtime.internal.a_2 content = ComposableLambdas.remember(-675003127, new ContentLambda(markdownData, 4), composerImpl);
            EnterAnimation enter = androidx.compose.animation.e.c();
            ExitAnimation exit = androidx.compose.animation.e.h();
            ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
            // The current state value goes in as the visibility flag, together with the enter and
            // exit objects and the content lambda built from markdownData.
            androidx.compose.animation.b_2.b(columnScope, ((Boolean) state.getValue()).booleanValue(), null, enter, exit, null, content, composerImpl, 1600518, 18);
            composerImpl.p(true);
        } else {
            // Taken when N returns false; on this path the header, the state reads and the content
            // are not emitted.
            composerImpl.Q();
        }
        // When r() returns a scope, its updateBlock gets a RestartLambda holding the three
        // original arguments, so a rerun uses the same collapsed, markdownData and changed.
        RestartScope scope = composerImpl.r();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(collapsed, markdownData, changed, 2);
        }
    }

    /**
     * On the defaults path, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap,
     * maxLines and minLines are replaced whatever the caller passed; only text, style and a given
     * modifier or color survive. The caller's values are all kept only when changed bit 0 is set
     * and x() is false.
     */
    public static final void StyledText(final String text, final TextStyle style, Modifier modifier, long color, long fontSize, long letterSpacing, int textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, final int changed, final int defaults) {

        Intrinsics.f(text, "text");
        Intrinsics.f(style, "style");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(-1931234560);
        // Worked bits: f(text) adds 4 or 2 and f(style) adds 32 or 16, so with both checks true
        // and changed 0, dirty starts at 36.
        int dirty = changed | (composerImpl.f(text) ? 4 : 2) | (composerImpl.f(style) ? 32 : 16);
        // Defaults bit value 4 marks an omitted modifier: 384 sets both modifier bits, and
        // ModifierDefaults.INSTANCE is used later. Bit value 8 does the same for color, with 3072
        // and LongHolder.UNSPECIFIED.
        int noModifier = defaults & 4;
        Modifier modifier2;
        if (noModifier != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        int noColor = defaults & 8;
        if (noColor != 0) {
            dirty |= 3072;
        } else {
            dirty |= composerImpl.e(color) ? 2048 : 1024;
        }
        // These fixed bits already fill every group the skip test checks above the color group, so
        // only bit 0 and the text, style, modifier and color bits decide it.
        dirty |= 0x36db6000;
        // The mask keeps bit 0 plus bits 1, 4, 7 and so on up to 28, and the target requires bit 0
        // clear and the rest set. Given the fixed bits, skipping needs changed bit 0 clear, bits
        // 1, 4, 7 and 10 set (from the 2, 16, 128 and 1024 outcomes, their defaults, or changed
        // itself), and z() true.
        if ((dirty & 0x12492493) == 306783378 && composerImpl.z()) {
            composerImpl.Q();
        } else {
            composerImpl.S();
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
            } else {
                if (noModifier != 0) {
                    modifier2 = ModifierDefaults.INSTANCE;
                }
                if (noColor != 0) {
                    color = LongHolder.UNSPECIFIED;
                }
                // fontSize takes TextUnitDefaults.UNSPECIFIED, lineHeight and then letterSpacing
                // copy it, so all three end up equal. textAlign becomes Integer.MIN_VALUE and
                // maxLines Integer.MAX_VALUE.
                fontSize = TextUnitDefaults.UNSPECIFIED;
                lineHeight = fontSize;
                overflow = 1;
                softWrap = true;
                minLines = 1;
                maxLines = Integer.MAX_VALUE;
                textAlign = Integer.MIN_VALUE;
                letterSpacing = lineHeight;
            }
            composerImpl.q();
            composerImpl.W(-490513024);
            // An unspecified color (16) falls back to the style's color, then to the current content color.
            long resolvedColor;
            if (color != 16L) {
                resolvedColor = color;
            } else if (style.b() != 16L) {
                resolvedColor = style.b();
            } else {
                resolvedColor = ((ColorBox) composerImpl.j(LocalKeys.COLOR)).value;
            }
            composerImpl.p(false);
            // Only fontSize, letterSpacing, textAlign and lineHeight are overridden on the style.
            // The resolved color is not merged in here; it reaches basicText as a ColorSource.
            TextStyle mergedStyle = TextStyle.e(style, 0L, fontSize, null, null, null, letterSpacing, null, textAlign, lineHeight, 16609105);
            composerImpl.W(5004770);
            boolean colorChanged = composerImpl.e(resolvedColor);
            Object remembered = composerImpl.K();
            // A new LongValue is made when e(resolvedColor) is true or on the EMPTY marker;
            // otherwise the object from K() is passed on.
            if (colorChanged || remembered == EmptyMarker5.EMPTY) {
                remembered = new LongValue(resolvedColor, 1);
                composerImpl.h0(remembered);
            }
            ColorSource colorSource = (ColorSource) remembered;
            composerImpl.p(false);
            // Flag trace: dirty & 14 carries the text bits unchanged, and (dirty >> 3) & 112 moves
            // the modifier bits 128, 256 or 384 down to 16, 32 or 48 for basicText's second
            // argument. The style and color bits are not forwarded.
            BasicTexts.basicText(text, modifier2, mergedStyle, null, overflow, softWrap, maxLines, minLines, colorSource, null, composerImpl, (dirty & 14) | ((dirty >> 3) & 112) | 0xdb6c00, 512);
        }
        RestartScope scope = composerImpl.r();
        if (scope != null) {
            // The restart block gets modifier2, color and the other values as they stand after
            // defaulting, together with the original changed and defaults.
            scope.updateBlock = new StyledTextRestart(text, style, modifier2, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, changed, defaults);
        }
    }

    /**
     * Follows StyledText, but checks changed and changed1 for each argument before asking the
     * composer. Overflow, maxLines, inlineContent and onTextLayout can be defaulted separately
     * through defaults bits 0x1000, 0x4000, 0x10000 and 0x20000.
     */
    public static final void StyledAnnotatedText(final AnnotatedString_android annotatedString, final TextStyle style, Modifier modifier, long color, long fontSize, long letterSpacing, int textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Invokable onTextLayout, Composer composer, final int changed, final int changed1, final int defaults) {

        Intrinsics.f(style, "style");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(679120460);
        int dirty;
        // When changed already holds bits for an argument (the 6, 48, 384 or 3072 groups), the
        // composer is not asked and those bits pass through unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(annotatedString) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.f(style) ? 32 : 16;
        }
        int noModifier = defaults & 4;
        // Used only in the overflow check: d(overflow) true adds 256, false adds 128.
        int changedFlag = 256;
        Modifier modifier2;
        if (noModifier != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int noColor = defaults & 8;
        if (noColor != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerImpl.e(color) ? 2048 : 1024;
        }
        int dirtyAll = dirty | 0x36db6000;
        int dirty1Base;
        // With changed1 bits 1 and 2 clear, 2 is added; the 48 group is then set unconditionally.
        if ((changed1 & 6) == 0) {
            dirty1Base = changed1 | 2;
        } else {
            dirty1Base = changed1;
        }
        int dirty1 = dirty1Base | 48;
        int noOverflow = defaults & 0x1000;
        if (noOverflow != 0) {
            // 432 is 256 + 128 + 48, so both overflow bits are set on top of the fixed 48.
            dirty1 = dirty1Base | 432;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= !composerImpl.d(overflow) ? 128 : changedFlag;
        }
        int dirty2 = dirty1 | 3072;
        int noMaxLines = defaults & 0x4000;
        if (noMaxLines != 0) {
            // 0x6c00 is 16384 + 8192 + 3072: both maxLines bits plus the fixed 3072 group.
            dirty2 = dirty1 | 0x6c00;
        } else if ((changed1 & 0x6000) == 0) {
            dirty2 |= composerImpl.d(maxLines) ? 16384 : 8192;
        }
        int dirty3 = dirty2 | 0x30000;
        int noInlineContent = defaults & 0x10000;
        Map inlineContent2;
        if (noInlineContent != 0) {
            // 0x1b0000 is 0x180000 + 0x30000: both inlineContent bits plus the fixed 0x30000
            // group.
            dirty3 = dirty2 | 0x1b0000;
            inlineContent2 = inlineContent;
        } else if ((0x180000 & changed1) == 0) {
            inlineContent2 = inlineContent;
            dirty3 |= composerImpl.h(inlineContent) ? 1048576 : 524288;
        } else {
            inlineContent2 = inlineContent;
        }
        int noOnTextLayout = defaults & 0x20000;
        if (noOnTextLayout != 0) {
            dirty3 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty3 |= composerImpl.h(onTextLayout) ? 8388608 : 4194304;
        }
        Invokable onTextLayout2;
        // Skipping also needs dirty3, masked by 0x492493, to equal 0x492492. That means bit 0
        // clear and bits 1, 4, 7, 10, 13, 16, 19 and 22 set, in addition to the dirtyAll test and
        // z() true.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty3 & 0x492493) == 4793490 && composerImpl.z()) {
            composerImpl.Q();
            onTextLayout2 = onTextLayout;
        } else {
            composerImpl.S();
            ComposeEmpty empty = EmptyMarker5.EMPTY;
            int dirty4;
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                onTextLayout2 = onTextLayout;
                // ~14 clears bits 1 to 3, the group filled from changed1 & 6, before the remaining
                // groups are shifted into the call flags.
                dirty4 = dirty3 & ~14;
            } else {
                if (noModifier != 0) {
                    modifier2 = ModifierDefaults.INSTANCE;
                }
                if (noColor != 0) {
                    color = LongHolder.UNSPECIFIED;
                }
                fontSize = TextUnitDefaults.UNSPECIFIED;
                dirty4 = dirty3 & ~14;
                if (noOverflow != 0) {
                    overflow = 1;
                }
                if (noMaxLines != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if (noInlineContent != 0) {
                    inlineContent2 = kotlin.collections.b_2.h();
                }
                // The default callback is built only on the EMPTY marker, as CallbackLambda(11),
                // and that same object is stored in the restart block.
                if (noOnTextLayout != 0) {
                    composerImpl.W(1849434622);
                    Object remembered = composerImpl.K();
                    if (remembered == empty) {
                        remembered = new CallbackLambda(11);
                        composerImpl.h0(remembered);
                    }
                    onTextLayout2 = (Invokable) remembered;
                    composerImpl.p(false);
                } else {
                    onTextLayout2 = onTextLayout;
                }
                // letterSpacing and lineHeight copy the unspecified fontSize. textAlign, softWrap
                // and minLines have no defaults bit, so the caller's values for them are replaced
                // on this path.
                letterSpacing = fontSize;
                textAlign = Integer.MIN_VALUE;
                softWrap = true;
                minLines = 1;
                lineHeight = letterSpacing;
            }
            composerImpl.q();
            composerImpl.W(-200238100);
            // An unspecified color (16) falls back to the style's color, then to the current content color.
            long resolvedColor;
            if (color != 16L) {
                resolvedColor = color;
            } else if (style.b() != 16L) {
                resolvedColor = style.b();
            } else {
                resolvedColor = ((ColorBox) composerImpl.j(LocalKeys.COLOR)).value;
            }
            composerImpl.p(false);
            TextStyle mergedStyle = TextStyle.e(style, 0L, fontSize, null, null, null, letterSpacing, null, textAlign, lineHeight, 16609105);
            composerImpl.W(5004770);
            boolean colorChanged = composerImpl.e(resolvedColor);
            Object rememberedColor = composerImpl.K();
            if (colorChanged || rememberedColor == empty) {
                rememberedColor = new LongValue(resolvedColor, 2);
                composerImpl.h0(rememberedColor);
            }
            ColorSource colorSource = (ColorSource) rememberedColor;
            composerImpl.p(false);
            // shifted moves each 3-bit group of dirty4 up six places: overflow's 128 and 256
            // become 8192 and 16384, and inlineContent's 524288 and 1048576 land in 0xe000000.
            // (dirty4 >> 12) & 0x1c00 brings onTextLayout's 4194304 and 8388608 down to 1024 and
            // 2048, matching its place as the fourth argument.
            int shifted = dirty4 << 6;
            BasicTexts.basicAnnotatedText(annotatedString, modifier2, mergedStyle, onTextLayout2, overflow, softWrap, maxLines, minLines, inlineContent2, colorSource, composerImpl,
                    (dirtyAll & 14) | ((dirtyAll >> 3) & 112) | ((dirty4 >> 12) & 0x1c00) | (0xe000 & shifted) | (0x70000 & shifted) | (0x380000 & shifted)
                    | (0x1c00000 & shifted) | (shifted & 0xe000000));
        }
        RestartScope scope = composerImpl.r();
        if (scope != null) {
            // The restart block carries onTextLayout2 and inlineContent2 after defaulting, so a
            // rerun reuses the remembered callback.
            scope.updateBlock = new AnnotatedTextRestart(annotatedString, style, modifier2, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent2, onTextLayout2, changed, changed1, defaults);
        }
    }

}
