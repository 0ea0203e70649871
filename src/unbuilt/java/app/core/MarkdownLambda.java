/*
 * Implements one three-argument function whose behaviour is picked by an integer kind, so a single
 * class can stand in for many separate composable lambdas. Each call casts its first argument to
 * the branch's subject (a modifier, a rule style, a markdown component model or a link string),
 * its second to the composer and its third to an int of change flags. The markdown branches read
 * the flags, let the composer skip work when nothing changed, and otherwise pass the model's
 * content, node and one typography style to a renderer. The modifier branches keep an object in
 * the composer's remembered slot, keyed on a value read from the composition. They do this inside
 * a replaceable group that is started and ended around the work.
 */
package app.core;

import java.util.WeakHashMap;

public final class MarkdownLambda implements TriFunction {
    /**
     * Kind 0, the branch that chains a drawing modifier built from the current content color onto
     * the modifier it is given.
     */
    public static final MarkdownLambda drawBackgroundLambda = new MarkdownLambda(0);
    /**
     * Kind 1, the branch that renders a full-width rule from a RuleStyle.
     */
    public static final MarkdownLambda layoutSpacerLambda = new MarkdownLambda(1);
    /**
     * Kind 2, which renders the model as an ordered list at its stored depth.
     */
    public static final MarkdownLambda documentLambda = new MarkdownLambda(2);
    /**
     * Kind 3, which renders the model as a paragraph with the text style.
     */
    public static final MarkdownLambda codeBlockLambda = new MarkdownLambda(3);
    /**
     * Kind 4, which renders the model as a quote.
     */
    public static final MarkdownLambda imageLambda = new MarkdownLambda(4);
    /**
     * Kind 5, which renders nothing and records a link definition's destination under its label.
     */
    public static final MarkdownLambda linkLambda = new MarkdownLambda(5);
    /**
     * Kind 6, which renders a heading with the heading4 style.
     */
    public static final MarkdownLambda tableLambda = new MarkdownLambda(6);
    /**
     * Kind 7, which renders the model as a bullet list at its stored depth.
     */
    public static final MarkdownLambda listLambda = new MarkdownLambda(7);
    /**
     * Kind 8, which renders the model as a table.
     */
    public static final MarkdownLambda quoteLambda = new MarkdownLambda(8);
    /**
     * Kind 9, a heading with the heading5 style.
     */
    public static final MarkdownLambda headingLambda = new MarkdownLambda(9);
    /**
     * Kind 10, which renders the model as annotated text.
     */
    public static final MarkdownLambda emphasisLambda = new MarkdownLambda(10);
    /**
     * Kind 11, a heading with the heading1 style.
     */
    public static final MarkdownLambda strikethroughLambda = new MarkdownLambda(11);
    /**
     * Kind 12, which renders the model through CodeRenderer.renderFence with the code style.
     */
    public static final MarkdownLambda horizontalRuleLambda = new MarkdownLambda(12);
    /**
     * Kind 13, which draws a full-width divider and does not read the model's content.
     */
    public static final MarkdownLambda dividerLambda = new MarkdownLambda(13);
    /**
     * Kind 14, a heading with the heading3 style.
     */
    public static final MarkdownLambda paragraphLambda = new MarkdownLambda(14);
    /**
     * Kind 15, which renders the model through CodeRenderer.renderBlock with the code style.
     */
    public static final MarkdownLambda textLambda = new MarkdownLambda(15);
    /**
     * Kind 16, which renders the model as a checkbox.
     */
    public static final MarkdownLambda checkboxLambda = new MarkdownLambda(16);
    /**
     * Kind 17, a heading with the heading2 style in the ALTERNATE variant.
     */
    public static final MarkdownLambda footnoteLambda = new MarkdownLambda(17);
    /**
     * Kind 18, which shows the node's source text as plain text.
     */
    public static final MarkdownLambda htmlLambda = new MarkdownLambda(18);
    /**
     * Kind 19, which renders nothing.
     */
    public static final MarkdownLambda spacerLambda = new MarkdownLambda(19);
    /**
     * Kind 20, a heading with the heading2 style and no variant.
     */
    public static final MarkdownLambda strongLambda = new MarkdownLambda(20);
    /**
     * Kind 21, which renders nothing.
     */
    public static final MarkdownLambda emptyLambda = new MarkdownLambda(21);
    /**
     * Kind 22, a heading with the heading6 style.
     */
    public static final MarkdownLambda codeSpanLambda = new MarkdownLambda(22);
    /**
     * Kind 23, a heading with the heading1 style in the ALTERNATE variant.
     */
    public static final MarkdownLambda ruleLambda = new MarkdownLambda(23);
    /**
     * Kind 24, which returns null instead of Unit and does not touch the composer.
     */
    public static final MarkdownLambda nullLambda = new MarkdownLambda(24);
    /**
     * Selects the switch branch in invoke. Values 0 to 27 each have their own case, and every
     * other value, negatives included, falls to the default branch that reads the tertiary insets.
     */
    public final int kind;

    /**
     * Both arguments are ignored, so every instance built this way has kind 25, the branch that
     * takes a link string.
     */
    public MarkdownLambda(LinkHost host, LinkState state) {
        this(25);
    }

    /**
     * Accepts any int without a range check. 26 and 27 have no static field here and select the
     * primary and secondary insets branches, and anything outside 0 to 27 selects the tertiary
     * one.
     */
    public MarkdownLambda(int i) {
        this.kind = i;
    }

    /**
     * Returns Unit from the rendering branches, null for kind 24, the chained Modifier for kind 0
     * and the remembered InsetsPadding for kinds 26 and above. Arguments of the wrong type fail
     * with a ClassCastException at the branch's cast.
     */
    @Override
    public final Object invoke(Object subject, Object composerArg, Object changedArg) {
        // Shared base for modifiers that are built from scratch rather than chained onto the
        // subject.
        ModifierDefaults emptyModifier = ModifierDefaults.INSTANCE;
        // Stays null unless case 2 or 7 finds an Integer depth in the model's extra map.
        Integer listDepth = null;
        // Marker that rememberedValue returns for a slot that has never been filled, so it must be
        // compared by identity before the slot is trusted.
        ComposeEmpty empty = ComposeEmptyKey.EMPTY;
        // Returned by every branch that only renders, which includes every branch from 1 to 23 and
        // 25.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) subject;
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    CompositionComposer impl = (CompositionComposer) composer;
                    // Opens the group that must be closed before the result is returned.
                    impl.startReplaceableGroup(-2126899193);
                    // Reads the content color from the composition as a packed long value.
                    long color = ((ColorValue) impl.consume(ContentColorLocals.localContentColor)).value;
                    // The cached draw lambda is rebuilt only when the color differs from the
                    // previous composition or the slot is still EMPTY. On a first call the slot is
                    // EMPTY, so one is created, and a later call with the same color reuses that
                    // same instance.
                    boolean colorChanged = impl.changed(color);
                    Object remembered = impl.rememberedValue();
                    if (colorChanged || remembered == empty) {
                        remembered = new ColorDrawLambda(color, 0);
                        impl.updateRememberedValue(remembered);
                    }
                    // The new modifier is built from emptyModifier and the cached lambda, then
                    // appended after the incoming modifier so the caller's earlier modifiers keep
                    // their place in front.
                    Modifier result = modifier.then(androidx.compose.ui.draw.c.b(emptyModifier, (UnaryFunction) remembered));
                    // Closes the group opened above; returning before this line would leave the
                    // composer's groups unbalanced.
                    impl.endReplaceableGroup(false);
                    return result;
                }
            case 1:
                {
                    RuleStyle rule = (RuleStyle) subject;
                    Composer composer = (Composer) composerArg;
                    // When bits 1 and 2 are both clear, the caller did not say whether the rule
                    // changed, so the composer compares it: 4 means changed and 2 means the same.
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 6) == 0) {
                        changed |= ((CompositionComposer) composer).changed(rule) ? 4 : 2;
                    }
                    // Rendering is skipped only when the masked flags equal 18. For example, flags
                    // 16 with an unchanged rule become 18, so shouldRender is false. A changed
                    // rule gives 20, masked 16, so it is true. Flags 0 with an unchanged rule give
                    // 2, which also renders.
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    CompositionComposer impl = (CompositionComposer) composer;
                    // The composer gets the final say from the force bit and the computed flag;
                    // when it declines, the group's previous output is kept by skipping to its
                    // end.
                    if (impl.shouldExecute(forceFlag, shouldRender)) {
                        // The modifier is built inside-out from emptyModifier with
                        // RuleDimensions.verticalPadding, a 1.0F fraction,
                        // RuleDimensions.thickness, and then rule.color on a rectangle shape, and
                        // a SpacerBox is rendered with it.
                        SpacerBox.render(androidx.compose.foundation.d.b(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.c.l(emptyModifier,
                                0.0F, RuleDimensions.verticalPadding, 1), 1.0F), RuleDimensions.thickness), rule.color, RectangleShapes.RECTANGLE), impl, 0);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Rejects a null model before any of its fields are read.
                    Intrinsics.checkNotNullParameter(item, "it");
                    // Flags are completed as in case 1: when bits 1 and 2 are clear, the model is
                    // compared and 4 or 2 is added. Only a masked value of 18 while the composer
                    // reports skipping returns early. For example, flags 16 with an unchanged
                    // model give 18 and skip, while flags 0 give 2 and render. Flags the caller
                    // already set in bits 1 or 2 are used without a comparison.
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    String content = item.content;
                    MarkdownNode node = item.node;
                    TextStyle style = item.typography.orderedList;
                    // The depth is taken only when it is stored as an Integer, so a missing entry
                    // or a value of another numeric type such as a Long gives depth 0.
                    Object depth = item.extra.get("markdown_list_depth");
                    if (depth instanceof Integer) {
                        listDepth = (Integer) depth;
                    }
                    // With a stored depth of 2 this renders the ordered list at depth 2, and with
                    // no usable entry at depth 0.
                    ListRenderer.renderOrdered(content, node, style, listDepth != null ? listDepth.intValue() : 0, null, null, composer, 0);
                    return unit;
                }
            case 3:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    // Same skip test as the ordered-list branch, compared on the model.
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Renders the paragraph with the typography's text style and no extra
                    // modifier.
                    ParagraphRenderer.render(item.content, item.node, item.typography.text, null, composer, 0);
                    return unit;
                }
            case 4:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Renders a quote with the typography's quote style.
                    QuoteRenderer.render(item.content, item.node, item.typography.quote, composer, 0);
                    return unit;
                }
            case 5:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    String content = item.content;
                    MarkdownNode node = item.node;
                    // Content and node are read before the skip test, but nothing is rendered in
                    // either path.
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // A link definition shows nothing: its destination is stored under its label
                    // for the reference links that use it, only when a destination node exists.
                    MarkdownNode destinationNode = ProcessInfoUtils.findByType(node, MarkdownElementTypes.LINK_DESTINATION);
                    String destination;
                    if (destinationNode != null) {
                        destination = NodeText.textOf(destinationNode, content);
                    } else {
                        destination = null;
                    }
                    if (destination != null) {
                        MarkdownNode labelNode = ProcessInfoUtils.findByType(node, MarkdownElementTypes.LINK_LABEL);
                        // A definition without a label node still stores its destination, with a
                        // null label.
                        String label = labelNode != null ? NodeText.textOf(labelNode, content) : null;
                        // The handler is looked up from the composition on each call, so the
                        // destination goes to whichever handler is provided at this point in the
                        // tree.
                        CompositionLocalKey referenceLinkKey = LocalHandlers.localReferenceLinkHandler;
                        ((ReferenceLinkHandler) ((CompositionComposer) composer).consume(referenceLinkKey)).store(label, destination);
                    }
                    return unit;
                }
            case 6:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Heading branches share this call shape: only the typography style changes,
                    // the variant is null and the last argument is 8. Cases 17 and 23 differ by
                    // passing HeadingVariants.ALTERNATE and 0.
                    HeadingRenderer.render(item.content, item.node, item.typography.heading4, null, composer, 0, 8);
                    return unit;
                }
            case 7:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Same list handling as case 2, but with the bullet-list style and
                    // renderBullet.
                    String content = item.content;
                    MarkdownNode node = item.node;
                    TextStyle style = item.typography.bulletList;
                    // Same rule as the ordered list: only an Integer under this key is used as the
                    // depth, otherwise 0.
                    Object depth = item.extra.get("markdown_list_depth");
                    if (depth instanceof Integer) {
                        listDepth = (Integer) depth;
                    }
                    ListRenderer.renderBullet(content, node, style, listDepth != null ? listDepth.intValue() : 0, null, null, composer, 0);
                    return unit;
                }
            case 8:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The table style is the fourth argument here, after a null, unlike the other
                    // renderers where it comes third.
                    TableRenderer.render(item.content, item.node, null, item.typography.table, null, composer, 0);
                    return unit;
                }
            case 9:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    HeadingRenderer.render(item.content, item.node, item.typography.heading5, null, composer, 0, 8);
                    return unit;
                }
            case 10:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Renders annotated text with three null optional arguments.
                    AnnotatedTextKt.renderAnnotatedText(item.content, item.node, item.typography.annotatedText, null, null, null, composer, 0);
                    return unit;
                }
            case 11:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    HeadingRenderer.render(item.content, item.node, item.typography.heading1, null, composer, 0, 8);
                    return unit;
                }
            case 12:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Fenced and plain code blocks (case 15) use the same code style and differ
                    // only in the CodeRenderer method.
                    CodeRenderer.renderFence(item.content, item.node, item.typography.code, null, composer, 0);
                    return unit;
                }
            case 13:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    // This branch does not compare the model, so only bit 0 and bit 4 matter.
                    // Flags 16 let the composer skip, while 17, with the force bit set, always
                    // renders.
                    if ((changed & 0x11) == 16) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The divider fills the full width through a 1.0F fraction and does not read
                    // the model's content or node.
                    DividerRenderer.divider(androidx.compose.foundation.layout.d.c(emptyModifier, 1.0F), 0L, 0.0F, composer, 6, 6);
                    return unit;
                }
            case 14:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    HeadingRenderer.render(item.content, item.node, item.typography.heading3, null, composer, 0, 8);
                    return unit;
                }
            case 15:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    CodeRenderer.renderBlock(item.content, item.node, item.typography.code, null, composer, 0);
                    return unit;
                }
            case 16:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    CheckboxRenderer.render(item.content, item.node, composer, 0);
                    return unit;
                }
            case 17:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The ALTERNATE variant with a last argument of 0 separates this heading2 call
                    // from the plain heading2 branch in case 20.
                    HeadingRenderer.render(item.content, item.node, item.typography.heading2, HeadingVariants.ALTERNATE, composer, 0, 0);
                    return unit;
                }
            case 18:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The node's span of the content string is extracted first and rendered as
                    // plain text with the text style.
                    TextRenderer.text(NodeText.textOf(item.node, item.content), null, item.typography.text, composer, 0, 2);
                    return unit;
                }
            case 19:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    // Whether or not the composer skips, this branch returns Unit and renders
                    // nothing.
                    if ((changed & 0x11) == 16) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return unit;
                }
            case 20:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    HeadingRenderer.render(item.content, item.node, item.typography.heading2, null, composer, 0, 8);
                    return unit;
                }
            case 21:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    // Same flag test as the divider branch, and it also ends without rendering
                    // anything.
                    if ((changed & 0x11) == 16) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Object emptyContent = MarkdownSingletons.emptyContent;
                    return unit;
                }
            case 22:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    HeadingRenderer.render(item.content, item.node, item.typography.heading6, null, composer, 0, 8);
                    return unit;
                }
            case 23:
                {
                    MarkdownComponentModel item = (MarkdownComponentModel) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(item, "it");
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(item) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The heading1 counterpart of case 17, using the ALTERNATE variant with 0.
                    HeadingRenderer.render(item.content, item.node, item.typography.heading1, HeadingVariants.ALTERNATE, composer, 0, 0);
                    return unit;
                }
            case 24:
                // Callers that expect Unit from every kind receive null here.
                return null;
            case 25:
                {
                    String link = (String) subject;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(link, "link");
                    // The link string itself is compared to fill in the change bits, in the same
                    // way as the model in the markdown branches.
                    if ((((changed & 6) == 0 ? changed | (((CompositionComposer) composer).changed(link) ? 4 : 2) : changed) & 0x13) == 18) {
                        CompositionComposer impl = (CompositionComposer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    CompositionComposer impl = (CompositionComposer) composer;
                    // Opens and immediately closes a group, so a composed link adds an empty group
                    // and draws nothing.
                    impl.startReplaceableGroup(1643297092);
                    impl.endReplaceableGroup(false);
                    return unit;
                }
            case 26:
                {
                    Modifier modifier = (Modifier) subject;
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    CompositionComposer impl = (CompositionComposer) composer;
                    impl.startReplaceableGroup(359872873);
                    WeakHashMap viewHolders = InsetsHolder.viewHolders;
                    // Resolves the insets holder for the current composition through the composer.
                    InsetsHolder insetsHolder = InsetsHolders.current(impl);
                    // The InsetsPadding is rebuilt only when the holder differs from the last
                    // composition or the slot is still EMPTY, so a stable holder keeps returning
                    // the same instance.
                    boolean holderChanged = impl.changed(insetsHolder);
                    Object remembered = impl.rememberedValue();
                    if (holderChanged || remembered == empty) {
                        // Kind 26 wraps the holder's primary insets, while kind 27 uses the
                        // secondary and the default uses the tertiary.
                        WindowInsetsValue insets = insetsHolder.primaryInsets;
                        remembered = new InsetsPadding(insets);
                        impl.updateRememberedValue(remembered);
                    }
                    InsetsPadding padding = (InsetsPadding) remembered;
                    // The group is closed before returning, which keeps it balanced with the start
                    // above.
                    impl.endReplaceableGroup(false);
                    return padding;
                }
            case 27:
                {
                    Modifier modifier = (Modifier) subject;
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    CompositionComposer impl = (CompositionComposer) composer;
                    impl.startReplaceableGroup(359872873);
                    WeakHashMap viewHolders = InsetsHolder.viewHolders;
                    InsetsHolder insetsHolder = InsetsHolders.current(impl);
                    boolean holderChanged = impl.changed(insetsHolder);
                    Object remembered = impl.rememberedValue();
                    if (holderChanged || remembered == empty) {
                        // Identical to kind 26 except that the secondary insets are wrapped.
                        WindowInsetsValue insets = insetsHolder.secondaryInsets;
                        remembered = new InsetsPadding(insets);
                        impl.updateRememberedValue(remembered);
                    }
                    InsetsPadding padding = (InsetsPadding) remembered;
                    impl.endReplaceableGroup(false);
                    return padding;
                }
            // Reached by every kind outside 0 to 27, so an unexpected kind silently yields
            // tertiary insets padding instead of failing.
            default:
                {
                    Modifier modifier = (Modifier) subject;
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    CompositionComposer impl = (CompositionComposer) composer;
                    impl.startReplaceableGroup(359872873);
                    WeakHashMap viewHolders = InsetsHolder.viewHolders;
                    InsetsHolder insetsHolder = InsetsHolders.current(impl);
                    boolean holderChanged = impl.changed(insetsHolder);
                    Object remembered = impl.rememberedValue();
                    if (holderChanged || remembered == empty) {
                        // Only this field choice separates the default branch from kinds 26 and
                        // 27.
                        WindowInsetsValue insets = insetsHolder.tertiaryInsets;
                        remembered = new InsetsPadding(insets);
                        impl.updateRememberedValue(remembered);
                    }
                    InsetsPadding padding = (InsetsPadding) remembered;
                    impl.endReplaceableGroup(false);
                    return padding;
                }
        }
    }
}
