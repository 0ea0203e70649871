package qr.barcode.scanner.camerax.feature;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import androidx.compose.foundation.d;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.d0;
import androidx.compose.material3.l;
import androidx.compose.material3.s;
import androidx.compose.runtime.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import app.core.Alignments;
import app.core.Arrangements;
import app.core.Checks;
import app.core.ClipModifiers;
import app.core.CloseSheetAction;
import app.core.ColorUtils;
import app.core.ComposableLambdas;
import app.core.ComposeEmpty;
import app.core.ComposeSingleton;
import app.core.ComposeUi;
import app.core.Composer;
import app.core.ComposerImpl;
import app.core.CompositeKeyHashes;
import app.core.CompositionLocalMap;
import app.core.CoroutineScope;
import app.core.CornerShape;
import app.core.Effects;
import app.core.FontFamilies;
import app.core.FontFamily;
import app.core.FontWeight;
import app.core.IconCache;
import app.core.ImageVector;
import app.core.ImageVectorBuilder;
import app.core.IntegerState;
import app.core.IntegerValueProperty;
import app.core.Invokable;
import app.core.Invokable2;
import app.core.LanguageChangeAction;
import app.core.LanguageDialogContent;
import app.core.LanguageDialogUpdate;
import app.core.LanguageSelectorUpdate;
import app.core.LayoutDrawer;
import app.core.Layouts;
import app.core.LongHolder;
import app.core.MeasurePolicy;
import app.core.Modifier;
import app.core.ModifierDefaults;
import app.core.OpenSheetAction;
import app.core.PainterResources;
import app.core.PathDefaults;
import app.core.PathLineTo;
import app.core.PathMoveTo;
import app.core.PathNodes;
import app.core.RowMeasurePolicy;
import app.core.ScopeUpdate;
import app.core.ShapeDefaults;
import app.core.Shapes;
import app.core.SolidColor;
import app.core.StateHolder;
import app.core.StateUtils;
import app.core.StringResources;
import app.core.Supplier;
import app.core.TextStyle;
import app.core.TextUnits;
import app.core.Unit;
import app.core.VerticalAlignment;

/**
 * Target language selector: a pill showing the chosen language that opens a modal bottom sheet
 * with the list of languages.
 */
public abstract class LanguageSelectorKt {

    /** Language label resources mapped to their English names. */
    public static final Object languageOptions = MapsKt.mapOf(
            new Pair<>(Integer.valueOf(R.string.common_system_default), "System Default"),
            new Pair<>(Integer.valueOf(R.string.language_english), "English"),
            new Pair<>(Integer.valueOf(R.string.language_german), "German"),
            new Pair<>(Integer.valueOf(R.string.language_french), "French"),
            new Pair<>(Integer.valueOf(R.string.language_spanish), "Spanish"),
            new Pair<>(Integer.valueOf(R.string.language_portuguese), "Portuguese"),
            new Pair<>(Integer.valueOf(R.string.language_italian), "Italian"),
            new Pair<>(Integer.valueOf(R.string.language_arabic), "Arabic"),
            new Pair<>(Integer.valueOf(R.string.language_korean), "Korean"),
            new Pair<>(Integer.valueOf(R.string.language_japanese), "Japanese"),
            new Pair<>(Integer.valueOf(R.string.language_chinese_simplified), "Chinese (Simplified)"),
            new Pair<>(Integer.valueOf(R.string.language_chinese_traditional), "Chinese (Traditional)"),
            new Pair<>(Integer.valueOf(R.string.language_vietnamese), "Vietnamese"),
            new Pair<>(Integer.valueOf(R.string.language_thai), "Thai"),
            new Pair<>(Integer.valueOf(R.string.language_indonesian), "Indonesian"),
            new Pair<>(Integer.valueOf(R.string.language_malay), "Malay"));

    /**
     * Keys are copied out in the map's own iteration order, so list order follows the entries
     * above. "System Default" comes first. A duplicate resource id in the map would collapse to
     * one entry here.
     */
    public static final List languageResIds = CollectionsKt.toList((Iterable) ((Map) languageOptions).keySet());

    /**
     * This is a modal bottom sheet listing the languages. The sheet state and coroutine scope are
     * remembered across recompositions, so hiding animations can be launched from the dismiss and
     * content callbacks.
     */
    public static final void LanguageDialog(Invokable onDismiss, Invokable onLanguageSelected,
                                             String sheetTitle, int currentLanguage,
                                             Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(949343959);
        // Each parameter takes a two-bit slot in the changed mask; the set bit means "changed" and
        // the clear bit means "unchanged". onDismiss is never compared, so a new dismiss lambda
        // alone does not mark this call dirty.
        int $dirty = $changed
                | ($composer2.changed(onLanguageSelected) ? 32 : 16)
                | ($composer2.changedValue(sheetTitle) ? 256 : 128)
                | ($composer2.changedInt(currentLanguage) ? 2048 : 1024);
        // The body is skipped only when the low bit is clear and every tracked slot reports
        // unchanged. 0x493 masks the low bits of the three compared slots plus bit 0, and 1170
        // (0x492) is that pattern with all "unchanged" bits set.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            Object it$iv = $composer2.rememberedValue();
            ComposeSingleton empty = ComposeEmpty.Empty;
            if (it$iv == empty) {
                // The scope is created once and reused on later recompositions, so coroutines
                // launched from callbacks outlive a single recomposition.
                it$iv = Effects.rememberCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer2);
                $composer2.updateRememberedValue(it$iv);
            }
            CoroutineScope scope = (CoroutineScope) it$iv;
            SheetState sheetState = s.f(6, 2, $composer2);
            // The launch action is rebuilt only when the scope or sheet state changes. Otherwise
            // the remembered instance is kept.
            boolean invalid$iv = $composer2.changed(scope) | $composer2.changedValue(sheetState);
            Object it$iv2 = $composer2.rememberedValue();
            if (invalid$iv || it$iv2 == empty) {
                it$iv2 = new LanguageSelectorKt$LanguageDialog$1$1(scope, sheetState, null);
                $composer2.updateRememberedValue(it$iv2);
            }
            Invokable2 action$iv = (Invokable2) it$iv2;
            // The key is the constant Unit, so the effect runs once when the sheet enters
            // composition and is not relaunched on recomposition.
            Effects.launchedEffect(Unit.INSTANCE, $composer2, action$iv);
            long color$iv = LongHolder.Surface;
            float f = 28;
            // The top corners are rounded by 28 while the bottom corners stay square, fitting a
            // sheet that rises from the bottom edge.
            CornerShape sheetShape = Shapes.roundedCorners(f, f, 0.0F, 12);
            // The dismiss action captures onDismiss but is keyed only on scope and sheet state. A
            // changed onDismiss with the same scope and state keeps the old remembered instance.
            boolean invalid$iv2 = $composer2.changed(scope) | $composer2.changedValue(sheetState);
            Object it$iv3 = $composer2.rememberedValue();
            if (invalid$iv2 || it$iv3 == empty) {
                it$iv3 = new LanguageDialogDismissAction(scope, onDismiss, sheetState);
                $composer2.updateRememberedValue(it$iv3);
            }
            s.a((Supplier) it$iv3, null, sheetState, 0.0F, sheetShape, color$iv, 0L, 0.0F, 0L, null, null, null,
                    ComposableLambdas.composableLambda(-1592842342,
                            new LanguageDialogContent(currentLanguage, onLanguageSelected, scope, sheetState, onDismiss, sheetTitle),
                            $composer2),
                    $composer2, 805502976, 384, 3530);
        } else {
            $composer2.skipToGroupEnd();
        }
        // The restart block replays this call with the original arguments and the $changed mask
        // when only this scope is invalidated.
        ScopeUpdate endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new LanguageDialogUpdate(onDismiss, onLanguageSelected, sheetTitle, currentLanguage, $changed);
        }
    }

    /**
     * This draws a pill that reads "auto", an arrow, and the chosen language. Tapping the language
     * opens LanguageDialog. The selected value displayed comes from remembered state that starts
     * at the system-default label; the selectedLanguage parameter is not read.
     */
    public static final void LanguageSelector(Modifier modifier, int selectedLanguage,
                                               Invokable onLanguageSelected, Composer $composer,
                                               int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-1166378335);
        // The modifier slot is forced to the "unchanged" bits (0x30) and selectedLanguage is never
        // compared. Only onLanguageSelected can mark the call as changed.
        int $dirty = $changed | 0x30 | ($composer2.changed(onLanguageSelected) ? 256 : 128);
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            Object it$iv = $composer2.rememberedValue();
            ComposeSingleton empty = ComposeEmpty.Empty;
            if (it$iv == empty) {
                // A Boolean state starts false, so the sheet is hidden on first composition.
                it$iv = g.i(Boolean.FALSE);
                $composer2.updateRememberedValue(it$iv);
            }
            StateHolder showSheet$delegate = (StateHolder) it$iv;
            Object it$iv2 = $composer2.rememberedValue();
            if (it$iv2 == empty) {
                // Local selection state starts at the system-default label and survives
                // recomposition. From here on, only the dialog callback changes it.
                it$iv2 = g.f(R.string.common_system_default);
                $composer2.updateRememberedValue(it$iv2);
            }
            IntegerValueProperty selectedLanguage$delegate = (IntegerValueProperty) it$iv2;
            // The dialog is composed only while the flag is set. The two replaceable groups with
            // different keys keep slot positions stable when the branch toggles.
            if ((Boolean) showSheet$delegate.getValue()) {
                $composer2.startReplaceableGroup(-1291163704);
                Object it$iv3 = $composer2.rememberedValue();
                if (it$iv3 == empty) {
                    it$iv3 = new CloseSheetAction(showSheet$delegate, 12);
                    $composer2.updateRememberedValue(it$iv3);
                }
                Invokable onDismiss = (Invokable) it$iv3;
                // The comparison is true only when the onLanguageSelected slot reports "changed"
                // (256). In that case the callback action is rebuilt so it does not hold a stale
                // callback.
                boolean callbackChanged = ($dirty & 0x380) == 256;
                Object it$iv4 = $composer2.rememberedValue();
                if (callbackChanged || it$iv4 == empty) {
                    it$iv4 = new LanguageChangeAction(13, selectedLanguage$delegate, onLanguageSelected);
                    $composer2.updateRememberedValue(it$iv4);
                }
                // The $changed argument 6 passes the onDismiss slot as "unchanged"; it is a
                // remembered constant instance.
                LanguageDialog(onDismiss, (Invokable) it$iv4,
                        StringResources.stringResource(R.string.select_target_language, $composer2),
                        ((IntegerState) selectedLanguage$delegate).getIntValue(), $composer2, 6);
                $composer2.end(false);
            } else {
                $composer2.startReplaceableGroup(-1290678399);
                $composer2.end(false);
            }

            // Outer box: rounded, tinted background
            Modifier modifier$iv = d.b(ClipModifiers.clip(modifier, Shapes.rounded(28)), ColorUtils.color(856230153), ShapeDefaults.Rectangle);
            MeasurePolicy measurePolicy$iv = LayoutDrawer.boxMeasure(Alignments.Center, false);
            // Every layout node below repeats the same sequence: start the node, create it or
            // reuse it, then push the measure policy, locals, key hash and modifier only when they
            // differ.
            int compoundKeyHash$iv = Long.hashCode($composer2.compositionKey);
            CompositionLocalMap compositionLocals$iv = $composer2.currentLocals();
            Modifier materialized$iv = androidx.compose.ui.b_2.c($composer2, modifier$iv);
            ComposeUi.Node.getClass();
            Supplier factory$iv = androidx.compose.ui.node.d.b;
            $composer2.startNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory$iv);
            } else {
                $composer2.useNode();
            }
            Invokable2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            StateUtils.setIfChanged(measurePolicy$iv, $composer2, setMeasurePolicy);
            Invokable2 setCompositionLocals = androidx.compose.ui.node.d.e;
            StateUtils.setIfChanged(compositionLocals$iv, $composer2, setCompositionLocals);
            Invokable2 setCompositeKeyHash = androidx.compose.ui.node.d.g;
            // The key hash is written when the node is inserted, or when the remembered hash
            // differs from the current one.
            if ($composer2.inserting || !Checks.equalsInt($composer2.rememberedValue(), compoundKeyHash$iv)) {
                CompositeKeyHashes.set(compoundKeyHash$iv, $composer2, compoundKeyHash$iv, setCompositeKeyHash);
            }
            Invokable2 setModifier = androidx.compose.ui.node.d.d;
            StateUtils.setIfChanged(materialized$iv, $composer2, setModifier);

            // Row holding the "auto" label, the arrow and the target language
            ModifierDefaults modifier$iv3 = ModifierDefaults.Companion;
            Modifier modifier$iv4 = androidx.compose.foundation.layout.c.k(modifier$iv3, 16, 4);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy measurePolicy$iv2 = Layouts.layoutPolicy(Arrangements.spacedBy(10), centerVertically, $composer2, 54);
            int compoundKeyHash$iv2 = Long.hashCode($composer2.compositionKey);
            CompositionLocalMap compositionLocals$iv2 = $composer2.currentLocals();
            Modifier modifier$iv5 = androidx.compose.ui.b_2.c($composer2, modifier$iv4);
            $composer2.startNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory$iv);
            } else {
                $composer2.useNode();
            }
            StateUtils.setIfChanged(measurePolicy$iv2, $composer2, setMeasurePolicy);
            StateUtils.setIfChanged(compositionLocals$iv2, $composer2, setCompositionLocals);
            if ($composer2.inserting || !Checks.equalsInt($composer2.rememberedValue(), compoundKeyHash$iv2)) {
                CompositeKeyHashes.set(compoundKeyHash$iv2, $composer2, compoundKeyHash$iv2, setCompositeKeyHash);
            }
            StateUtils.setIfChanged(modifier$iv5, $composer2, setModifier);

            // This inner row has no click handler, so taps on the "auto" label do nothing.
            ComposeSingleton start = Arrangements.Start;
            RowMeasurePolicy measurePolicy$iv3 = Layouts.layoutPolicy(start, centerVertically, $composer2, 48);
            int compoundKeyHash$iv3 = Long.hashCode($composer2.compositionKey);
            CompositionLocalMap compositionLocals$iv3 = $composer2.currentLocals();
            Modifier modifier$iv6 = androidx.compose.ui.b_2.c($composer2, modifier$iv3);
            $composer2.startNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory$iv);
            } else {
                $composer2.useNode();
            }
            StateUtils.setIfChanged(measurePolicy$iv3, $composer2, setMeasurePolicy);
            StateUtils.setIfChanged(compositionLocals$iv3, $composer2, setCompositionLocals);
            if ($composer2.inserting || !Checks.equalsInt($composer2.rememberedValue(), compoundKeyHash$iv3)) {
                CompositeKeyHashes.set(compoundKeyHash$iv3, $composer2, compoundKeyHash$iv3, setCompositeKeyHash);
            }
            StateUtils.setIfChanged(modifier$iv6, $composer2, setModifier);
            String stringResource = StringResources.stringResource(R.string.language_auto, $composer2);
            long jSp = TextUnits.sp(12);
            long jSp2 = TextUnits.sp(18);
            FontFamily fontFamily = FontFamilies.Default;
            FontWeight fontWeight = new FontWeight(500);
            long textColor = ColorUtils.fromLong(4294967295L);
            long letterSpacing = TextUnits.em(0.12);
            d0.b(stringResource, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new TextStyle(textColor, jSp, fontWeight, fontFamily, letterSpacing, 0, jSp2, 16645976), $composer2, 0, 0, 65534);
            // This closes the "auto" label row before the arrow icon. The icon is therefore a
            // sibling inside the spaced row.
            $composer2.end(true);
            l.c(PainterResources.painterResource(R.drawable.arrow_translation, 6, $composer2), "Translate to", null, LongHolder.IconTint, $composer2, 3120, 4);

            Object it$iv5 = $composer2.rememberedValue();
            if (it$iv5 == empty) {
                it$iv5 = new OpenSheetAction(showSheet$delegate, 8);
                $composer2.updateRememberedValue(it$iv5);
            }
            // Only this inner row is clickable. The remembered action sets the show flag so the
            // sheet opens on the next recomposition.
            Modifier modifier$iv7 = d.d(modifier$iv3, false, null, (Supplier) it$iv5, 15);
            RowMeasurePolicy measurePolicy$iv4 = Layouts.layoutPolicy(start, centerVertically, $composer2, 48);
            int compoundKeyHash$iv4 = Long.hashCode($composer2.compositionKey);
            CompositionLocalMap compositionLocals$iv4 = $composer2.currentLocals();
            Modifier modifier$iv8 = androidx.compose.ui.b_2.c($composer2, modifier$iv7);
            $composer2.startNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory$iv);
            } else {
                $composer2.useNode();
            }
            StateUtils.setIfChanged(measurePolicy$iv4, $composer2, setMeasurePolicy);
            StateUtils.setIfChanged(compositionLocals$iv4, $composer2, setCompositionLocals);
            if ($composer2.inserting || !Checks.equalsInt($composer2.rememberedValue(), compoundKeyHash$iv4)) {
                CompositeKeyHashes.set(compoundKeyHash$iv4, $composer2, compoundKeyHash$iv4, setCompositeKeyHash);
            }
            StateUtils.setIfChanged(modifier$iv8, $composer2, setModifier);
            // The label is resolved from the remembered selection, so it updates when the dialog
            // callback writes a new resource id.
            stringResource = StringResources.stringResource(((IntegerState) selectedLanguage$delegate).getIntValue(), $composer2);
            long jSp3 = TextUnits.sp(12);
            long jSp4 = TextUnits.sp(18);
            FontWeight fontWeight2 = new FontWeight(500);
            long textColor2 = ColorUtils.fromLong(4294967295L);
            long letterSpacing2 = TextUnits.em(0.12);
            d0.b(stringResource, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new TextStyle(textColor2, jSp3, fontWeight2, fontFamily, letterSpacing2, 0, jSp4, 16645976), $composer2, 0, 0, 65534);

            // Lazily built and cached drop-down arrow icon
            ImageVector arrowDropDown = IconCache.ArrowDropDown;
            // The vector is built once per process and stored in the shared cache. Later calls
            // reuse it even though its fill color is fixed at build time.
            if (arrowDropDown == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                EmptyList emptyNodes = PathDefaults.EmptyNodes;
                SolidColor solidColor = new SolidColor(LongHolder.Primary);
                ArrayList pathData = new ArrayList<>(32);
                // This is a down-pointing triangle in the 24x24 viewport. It starts at (7,10),
                // moves relatively +5,+5 to the tip at (12,15) and +5,-5 to (17,10), then closes.
                pathData.add(new PathMoveTo(7.0F, 10.0F));
                pathData.add(new PathLineTo(5.0F, 5.0F));
                pathData.add(new PathLineTo(5.0F, -5.0F));
                pathData.add(PathNodes.Close);
                ImageVectorBuilder.addPath(builder, pathData, solidColor);
                arrowDropDown = builder.build();
                IconCache.ArrowDropDown = arrowDropDown;
            }
            long tint = LongHolder.Surface;
            l.b(arrowDropDown, "Select target language", androidx.compose.foundation.layout.d.j(modifier$iv3, 20), tint, $composer2, 3504, 0);
            // These three end calls close the clickable row, the spaced row and the outer box, in
            // the reverse order they were opened.
            $composer2.end(true);
            $composer2.end(true);
            $composer2.end(true);
            // The reassignment changes only the value captured by the restart block below. Later
            // restarts therefore pass the system-default id, regardless of what the caller
            // supplied.
            selectedLanguage = R.string.common_system_default;
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new LanguageSelectorUpdate(modifier, selectedLanguage, onLanguageSelected, $changed);
        }
    }
}
