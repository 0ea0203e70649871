/*
 * Compose UI pieces and a reveal-animation helper. renderBadge draws a row holding a tinted dot
 * followed by text, with the dot sized from the body text size. renderDataList draws a column with
 * an optional title and a card of entries, and draws nothing when the list is empty. Both follow
 * the restartable composable pattern: open a restart group, skip when inputs are unchanged, emit
 * layout nodes, close the groups and register a restarter that captures the arguments.
 * createRevealAnimator runs a property animation of the view's reveal info alongside a platform
 * circular reveal.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import qr.barcode.scanner.anyscan.autolayout.data.TextListData;

public abstract class UiComponents {
    public static final void renderBadge(final String text, Composer composer, final int n) {
        final ComposerImpl composer2 = (ComposerImpl) composer;
        // The group key must stay stable across recompositions so the composer can match this
        // call's slots.
        composer2.startRestartGroup(-542336963);
        // The text's change state goes into the low bits: 4 if changed, 2 if the same. With n = 0
        // and unchanged text, n2 is 2.
        final int n2 = n | (composer2.changed(text) ? 4 : 2);
        // The body is skipped only when the low two bits equal 2, meaning the argument is known
        // unchanged, and the composer allows skipping.
        if (composer2.shouldExecute(n2 & 0x1, (n2 & 0x3) != 0x2)) {
            final ModifierDefaults empty = ModifierDefaults.INSTANCE;
            final Modifier rowModifier = androidx.compose.foundation.layout.c.l(empty, 0.0f, 7, 1);
            final VerticalAlignment rowAlignment = Alignments.rowAlignment;
            final RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, rowAlignment, composer2, 48);
            // The compound key hash is compared with the remembered value below, so it is
            // re-applied only when needed.
            final int keyHash = Long.hashCode(composer2.compoundKeyHash);
            final CompositionLocalMap locals = composer2.currentCompositionLocalMap();
            final Modifier rowMaterialized = androidx.compose.ui.b_2.c(composer2, rowModifier);
            final NodeConstructor constructor = androidx.compose.ui.node.d.b;
            composer2.startReusableNode();
            // When the composer is inserting, a new layout node is created; otherwise the existing
            // node at this position is reused.
            if (composer2.inserting) {
                composer2.createNode(constructor);
            }
            else {
                composer2.useNode();
            }
            final SuspendFunction2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            // Measure policy, composition locals, key hash and modifier are applied to the current
            // node in this order, the same order used for the nested box.
            Updater.set(rowPolicy, composer2, setMeasurePolicy);
            final SuspendFunction2 setLocals = androidx.compose.ui.node.d.e;
            Updater.set(locals, composer2, setLocals);
            final SuspendFunction2 setKeyHash = androidx.compose.ui.node.d.g;
            // The key hash is re-applied only on insertion or when it differs from the remembered
            // value.
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                MathHelper.applyKeyHash(keyHash, composer2, keyHash, setKeyHash);
            }
            final SuspendFunction2 setModifier = androidx.compose.ui.node.d.d;
            Updater.set(rowMaterialized, composer2, setModifier);
            // The density and body-text lookup sits in its own replace group, which closes before
            // the box node opens.
            composer2.startReplaceGroup(-1108229592);
            final Density density = (Density) composer2.consume(androidx.compose.ui.platform.i.h);
            final CompositionLocal typographyLocal = androidx.compose.material3.e0.a;
            // The body style's font size is converted to dp as v, which sizes both the box and the
            // dot below.
            final float v = density.toDp(((Typography) composer2.consume(typographyLocal)).body.span.size);
            composer2.endGroup(false);
            // v goes to the box modifier; if v is 16 dp, the dot below gets v / 2 = 8 dp.
            final Modifier boxModifier = androidx.compose.foundation.layout.d.d(empty, v);
            final MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false);
            final int boxKeyHash = Long.hashCode(composer2.compoundKeyHash);
            final CompositionLocalMap boxLocals = composer2.currentCompositionLocalMap();
            final Modifier boxMaterialized = androidx.compose.ui.b_2.c(composer2, boxModifier);
            composer2.startReusableNode();
            // Same insert-or-reuse handling as the row node.
            if (composer2.inserting) {
                composer2.createNode(constructor);
            }
            else {
                composer2.useNode();
            }
            Updater.set(boxPolicy, composer2, setMeasurePolicy);
            Updater.set(boxLocals, composer2, setLocals);
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), boxKeyHash)) {
                MathHelper.applyKeyHash(boxKeyHash, composer2, boxKeyHash, setKeyHash);
            }
            Updater.set(boxMaterialized, composer2, setModifier);
            // The round_circle drawable is loaded as the dot and tinted with the colour parsed
            // from the hex string.
            final Painter dot = SmsRetrieverFeatures.load(R.drawable.round_circle, 6, composer2);
            final long dotColor = ColorParser.parse("#30B0FF");
            final Modifier dotModifier = androidx.compose.foundation.layout.d.j(empty, v / 2);
            final Alignment dotAlignment = Alignments.dotAlignment;
            androidx.compose.material3.l.c(dot, null, androidx.compose.foundation.layout.a_2.a.a(dotModifier, dotAlignment), dotColor, composer2, 48, 0);
            // Closes the box node, so the following text becomes the box's sibling inside the row.
            composer2.endGroup(true);
            final TextStyle style = ((Typography) composer2.consume(typographyLocal)).body;
            // The body style is read again from the same composition local. n2 & 0xE forwards the
            // text parameter's change bits to the text call.
            androidx.compose.material3.d0.b(text, androidx.compose.foundation.layout.c.n(empty, 5, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer2, n2 & 0xE | 0x30, 0, 65532);
            // Closes the row node opened at the start of the body.
            composer2.endGroup(true);
        }
        else {
            // Unchanged input: the whole group is skipped and the previous output is kept.
            composer2.skipToGroupEnd();
        }
        final RecomposeScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The restarter captures the text and the caller's original n, not n2, so a later
            // restart recomputes the change bits.
            scope.block = new LabelRestarter(text, n, 2);
        }
    }

    public static final void renderDataList(final TextListData data, Composer composer, final int n) {
        final ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1661595513);
        // The data argument's change state is folded into the low bits the same way as in
        // renderBadge: 4 if changed, 2 if not.
        final int n2 = (composer2.changedInstance(data) ? 4 : 2) | n;
        RecomposeScope scope;
        TextListRestarter restarter;
        if (composer2.shouldExecute(n2 & 0x1, (n2 & 0x3) != 0x2)) {
            // An empty item list closes the restart group early, emits no nodes and still
            // registers a restarter, this one built with mode 0.
            if (data.getItems().isEmpty()) {
                scope = composer2.endRestartGroup();
                if (scope != null) {
                    restarter = new TextListRestarter(data, n, 0);
                    scope.block = restarter;
                    return;
                }
                return;
            }
            // Column modifier applied to a fresh node that is set up in the same order as the row
            // in renderBadge.
            final Modifier columnModifier = androidx.compose.foundation.layout.c.l(androidx.compose.foundation.layout.d.c(ModifierDefaults.INSTANCE, 1.0f), 16, 0.0f, 2);
            final ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer2, 0);
            final int keyHash = Long.hashCode(composer2.compoundKeyHash);
            final CompositionLocalMap locals = composer2.currentCompositionLocalMap();
            final Modifier materialized = androidx.compose.ui.b_2.c(composer2, columnModifier);
            final NodeConstructor constructor = androidx.compose.ui.node.d.b;
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            }
            else {
                composer2.useNode();
            }
            Updater.set(columnPolicy, composer2, androidx.compose.ui.node.d.f);
            Updater.set(locals, composer2, androidx.compose.ui.node.d.e);
            final SuspendFunction2 setKeyHash = androidx.compose.ui.node.d.g;
            // The key hash is re-applied only on insertion or change.
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                MathHelper.applyKeyHash(keyHash, composer2, keyHash, setKeyHash);
            }
            Updater.set(materialized, composer2, androidx.compose.ui.node.d.d);
            final String title = data.getTitle();
            // The title shows only when it is non-null and not blank. Each branch opens a replace
            // group with its own key, so switching between the two cases replaces that group
            // without misaligning the slots after it.
            if (title != null && !StringUtils.isBlank(title)) {
                composer2.startReplaceGroup(-453642071);
                SectionTitle.render(null, data.getTitle(), data.getDescription(), composer2, 0, 1);
                composer2.endGroup(false);
            }
            else {
                composer2.startReplaceGroup(-453522907);
                composer2.endGroup(false);
            }
            // Card content is a composable lambda with a fixed key, built from the data so it can
            // read the list entries.
            SectionCard.render(ComposableLambdas.create(-21537336, new TextListLambdas(data, 12), composer2), composer2, 6);
            // Closes the column node.
            composer2.endGroup(true);
        }
        else {
            composer2.skipToGroupEnd();
        }
        scope = composer2.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The normal path registers a restarter built with mode 1, capturing data and the original
        // n.
        restarter = new TextListRestarter(data, n, 1);
        scope.block = restarter;
    }

    /**
     * n and n2 are the reveal centre and n3 the end radius; the start radius comes from the view's
     * current reveal info.
     */
    public static AnimatorSet createRevealAnimator(final RevealView revealView, final float n, final float n2, final float n3) {
        final RevealInfo[] array = { new RevealInfo(n, n2, n3) };
        final ObjectAnimator ofObject = ObjectAnimator.ofObject(revealView, RevealProperties.circularReveal, RevealEvaluators.circularReveal, array);
        final RevealInfo revealInfo = revealView.getRevealInfo();
        // The view must already hold reveal info; without it an IllegalStateException is thrown
        // and no animator is built.
        if (revealInfo != null) {
            final float c = revealInfo.radius;
            // The platform API takes integer centres, so 120.7 truncates to 120.
            final int i = (int)n;
            final Animator circularReveal = ViewAnimationUtils.createCircularReveal((View)revealView, i, (int)n2, c, n3);
            final AnimatorSet set = new AnimatorSet();
            // Both animators play together, so the view's stored reveal state and the platform
            // clip move to the same end radius.
            set.playTogether(new Animator[] { (Animator)ofObject, circularReveal });
            return set;
        }
        throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
    }
}
