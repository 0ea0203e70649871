package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.VipActivity;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;
import qr.barcode.scanner.data.category.CategoryData;
import qr.barcode.scanner.fragment.EarnCreditFragment;

public abstract class RecommendCards {
    public static final void RecommendCard(Modifier modifier, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The restart group lets this card recompose on its own; it must be paired with the end
        // call below.
        composerImpl.startRestartGroup(-1869122217);
        // The body is skipped only when the caller marked the modifier unchanged and skipping is
        // allowed.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            VerticalAlignment verticalAlignment = Alignments.CenterVertically;
            RowMeasurePolicy rowPolicy = LayoutMeasures.rowPolicy(Arrangements.Start, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalScope currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier applyTo = androidx.compose.ui.b_2.c(composerImpl, modifier);
            ComposeNodes.Companion.getClass();
            Supplier supplier = androidx.compose.ui.node.d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(supplier);
            } else {
                composerImpl.useNode();
            }
            StateUtils.setIfChanged(rowPolicy, composerImpl, androidx.compose.ui.node.d.f);
            StateUtils.setIfChanged(currentCompositionLocalScope, composerImpl, androidx.compose.ui.node.d.e);
            SuspendFunction2 suspendFunction2 = androidx.compose.ui.node.d.g;
            // The compound key hash is written to the node only when inserting or when it differs
            // from the stored one.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                MathHelper.updateNodeIfNotEqual(hashCode, composerImpl, hashCode, suspendFunction2);
            }
            StateUtils.setIfChanged(applyTo, composerImpl, androidx.compose.ui.node.d.d);
            String title = StringResources.stringResource(R.string.recommend_card_title, composerImpl);
            TextStyle textStyle = ((Typography) composerImpl.consume(androidx.compose.material3.e0.a)).titleMedium;
            FontWeight fontWeight = FontWeight.Bold;
            androidx.compose.material3.d0.b(title, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 196608, 0, 65502);
            // Closes the row node opened above before the restart group ends.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers how to re-run this card with the same modifier and flags when it is
            // invalidated.
            endRestartGroup.updateBlock = new ModifierRestartLambda(modifier, changed, 1);
        }
    }

    public static final void ActionButton(final Modifier modifier, final String title, final long color, final int iconRes, final Supplier onClick, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1791905876);
        // Each argument adds its own changed or unchanged bit pair into the caller's flags, so the
        // skip test below sees every argument.
        int dirty = changed | (composerImpl.changed(modifier) ? 4 : 2) | (composerImpl.changed(title) ? 32 : 16) | (composerImpl.changedInstance(onClick) ? 16384 : 8192);
        // Skips the whole body only when no argument changed and the caller allows skipping;
        // modifier, title and onClick are compared here, while color and iconRes rely on the bits
        // the caller passed in.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            float corner = 12;
            Modifier clipped = PaddingModifier.clip(modifier, Shapes.rounded(corner));
            Shape rectangle = RectangleShapes.Rectangle;
            Modifier background = androidx.compose.foundation.d.b(clipped, color, rectangle);
            // The click wrapper is rebuilt only when onClick changed; otherwise the remembered
            // wrapper is reused, so the clickable modifier keeps the same callback.
            boolean invalid = (57344 & dirty) == 16384;
            Object rememberedValue = composerImpl.rememberedValue();
            // An empty slot means first composition, so a wrapper must be created even if onClick
            // is unchanged.
            if (invalid || rememberedValue == ComposeEmptyKey.Empty) {
                rememberedValue = new ClickLambda(10, onClick);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Modifier clickable = androidx.compose.foundation.d.d(background, false, null, (Supplier) rememberedValue, 15);
            Alignment alignment = Alignments.TopStart;
            MeasurePolicy boxPolicy = Boxes.boxPolicy(alignment, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalScope currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier applyTo = androidx.compose.ui.b_2.c(composerImpl, clickable);
            ComposeNodes.Companion.getClass();
            Supplier supplier = androidx.compose.ui.node.d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(supplier);
            } else {
                composerImpl.useNode();
            }
            SuspendFunction2 suspendFunction2 = androidx.compose.ui.node.d.f;
            StateUtils.setIfChanged(boxPolicy, composerImpl, suspendFunction2);
            SuspendFunction2 suspendFunction24 = androidx.compose.ui.node.d.e;
            StateUtils.setIfChanged(currentCompositionLocalScope, composerImpl, suspendFunction24);
            SuspendFunction2 suspendFunction22 = androidx.compose.ui.node.d.g;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                MathHelper.updateNodeIfNotEqual(hashCode, composerImpl, hashCode, suspendFunction22);
            }
            SuspendFunction2 suspendFunction23 = androidx.compose.ui.node.d.d;
            StateUtils.setIfChanged(applyTo, composerImpl, suspendFunction23);
            Painter painterResource = Painters.painterResource(iconRes, 6, composerImpl);
            Alignment imageAlignment = Alignments.BottomEnd;
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            ModifierDefaults modifierDefaults = ModifierDefaults.INSTANCE;
            Images.image(painterResource, null, boxScope.a(modifierDefaults, imageAlignment), null, Alignments.Fit, 0.0f, null, composerImpl, 24624, 104);
            TextStyle textStyle = TextStyle.copy(((Typography) composerImpl.consume(androidx.compose.material3.e0.a)).bodyMedium, 0L, 0L, FontWeight.Bold, null, null, 0L, 0L, 0L, null, null, 16777211);
            long black = Colors.Black;
            // Shifting the flags right by three moves the title's change bits into the slot the
            // text call expects, and 384 marks the colour as static.
            androidx.compose.material3.d0.b(title, androidx.compose.foundation.layout.c.j(boxScope.a(modifierDefaults, alignment), corner), black, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, (dirty >> 3) & 14 | 384, 0, 65528);
            // Round arrow badge in the bottom start corner
            Modifier arrowBackground = androidx.compose.foundation.d.b(Rotations.rotate(PaddingModifier.clip(boxScope.a(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.c.j(modifierDefaults, corner), 28), Alignments.BottomStart), Shapes.Circle), -45.0f), black, rectangle);
            MeasurePolicy boxPolicy2 = Boxes.boxPolicy(Alignments.Center, false);
            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalScope currentCompositionLocalScope2 = composerImpl.currentCompositionLocalScope();
            Modifier applyTo2 = androidx.compose.ui.b_2.c(composerImpl, arrowBackground);
            composerImpl.startNode();
            // A fresh composition creates the node; on recomposition the existing node is reused
            // in place.
            if (composerImpl.inserting) {
                composerImpl.createNode(supplier);
            } else {
                composerImpl.useNode();
            }
            StateUtils.setIfChanged(boxPolicy2, composerImpl, suspendFunction2);
            StateUtils.setIfChanged(currentCompositionLocalScope2, composerImpl, suspendFunction24);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode2))) {
                MathHelper.updateNodeIfNotEqual(hashCode2, composerImpl, hashCode2, suspendFunction22);
            }
            StateUtils.setIfChanged(applyTo2, composerImpl, suspendFunction23);
            // Lazily build and cache the forward arrow vector
            ImageVector imageVector = ArrowIcons.arrowForward;
            // The arrow vector is built once and stored in a shared static field, so later buttons
            // reuse the same instance instead of rebuilding the path.
            if (imageVector == null) {
                // The arrow is drawn on a 24 by 24 viewport, matching its 24 by 24 default size.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                EmptyList emptyList = PathDefaults.EMPTY;
                SolidColor solidColor = new SolidColor(black);
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new PathMoveTo(12.0f, 4.0f));
                arrayList.add(new PathRelativeLineTo(-1.41f, 1.41f));
                arrayList.add(new PathLineTo(16.17f, 11.0f));
                arrayList.add(new PathHorizontalTo(4.0f));
                arrayList.add(new PathRelativeVerticalTo(2.0f));
                arrayList.add(new PathRelativeHorizontalTo(12.17f));
                arrayList.add(new PathRelativeLineTo(-5.58f, 5.59f));
                arrayList.add(new PathLineTo(12.0f, 20.0f));
                arrayList.add(new PathRelativeLineTo(8.0f, -8.0f));
                arrayList.add(PathCommands.Close);
                ImageVectorBuilder.addPath(builder, arrayList, solidColor);
                ImageVector built = builder.build();
                ArrowIcons.arrowForward = built;
                imageVector = built;
            }
            androidx.compose.material3.l.b(imageVector, null, androidx.compose.foundation.layout.d.j(modifierDefaults, 16), Colors.White, composerImpl, 3504, 0);
            // Two groups close here: first the inner arrow badge box, then the outer clickable
            // card box, in the reverse order they were opened.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition the button is re-invoked with the same arguments and the original
            // flags.
            endRestartGroup.updateBlock = new ActionButtonRestartLambda(modifier, title, color, iconRes, onClick, changed);
        }
    }

    public static final void ResultCard(final LayoutCard data, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(data, "data");
        RecognizeObject recognizeObject = data.recognizeObject;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1788930875);
        int dirty = changed | (composerImpl.changedInstance(data) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The type is lower-cased with the root locale so the comparison does not change with
            // the device language.
            String lowerCase = recognizeObject.type.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            boolean equals = lowerCase.equals("document");
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            ModifierDefaults modifierDefaults = ModifierDefaults.INSTANCE;
            // Horizontal padding of 16 only; the vertical value stays at its default.
            Modifier padded = androidx.compose.foundation.layout.c.l(modifierDefaults, 16, 0.0f, 2);
            ColumnMeasurePolicy columnPolicy = ColumnMeasures.columnPolicy(Arrangements.Top, Alignments.Start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalScope currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier applyTo = androidx.compose.ui.b_2.c(composerImpl, padded);
            ComposeNodes.Companion.getClass();
            Supplier supplier = androidx.compose.ui.node.d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(supplier);
            } else {
                composerImpl.useNode();
            }
            SuspendFunction2 suspendFunction2 = androidx.compose.ui.node.d.f;
            StateUtils.setIfChanged(columnPolicy, composerImpl, suspendFunction2);
            SuspendFunction2 suspendFunction24 = androidx.compose.ui.node.d.e;
            StateUtils.setIfChanged(currentCompositionLocalScope, composerImpl, suspendFunction24);
            SuspendFunction2 suspendFunction22 = androidx.compose.ui.node.d.g;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                MathHelper.updateNodeIfNotEqual(hashCode, composerImpl, hashCode, suspendFunction22);
            }
            SuspendFunction2 suspendFunction23 = androidx.compose.ui.node.d.d;
            StateUtils.setIfChanged(applyTo, composerImpl, suspendFunction23);
            // Documents get the recommendation row with the text and translate cards
            if (equals) {
                // A replace group with its own key in each branch keeps the slot table consistent
                // when a result switches between document and non-document.
                composerImpl.startReplaceGroup(-1848941044);
                float spacing = 12;
                RecommendCard(androidx.compose.foundation.layout.c.n(modifierDefaults, 0.0f, 0.0f, 0.0f, spacing, 7), composerImpl, 6);
                RowMeasurePolicy rowPolicy = LayoutMeasures.rowPolicy(Arrangements.spacedBy(spacing), Alignments.Top, composerImpl, 6);
                int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalScope currentCompositionLocalScope2 = composerImpl.currentCompositionLocalScope();
                Modifier applyTo2 = androidx.compose.ui.b_2.c(composerImpl, modifierDefaults);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(supplier);
                } else {
                    composerImpl.useNode();
                }
                StateUtils.setIfChanged(rowPolicy, composerImpl, suspendFunction2);
                StateUtils.setIfChanged(currentCompositionLocalScope2, composerImpl, suspendFunction24);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode2))) {
                    MathHelper.updateNodeIfNotEqual(hashCode2, composerImpl, hashCode2, suspendFunction22);
                }
                StateUtils.setIfChanged(applyTo2, composerImpl, suspendFunction23);
                Modifier weighted = RowScopes.weighted();
                float cardHeight = 100;
                Modifier textCardModifier = androidx.compose.foundation.layout.d.d(weighted, cardHeight);
                String textTitle = StringResources.stringResource(R.string.result_card_title_image_text, composerImpl);
                long textColor = ColorUtils.color(4294951395L);
                // Each card click wrapper is rebuilt when either the data or the context instance
                // changes, since both are captured.
                boolean invalid = composerImpl.changedInstance(data) | composerImpl.changedInstance(context);
                Object rememberedValue = composerImpl.rememberedValue();
                ComposeEmpty empty = ComposeEmptyKey.Empty;
                if (invalid || rememberedValue == empty) {
                    // The last argument is the card index that openCategory receives: 0 for the
                    // text card, 1 for the translate card.
                    rememberedValue = new CardClickLambda(data, context, 0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                ActionButton(textCardModifier, textTitle, textColor, R.drawable.img_card_text, (Supplier) rememberedValue, composerImpl, 3456);
                Modifier translateCardModifier = androidx.compose.foundation.layout.d.d(RowScopes.weighted(), cardHeight);
                String translateTitle = StringResources.stringResource(R.string.result_card_title_translate, composerImpl);
                long translateColor = ColorUtils.color(4290701823L);
                boolean invalid2 = composerImpl.changedInstance(data) | composerImpl.changedInstance(context);
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (invalid2 || rememberedValue2 == empty) {
                    rememberedValue2 = new CardClickLambda(data, context, 1);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                ActionButton(translateCardModifier, translateTitle, translateColor, R.drawable.img_card_translate, (Supplier) rememberedValue2, composerImpl, 3456);
                // Ends the row of two cards; the spacer after it sits below the row inside the
                // column.
                composerImpl.endGroup(true);
                Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.d(modifierDefaults, 18));
                composerImpl.endGroup(false);
            } else {
                // The empty group still runs so both branches leave the same group structure.
                composerImpl.startReplaceGroup(-1847808025);
                composerImpl.endGroup(false);
            }
            // The card data and its object type are provided to the nested result content, which
            // also gets the document flag.
            LocalProviders.provide(new ProvidedValue[]{CardLocals.LocalCard.provides(data), ObjectTypeLocals.LocalType.provides(ObjectTypeLocals.of(recognizeObject.type))}, ComposableLambdas.composableLambda(861638523, new ResultContentLambda(equals), composerImpl), composerImpl, 56);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // On invalidation the card re-runs with the same data and flags.
            endRestartGroup.updateBlock = new ValueRestartLambda(data, changed, 10);
        }
    }

    /**
     * Logs the recommendation click with the source page and chosen category, then opens that
     * category when the context resolves to an activity.
     */
    public static final void openCategory(LayoutCard item, Context context, int index) {
        ResultKind resultKind;
        // Card 1 opens the alternate category, every other card the default one
        if (index != 0) {
            // Only index 1 maps to the alternate kind; 0 and any other value fall back to the
            // default kind.
            if (index != 1) {
                ResultKind.Companion.getClass();
                resultKind = ResultKind.DEFAULT;
            } else {
                ResultKind.Companion.getClass();
                resultKind = ResultKind.ALTERNATE;
            }
        } else {
            ResultKind.Companion.getClass();
            resultKind = ResultKind.DEFAULT;
        }
        Pair[] pairs = new Pair[2];
        // The source is built as "result_page_" plus the raw, not lower-cased, object type.
        pairs[0] = new Pair("from", "result_page_" + item.recognizeObject.type);
        String str = resultKind.key;
        pairs[1] = new Pair("result", str);
        Analytics3.logEvent("recommend_card_click", androidx.core.os.BundleKt.bundleOf(pairs));
        AppCompatActivity activity = ContextUtils.getActivity(context);
        // A context without an activity behind it logs the event but opens nothing.
        if (activity != null) {
            int requestCode = CameraActivity.REQUEST_CODE;
            Object creator = CategoryData.CREATOR;
            ConfigStarter.start(activity, new CategoryData(resultKind.label, resultKind.iconRes, resultKind.key));
        }
    }

    /**
     * Turns the privacy and terms HTML into clickable text; a null view or a view without the text
     * field is ignored.
     */
    public static final void linkifyPrivacyText(View view) {
        if (view == null) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.privacy_text);
        if (textView != null) {
            textView.setText(Html.fromHtml(textView.getContext().getString(R.string.privacy_terms_text)));
            // Without a link movement method the spans would not receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // A copy of the shown text is made so its spans can be swapped and the result set back
            // at the end.
            SpannableString spannableString = new SpannableString(textView.getText());
            Object[] spans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
            // Replace every URL span with a LegalLinkSpan over the same range
            for (Object obj : spans) {
                URLSpan uRLSpan = (URLSpan) obj;
                int spanStart = spannableString.getSpanStart(uRLSpan);
                int spanEnd = spannableString.getSpanEnd(uRLSpan);
                int spanFlags = spannableString.getSpanFlags(uRLSpan);
                // The old span is removed before the new one is added so each range carries
                // exactly one link span, and the original flags are kept.
                spannableString.removeSpan(uRLSpan);
                spannableString.setSpan(new LegalLinkSpan(uRLSpan, textView, 0), spanStart, spanEnd, spanFlags);
            }
            textView.setText(spannableString);
        }
    }

    /**
     * Only activities in the app's own package react; others do nothing at all.
     */
    public static final void maybeShowVip(FragmentActivity fragmentActivity, String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String name = fragmentActivity.getClass().getName();
        if (kotlin.text.StringsKt.startsWith(name, "qr.barcode.scanner", false)) {
            kotlin.Lazy lazyValue = EarnCreditFragment.autoRewardThreshold;
            // 604800000 ms is seven days since the last pop
            if (!Billing.isPurchased() && ScannerPrefs.getVipDialogPopCount() >= ((Number) EarnCreditFragment.autoRewardThreshold.getValue()).longValue() && System.currentTimeMillis() - ScannerPrefs.getVipDialogLastPopTime() <= 604800000L && RemoteConfig.getString("slot_vip_auto_reward").length() != 0 && !kotlin.text.StringsKt.startsWith(from, "setting", false) && !kotlin.text.StringsKt.startsWith(from, "toolbar_icon", false)) {
                ScannerDialogs.showVipDialog(fragmentActivity, from);
                return;
            }
            String str = VipActivity.TAG;
            // If any condition fails, the VIP screen is launched directly instead of the dialog.
            ComposeEmpty.launch(fragmentActivity, from, false);
        }
    }
}
