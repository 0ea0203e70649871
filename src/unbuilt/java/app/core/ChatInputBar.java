package app.core;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import kotlin.Pair;

public abstract class ChatInputBar {
    public static final void ChatInput(Modifier modifier, Invokable onSendMessage, boolean locked, Function0 action, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onSendMessage, "onSendMessage");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-819930398);
        int flags = changed | 6 | (impl.changedInstance(onSendMessage) ? 32 : 16) | (impl.changedBoolean(locked) ? 256 : 128) | (impl.changedInstance(action) ? 2048 : 1024);
        Modifier usedModifier;
        if (impl.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            Object state = impl.rememberedValue();
            ComposeEmpty empty = EmptyMarker5.VALUE;
            if (state == empty) {
                state = androidx.compose.runtime.g.i("");
                impl.updateRememberedValue(state);
            }
            ObservableValue text = (ObservableValue) state;
            Pair[] pairs = new Pair[3];
            Float start = 0.0F;
            long white = LongHolder.WHITE;
            LongHolder startColor = new LongHolder(white);
            pairs[0] = new Pair<>(start, startColor);
            Float middle = 0.2F;
            long middleValue = ColorParser.parse("");
            LongHolder middleColor = new LongHolder(middleValue);
            pairs[1] = new Pair<>(middle, middleColor);
            Float end = 1.0F;
            long endValue = ColorParser.parse("");
            LongHolder endColor = new LongHolder(endValue);
            pairs[2] = new Pair<>(end, endColor);
            GradientBrush gradient = Gradients.fromStops(pairs);
            ModifierDefaults modifierDefaults = ModifierDefaults.INSTANCE;
            Modifier backgroundModifier = androidx.compose.foundation.d.a(modifierDefaults, gradient, null, 6);
            Object interactionValue = impl.rememberedValue();
            if (interactionValue == empty) {
                interactionValue = new DefaultPressTracker();
                impl.updateRememberedValue(interactionValue);
            }
            PressTracker interactions = (PressTracker) interactionValue;
            int lockedFlags = flags & 0x380;
            int actionFlags = flags & 0x1c00;
            int clickChanged = (lockedFlags == 256 ? 1 : 0) | (actionFlags == 2048 ? 1 : 0);
            Object clickValue = impl.rememberedValue();
            if (clickChanged != 0 || clickValue == empty) {
                clickValue = new GatedAction(locked, action, 3);
                impl.updateRememberedValue(clickValue);
            }
            Modifier clickableModifier = androidx.compose.foundation.d.c(backgroundModifier, interactions, null, false, null, (Function0) clickValue, 28);
            int layoutFlag = LayoutFlags.DEFAULT;
            Modifier transformed = androidx.compose.ui.b_2.a(androidx.compose.ui.b_2.a(clickableModifier, new ModifierTransform(27)), new ModifierTransform(26));
            float spacing = 16;
            Modifier padded = androidx.compose.foundation.layout.c.m(transformed, spacing, 28, spacing, 32);
            PointAlignment contentAlignment = Alignments.CONTENT;
            LayoutPolicy outerPolicy = LayoutDrawer.boxPolicy(contentAlignment, false);
            int outerHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap outerLocals = impl.currentLocals();
            Modifier outerMaterialized = androidx.compose.ui.b_2.c(impl, padded);
            NodeFactories.INSTANCE.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            StateUtils.setIfChanged(outerPolicy, impl, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            StateUtils.setIfChanged(outerLocals, impl, setLocals);
            Function2 setHash = androidx.compose.ui.node.d.g;
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), outerHash)) {
                MathHelper.applyHash(outerHash, impl, outerHash, setHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d.d;
            StateUtils.setIfChanged(outerMaterialized, impl, setModifier);
            Modifier innerModifier = androidx.compose.foundation.layout.d.c(modifierDefaults, 1.0F);
            LayoutPolicy innerPolicy = LayoutDrawer.boxPolicy(contentAlignment, false);
            int innerHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap innerLocals = impl.currentLocals();
            Modifier innerMaterialized = androidx.compose.ui.b_2.c(impl, innerModifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            StateUtils.setIfChanged(innerPolicy, impl, setPolicy);
            StateUtils.setIfChanged(innerLocals, impl, setLocals);
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), innerHash)) {
                MathHelper.applyHash(innerHash, impl, innerHash, setHash);
            }
            StateUtils.setIfChanged(innerMaterialized, impl, setModifier);
            AlignmentKind rowAlignment = Alignments.ROW;
            Modifier rowWidth = androidx.compose.foundation.layout.d.c(modifierDefaults, 1.0F);
            float cornerRadius = 24;
            CornerShape rowShape = ShapeFactory.rounded(cornerRadius);
            long shadowColor = ColorUtils.fromArgb(2147536127L);
            Modifier shadowed = ClipModifiers.clip(ShadowModifiers.shadow(rowWidth, 6, rowShape, ColorUtils.fromArgb(2147536127L), shadowColor, 4), ShapeFactory.rounded(cornerRadius));
            long surfaceColor = LongHolder.SURFACE;
            PlainShape rectangle = PlainShapes.RECTANGLE;
            Modifier rowModifier = androidx.compose.foundation.d.b(shadowed, surfaceColor, rectangle);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, rowAlignment, impl, 48);
            int rowHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap rowLocals = impl.currentLocals();
            Modifier rowMaterialized = androidx.compose.ui.b_2.c(impl, rowModifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            StateUtils.setIfChanged(rowPolicy, impl, setPolicy);
            StateUtils.setIfChanged(rowLocals, impl, setLocals);
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), rowHash)) {
                MathHelper.applyHash(rowHash, impl, rowHash, setHash);
            }
            StateUtils.setIfChanged(rowMaterialized, impl, setModifier);
            String value = (String) text.getValue();
            boolean enabled = !locked;
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            float fieldSize = 46;
            Modifier fieldModifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.d.f(element, fieldSize, 0.0F, 2), spacing, 12);
            TextStyling fieldStyle = TextStyling.copy(
                    ((TypeScale) impl.consume(androidx.compose.material3.e0.a)).bodyStyle,
                    LongHolder.TEXT, 0L, null, null, null, 0L, 0L, 0L, null, null, 16777214
            );
            SolidFill cursorBrush = new SolidFill(ColorParser.parse(""));
            Object onValueChange = impl.rememberedValue();
            if (onValueChange == empty) {
                onValueChange = new StateSetter(text, 11);
                impl.updateRememberedValue(onValueChange);
            }
            TextFields.basicTextField(value, (Invokable) onValueChange, fieldModifier, enabled, false, fieldStyle, null, null, false, 10, 0, null, null, null, cursorBrush, ComposableLambdas.create(-693411057, new InputDecoration(locked, text), impl), impl, 805306416, 15824);
            Modifier buttonBase = ClipModifiers.clip(androidx.compose.foundation.layout.d.j(
                            androidx.compose.foundation.layout.c.n(modifierDefaults, 0.0F, 0.0F, 8, 0.0F, 11),
                            30
                    ),
                    ShapeFactory.CIRCLE
            );
            int sendChanged = (actionFlags == 2048 ? 1 : 0) | (lockedFlags == 256 ? 1 : 0) | ((flags & 0x70) == 32 ? 1 : 0);
            Object sendValue = impl.rememberedValue();
            ObservableValue currentText;
            if (sendChanged == 0 && sendValue != empty) {
                currentText = text;
            } else {
                sendValue = new SendClickAction(locked, action, onSendMessage, currentText = text);
                impl.updateRememberedValue(sendValue);
            }
            Modifier buttonClickable = androidx.compose.foundation.d.d(buttonBase, false, null, (Function0) sendValue, 15);
            Modifier buttonBackground;
            if (!TextChecks.isBlank((String) currentText.getValue())) {
                LongHolder[] colors = new LongHolder[2];
                long fromColor = ColorUtils.fromArgb(4280391411L);
                colors[0] = new LongHolder(fromColor);
                long toColor = ColorUtils.fromArgb(4283976933L);
                colors[1] = new LongHolder(toColor);
                List colorList = ListUtils.of(colors);
                buttonBackground = androidx.compose.foundation.d.a(modifierDefaults, new GradientBrush(colorList, null, 0L, 9187343241974906880L), null, 6);
            } else {
                buttonBackground = androidx.compose.foundation.d.b(modifierDefaults, ColorUtils.fromArgb(4290307327L), rectangle);
            }
            Modifier buttonModifier = buttonClickable.then(buttonBackground);
            LayoutPolicy buttonPolicy = LayoutDrawer.boxPolicy(Alignments.BUTTON, false);
            int buttonHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap buttonLocals = impl.currentLocals();
            Modifier buttonMaterialized = androidx.compose.ui.b_2.c(impl, buttonModifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            StateUtils.setIfChanged(buttonPolicy, impl, setPolicy);
            StateUtils.setIfChanged(buttonLocals, impl, setLocals);
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), buttonHash)) {
                MathHelper.applyHash(buttonHash, impl, buttonHash, setHash);
            }
            StateUtils.setIfChanged(buttonMaterialized, impl, setModifier);
            androidx.compose.material3.l.c(PainterResources.load(R.drawable.chat_send, 6, impl), "send", androidx.compose.foundation.layout.d.j(modifierDefaults, spacing), surfaceColor, impl, 3504, 0);
            impl.endGroup(true);
            impl.endGroup(true);
            if (locked) {
                impl.startReplaceGroup(-500508166);
                ImagePainter proTag = PainterResources.load(R.drawable.pro_tag, 6, impl);
                Modifier tagSize = androidx.compose.foundation.layout.d.d(modifierDefaults, fieldSize);
                PointAlignment tagAlignment = Alignments.BADGE;
                Images.image(proTag, "", androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.a_2.a.a(tagSize, tagAlignment), 2, -24), null, null, 0.0F, null, impl, 48, 120);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(-500144908);
                impl.endGroup(false);
            }
            impl.endGroup(true);
            impl.endGroup(true);
            usedModifier = modifierDefaults;
        } else {
            impl.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ChatInputRecompose(usedModifier, onSendMessage, locked, action, changed);
        }
    }

    public static final void copyTraceMeta(dramerex.mv0 target, dramerex.mi3 traceMetaSet) {
        Intrinsics.checkNotNullParameter(traceMetaSet, "traceMetaSet");
        dramerex.au0 builder = target.a;
        dramerex.ur2 meta = traceMetaSet.a;
        String meta0 = meta.a;
        Intrinsics.checkNotNullParameter(meta0, "value");
        builder.b();
        ((dramerex.kv0) builder.b).s(meta0);
        meta0 = meta.b;
        Intrinsics.checkNotNullParameter(meta0, "value");
        builder.b();
        ((dramerex.kv0) builder.b).c(meta0);
        meta0 = meta.g;
        Intrinsics.checkNotNullParameter(meta0, "value");
        builder.b();
        ((dramerex.kv0) builder.b).r(meta0);
        meta0 = traceMetaSet.b.b;
        builder.b();
        ((dramerex.kv0) builder.b).l(meta0);
        meta0 = traceMetaSet.c.d;
        Intrinsics.checkNotNullParameter(meta0, "value");
        builder.b();
        ((dramerex.kv0) builder.b).m(meta0);
        traceMetaSet.c.getClass();
        builder.b();
        ((dramerex.kv0) builder.b).n("");
        int number = traceMetaSet.b.e;
        builder.b();
        dramerex.kv0.y((dramerex.kv0) builder.b, number);
        meta0 = traceMetaSet.d.c;
        builder.b();
        ((dramerex.kv0) builder.b).h(meta0);
        meta0 = traceMetaSet.d.b;
        Intrinsics.checkNotNullParameter(meta0, "value");
        builder.b();
        ((dramerex.kv0) builder.b).b(meta0);
        dramerex.lm1 format = AdFormatsKt.toFormat(meta.c);
        builder.b();
        dramerex.kv0 builderKv = (dramerex.kv0) builder.b;
        builderKv.getClass();
        dramerex.kv0.v(builderKv, format.getNumber());
    }
}
