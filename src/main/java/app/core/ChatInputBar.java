/*
 * Draws a chat input bar as a Compose UI tree and keeps the typed text across recompositions. An
 * outer gradient box holds a full-width box, which holds a rounded, shadowed white row with a
 * multi-line text field and a circular send button; when locked, the field is disabled and a tag
 * image is placed at the inner box's top end. Nodes are opened with startNode and closed with
 * endNode in strict nesting order, and remembered slots are read back in the same order on every
 * pass. After the body runs or is skipped, a restart callback is registered so ChatInput can be
 * rerun with the same arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class ChatInputBar {
    public static final void ChatInput(Modifier modifier, Invokable onSendMessage, boolean locked, Supplier action, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onSendMessage, "onSendMessage");
        Composer impl = composer;
        impl.startRestartGroup(-819930398);
        // Each parameter gets its own bit field in flags: onSendMessage in 0x70 (32 changed, 16
        // same), locked in 0x380 (256 or 128) and action in 0x1c00 (2048 or 1024); or-ing in 6
        // fills the low slot for the modifier.
        int flags = changed | 6 | (impl.changedInstance(onSendMessage) ? 32 : 16) | (impl.changed(locked) ? 256 : 128) | (impl.changedInstance(action) ? 2048 : 1024);
        Modifier usedModifier;
        // The masked value equals 1170 only when all three parameters report unchanged and bit 0
        // of changed is clear: 16 + 128 + 1024 plus the 2 from the forced 6 gives 1170, so
        // shouldExecute may skip and the else branch calls skipToGroupEnd.
        if (impl.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            // The first remembered slot holds the text state, created empty only on first
            // composition; later passes get the same MutableState back, so typed text survives
            // recomposition.
            Object state = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (state == empty) {
                state = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(state);
            }
            MutableState text = (MutableState) state;
            // Three color stops for the outer vertical gradient, at positions 0, 0.2 and 1.
            Pair[] pairs = new Pair[3];
            Float start = 0.0F;
            long white = ColorKt.Color(0xFFFFFFFFL);
            Object startColor = ComposeBridge.boxColor(white);
            pairs[0] = new Pair<>(start, startColor);
            Float middle = 0.2F;
            long middleValue = ColorParser.parse("");
            Object middleColor = ComposeBridge.boxColor(middleValue);
            pairs[1] = new Pair<>(middle, middleColor);
            Float end = 1.0F;
            long endValue = ColorParser.parse("");
            Object endColor = ComposeBridge.boxColor(endValue);
            pairs[2] = new Pair<>(end, endColor);
            Brush gradient = ComposeBridge.verticalGradient(pairs);
            Modifier modifierDefaults = Modifier.Companion;
            Modifier backgroundModifier = BackgroundKt.background(modifierDefaults, gradient, RectangleShapeKt.getRectangleShape(), 1.0F);
            // The interaction source is remembered once, so the outer clickable keeps the same
            // instance between passes.
            Object interactionValue = impl.rememberedValue();
            if (interactionValue == empty) {
                interactionValue = InteractionSourceKt.MutableInteractionSource();
                impl.updateRememberedValue(interactionValue);
            }
            MutableInteractionSource interactions = (MutableInteractionSource) interactionValue;
            int lockedFlags = flags & 0x380;
            int actionFlags = flags & 0x1c00;
            // The outer click handler is rebuilt only when locked or action reports a change or
            // the slot is new; for example, a new locked value makes lockedFlags 256, clickChanged
            // 1, and a fresh GatedAction replaces the cached one.
            int clickChanged = (lockedFlags == 256 ? 1 : 0) | (actionFlags == 2048 ? 1 : 0);
            Object clickValue = impl.rememberedValue();
            if (clickChanged != 0 || clickValue == empty) {
                clickValue = new GatedAction(locked, action, 3);
                impl.updateRememberedValue(clickValue);
            }
            Modifier clickableModifier = ComposeBridge.clickable(backgroundModifier, interactions, null, true, (Function0) clickValue);
            int layoutFlag = 0;
            Modifier transformed = ComposedModifierKt.composed(ComposedModifierKt.composed(clickableModifier, InspectableValueKt.getNoInspectorInfo(), new ModifierTransform(27)), InspectableValueKt.getNoInspectorInfo(), new ModifierTransform(26));
            float spacing = 16;
            Modifier padded = ComposeBridge.padding(transformed, spacing, 28, spacing, 32);
            Alignment contentAlignment = Alignment.Companion.getTopStart();
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            // Every node here follows the same sequence: read the key hash, locals and
            // materialized modifier before startNode, create the node while inserting or reuse it
            // otherwise, then push policy, locals, hash and modifier; setIfChanged skips values
            // that did not change.
            int outerHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap outerLocals = impl.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(impl, padded);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            StateUtils.setIfChanged(outerPolicy, impl, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            StateUtils.setIfChanged(outerLocals, impl, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is kept in a remembered slot and applied to the node only
            // while inserting or when it differs from the stored value.
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), outerHash)) {
                impl.updateRememberedValue(outerHash); impl.apply(outerHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            StateUtils.setIfChanged(outerMaterialized, impl, setModifier);
            // Second box: a full-width container that parents the row and, when locked, the tag
            // image.
            Modifier innerModifier = SizeKt.fillMaxWidth(modifierDefaults, 1.0F);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int innerHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = impl.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(impl, innerModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            StateUtils.setIfChanged(innerPolicy, impl, setPolicy);
            StateUtils.setIfChanged(innerLocals, impl, setLocals);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), innerHash)) {
                impl.updateRememberedValue(innerHash); impl.apply(innerHash, setHash);
            }
            StateUtils.setIfChanged(innerMaterialized, impl, setModifier);
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            Modifier rowWidth = SizeKt.fillMaxWidth(modifierDefaults, 1.0F);
            float cornerRadius = 24;
            RoundedCornerShape rowShape = ComposeBridge.roundedCornerShape(cornerRadius);
            long shadowColor = ColorKt.Color(2147536127L);
            // Modifier order matters: shadow of elevation 6 with the rounded shape, then a clip to
            // radius 24, then the white background, so the background is drawn inside the rounded
            // clip.
            Modifier shadowed = ClipKt.clip(ComposeBridge.shadow(rowWidth, 6, rowShape, true, ColorKt.Color(2147536127L), shadowColor), ComposeBridge.roundedCornerShape(cornerRadius));
            long surfaceColor = ColorKt.Color(0xFFFFFFFFL);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier rowModifier = ComposeBridge.background(shadowed, surfaceColor, rectangle);
            // The row lays children from the start edge and centers them vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, impl, 48);
            int rowHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(impl, rowModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            StateUtils.setIfChanged(rowPolicy, impl, setPolicy);
            StateUtils.setIfChanged(rowLocals, impl, setLocals);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), rowHash)) {
                impl.updateRememberedValue(rowHash); impl.apply(rowHash, setHash);
            }
            StateUtils.setIfChanged(rowMaterialized, impl, setModifier);
            // Reading the text state here ties this composition to it, so each keystroke
            // recomposes the bar and also updates the send button look.
            String value = (String) text.getValue();
            boolean enabled = !locked;
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set makes the field take all row width left after the send
            // button.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            float fieldSize = 46;
            // The field is at least 46 tall with no upper bound (NaN), padded by 16 and 12.
            Modifier fieldModifier = ComposeBridge.padding(ComposeBridge.heightIn(element, fieldSize, Float.NaN), spacing, 12);
            TextStyle fieldStyle = ComposeBridge.textStyleWithColor(
                    ((Typography) impl.consume(TypographyKt.getLocalTypography())).getBodyLarge(),
                    ColorKt.Color(0xFF000000L)
            );
            SolidColor cursorBrush = ComposeBridge.solidColor(ColorParser.parse(""));
            // The value-change callback writes into the text state; it is remembered only once
            // because the state object never changes after its first creation.
            Object onValueChange = impl.rememberedValue();
            if (onValueChange == empty) {
                onValueChange = new StateSetter(text, 11);
                impl.updateRememberedValue(onValueChange);
            }
            // The field is enabled only when not locked, is not read-only, grows from 1 to 10
            // lines, ignores layout results, and InputDecoration receives locked and the text
            // state to draw around the inner field.
            BasicTextFieldKt.BasicTextField(value, (Invokable) onValueChange, fieldModifier, enabled, false, fieldStyle, KeyboardOptions.Companion.getDefault(), KeyboardActions.Companion.getDefault(), false, 10, 1, VisualTransformation.Companion.getNone(), (Function1) textLayout -> Unit.INSTANCE, null, cursorBrush, (Function3) ComposableLambdaKt.rememberComposableLambda(-693411057, true, new InputDecoration(locked, text), impl, 54), impl, 805306416, 0, 0);
            Modifier buttonBase = ClipKt.clip(ComposeBridge.size(
                            ComposeBridge.padding(modifierDefaults, 0.0F, 0.0F, 8, 0.0F),
                            30
                    ),
                    RoundedCornerShapeKt.getCircleShape()
            );
            // The send handler depends on action, locked and onSendMessage (bits 0x70 equal to
            // 32), so a new callback from the caller rebuilds it; both branches leave currentText
            // pointing to the same remembered text state.
            int sendChanged = (actionFlags == 2048 ? 1 : 0) | (lockedFlags == 256 ? 1 : 0) | ((flags & 0x70) == 32 ? 1 : 0);
            Object sendValue = impl.rememberedValue();
            MutableState currentText;
            if (sendChanged == 0 && sendValue != empty) {
                currentText = text;
            } else {
                sendValue = new SendClickAction(locked, action, onSendMessage, currentText = text);
                impl.updateRememberedValue(sendValue);
            }
            Modifier buttonClickable = ComposeBridge.clickable(buttonBase, true, (Function0) sendValue);
            Modifier buttonBackground;
            // Non-blank text picks a two-color linear gradient for the button, otherwise a flat
            // color; text of only spaces counts as blank, so the flat color stays until a visible
            // character is typed.
            if (!StringsKt.isBlank((String) currentText.getValue())) {
                Object[] colors = new Object[2];
                long fromColor = ColorKt.Color(4280391411L);
                colors[0] = ComposeBridge.boxColor(fromColor);
                long toColor = ColorKt.Color(4283976933L);
                colors[1] = ComposeBridge.boxColor(toColor);
                List colorList = CollectionsKt.listOf(colors);
                buttonBackground = BackgroundKt.background(modifierDefaults, ComposeBridge.linearGradient(colorList), RectangleShapeKt.getRectangleShape(), 1.0F);
            } else {
                buttonBackground = ComposeBridge.background(modifierDefaults, ColorKt.Color(4290307327L), rectangle);
            }
            // Clickable comes first in the chain, with the chosen background drawn after it.
            Modifier buttonModifier = buttonClickable.then(buttonBackground);
            MeasurePolicy buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int buttonHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap buttonLocals = impl.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = ComposedModifierKt.materializeModifier(impl, buttonModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            StateUtils.setIfChanged(buttonPolicy, impl, setPolicy);
            StateUtils.setIfChanged(buttonLocals, impl, setLocals);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), buttonHash)) {
                impl.updateRememberedValue(buttonHash); impl.apply(buttonHash, setHash);
            }
            StateUtils.setIfChanged(buttonMaterialized, impl, setModifier);
            // The send icon is 16 in size and tinted with the same white used for the row surface.
            ComposeBridge.icon(PainterResources_androidKt.painterResource(R.drawable.chat_send, impl, 6), "send", ComposeBridge.size(modifierDefaults, spacing), surfaceColor, impl, 3504);
            // The first endNode closes the button box and the second closes the row; the tag image
            // below is then emitted into the inner box, where BoxScope align can place it.
            impl.endNode();
            impl.endNode();
            // Replace groups with distinct keys keep the slot table in step whether or not the tag
            // is shown.
            if (locked) {
                impl.startReplaceGroup(-500508166);
                Painter proTag = PainterResources_androidKt.painterResource(R.drawable.pro_tag, impl, 6);
                Modifier tagSize = ComposeBridge.height(modifierDefaults, fieldSize);
                Alignment tagAlignment = Alignment.Companion.getTopEnd();
                // The tag matches the field's height of 46 and is shifted 2 right and 24 up from
                // the inner box's top-end corner.
                ImageKt.Image(proTag, "", ComposeBridge.offset(BoxScopeInstance.INSTANCE.align(tagSize, tagAlignment), 2, -24), Alignment.Companion.getCenter(), ContentScale.Companion.getFit(), 1.0F, null, impl, 48, 0);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-500144908);
                impl.endReplaceGroup();
            }
            // Closes the inner box, then the outer gradient box, matching the first two startNode
            // calls.
            impl.endNode();
            impl.endNode();
            usedModifier = modifierDefaults;
        } else {
            impl.skipToGroupEnd();
            usedModifier = modifier;
        }
        // When a scope is returned, ChatInputRecompose is attached so a later recomposition reruns
        // ChatInput with the original arguments and change bits.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChatInputRecompose(usedModifier, onSendMessage, locked, action, changed));
        }
    }
}
