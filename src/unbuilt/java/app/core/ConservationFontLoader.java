/*
 * Holds two unrelated parts: a static Compose function that lays out a screen from conservation_*
 * string resources, and an abstract base for turning font files into Typefaces. The screen is an
 * outer box with an optional top image, a column with a title, a spacer and a grid of six
 * image-and-text pairs, then an optional status row of text and an icon. The showStatus flag
 * decides whether the image and the status row appear and how much top padding the column gets.
 * The font side offers a nearest-style match over font files and a helper that loads a resource
 * through a temporary file, while subclasses supply the conversions from font info.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public abstract class ConservationFontLoader {
    public ConservationFontLoader() {
        new ConcurrentHashMap<>();
    }

    /**
     * Written in Compose's restart-group form: showStatus is the only parameter and changedFlags
     * carries the caller's change bits, which the restart callback passes back on recomposition.
     */
    public static final void showConservationContent(final boolean showStatus, Composer composer, final int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(445964306);
        // The low bits record whether showStatus changed: 4 when it did and 2 when it is the same,
        // ORed into the caller's flags. For example, with flags 0 and an unchanged value, dirty is
        // 2.
        int dirty = changedFlags | (composerImpl.changed(showStatus) ? 4 : 2);
        // With dirty & 3 equal to 2 the parameter is known unchanged and the second argument is
        // false, so unless shouldExecute decides otherwise the body is skipped through
        // skipToGroupEnd.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierDefaults modifierCompanion = ModifierDefaults.INSTANCE;
            Modifier fullWidth = androidx.compose.foundation.layout.d.c(modifierCompanion, 1.0F);
            float f = 24;
            Modifier paddedModifier = PaddingModifiers.padding(fullWidth, PaddingValuesFactory.create(f, f, 0.0F, 12));
            LayoutPolicy boxPolicy = LayoutDrawer.boxPolicy(Alignments.contentAlignment, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            SetAlias localMap = composerImpl.currentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.b_2.c(composerImpl, paddedModifier);
            ComposeNode.companion.getClass();
            Supplier supplier = androidx.compose.ui.node.d.b;
            // The box, the column and the status box each follow the same steps: start a reusable
            // node, create it when inserting or reuse the existing one, then set policy,
            // composition locals, key hash and modifier.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(supplier);
            } else {
                composerImpl.useNode();
            }
            SuspendFunction2 setPolicy = androidx.compose.ui.node.d.f;
            StateUtils.setNodeValue(boxPolicy, composerImpl, setPolicy);
            SuspendFunction2 setLocalMap = androidx.compose.ui.node.d.e;
            StateUtils.setNodeValue(localMap, composerImpl, setLocalMap);
            SuspendFunction2 setKeyHash = androidx.compose.ui.node.d.g;
            // The key hash is rewritten only when inserting or when the remembered value differs,
            // which avoids needless updates on recomposition.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                MathHelper.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            SuspendFunction2 setModifier = androidx.compose.ui.node.d.d;
            StateUtils.setNodeValue(boxModifier, composerImpl, setModifier);
            // Both branches open a replace group with its own key, even the empty one, so the two
            // cases stay apart in the slot table when showStatus flips.
            if (showStatus) {
                composerImpl.startReplaceGroup(372273678);
                PictoFloatingServiceActivity.drawImage(SmsRetrieverFeatures.loadPainter(2131231894, 6, composerImpl), null, androidx.compose.foundation.layout.d.c(modifierCompanion, 1.0F), null, Alignments.imageScale, 0.0F, null, composerImpl, 25008, 104);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(372527382);
                composerImpl.end(false);
            }
            Modifier c2 = androidx.compose.foundation.layout.d.c(modifierCompanion, 1.0F);
            float f2 = 20;
            // The second padding value is 76 with showStatus and 20 without; the other sides use
            // 20, 20 and 0.
            Modifier columnModifier = androidx.compose.foundation.layout.c.m(c2, f2, showStatus ? 76 : f2, f2, 0);
            HorizontalAlignment columnAlignment = Alignments.columnAlignment;
            ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(Arrangements.columnArrangement, columnAlignment, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            SetAlias columnLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier c3 = androidx.compose.ui.b_2.c(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(supplier);
            } else {
                composerImpl.useNode();
            }
            StateUtils.setNodeValue(columnPolicy, composerImpl, setPolicy);
            StateUtils.setNodeValue(columnLocalMap, composerImpl, setLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                MathHelper.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            StateUtils.setNodeValue(c3, composerImpl, setModifier);
            String title = StringResources.stringResource(R.string.conservation_content_title, composerImpl);
            LocalKey typographyLocal = androidx.compose.material3.e0.a;
            TextStyle titleStyle = ((TypographySet) composerImpl.consume(typographyLocal)).baseStyle;
            long titleSize = TextUnits.sp(18);
            long titleColor = ColorUtils.color(4281381119L);
            androidx.compose.material3.d0.b(title, androidx.compose.foundation.layout.d.c(modifierCompanion, 1.0F), titleColor, titleSize, null, null, null, 0L, null, new IntHolder(5), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 3504, 0, 65008);
            SpacerLayout.spacer(composerImpl, androidx.compose.foundation.layout.d.j(modifierCompanion, f));
            // Each pair is a drawable id and the string id shown with it.
            Pair[] pairs = new Pair[6];
            pairs[0] = new Pair<>(2131231072, R.string.conservation_image_text1);
            pairs[1] = new Pair<>(2131231073, R.string.conservation_image_text2);
            pairs[2] = new Pair<>(2131231074, R.string.conservation_image_text3);
            pairs[3] = new Pair<>(2131231075, R.string.conservation_image_text4);
            pairs[4] = new Pair<>(2131231076, R.string.conservation_image_text5);
            pairs[5] = new Pair<>(2131231077, R.string.conservation_image_text6);
            // All six pairs go to ImageTextGrid in one call, so adding a row means adding a pair
            // and growing the array.
            ImageTextGrid.show(0.0F, 432, ColorUtils.color(4293786103L), composerImpl, null, pairs);
            // Closes the column node opened above.
            composerImpl.end(true);
            // The status row is emitted after the column, inside the outer box that is still open.
            if (showStatus) {
                composerImpl.startReplaceGroup(373983545);
                Modifier statusWidth = androidx.compose.foundation.layout.d.c(modifierCompanion, 1.0F);
                float f3 = 70;
                Modifier e2 = androidx.compose.foundation.layout.d.d(statusWidth, f3);
                LayoutPolicy statusPolicy = LayoutDrawer.boxPolicy(Alignments.statusBoxAlignment, false);
                int statusKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                SetAlias statusLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier c4 = androidx.compose.ui.b_2.c(composerImpl, e2);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(supplier);
                } else {
                    composerImpl.useNode();
                }
                StateUtils.setNodeValue(statusPolicy, composerImpl, setPolicy);
                StateUtils.setNodeValue(statusLocalMap, composerImpl, setLocalMap);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), statusKeyHash)) {
                    MathHelper.updateCompositeKeyHash(statusKeyHash, composerImpl, statusKeyHash, setKeyHash);
                }
                StateUtils.setNodeValue(c4, composerImpl, setModifier);
                String statusText = StringResources.stringResource(R.string.conservation_status, composerImpl);
                TextStyle baseStatusStyle = ((TypographySet) composerImpl.consume(typographyLocal)).baseStyle;
                long statusSize = TextUnits.sp(22);
                // The status text uses the base typography with its own color and a 22 sp size in
                // place of the base values.
                TextStyle statusStyle = TextStyle.copyWith(baseStatusStyle, ColorUtils.color(4281152821L), statusSize, null, null, null, 0L, 0L, 0L, null, null, 16777212);
                androidx.compose.material3.d0.b(statusText, androidx.compose.foundation.layout.c.l(modifierCompanion, f2, 0.0F, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composerImpl, 48, 0, 65532);
                ImagePainter statusIcon = SmsRetrieverFeatures.loadPainter(2131231513, 6, composerImpl);
                Modifier iconModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.c.n(modifierCompanion, 0.0F, 2, 5, 0.0F, 9), f3);
                BoxAlignment iconAlignment = Alignments.iconAlignment;
                PictoFloatingServiceActivity.drawImage(statusIcon, null, androidx.compose.foundation.layout.a_2.a.a(iconModifier, iconAlignment), null, null, 0.0F, null, composerImpl, 48, 120);
                // The first end closes the status box node, the second the replace group around
                // it.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(374903222);
                composerImpl.end(false);
            }
            // Closes the outer box node.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope gets a callback holding the same flags and showStatus, so Compose can
        // run this function again by itself when the scope is invalidated.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new RestartCallback(changedFlags, 0, showStatus);
        }
    }

    /**
     * The base version always throws; only subclasses meant for API 29 and later may override it
     * to build a typeface from a list of font files.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List fontFiles, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Copies the resource into a temporary file and loads the typeface from that path. Returns
     * null when no temp file can be made, when the copy reports failure, or when
     * Typeface.createFromFile throws a RuntimeException.
     */
    public Typeface createTypefaceFromCache(final Context context, final Resources resources, final int id, final String originalPath, final int style) {
        final File f = CoerceHelper.getTempFile(context);
        if (f == null) {
            return null;
        }
        try {
            try {
                if (!CoerceHelper.copyResourceToFile(f, resources, id)) {
                    return null;
                }
                return Typeface.createFromFile(f.getPath());
            } catch (RuntimeException unused) {
                return null;
            }
        } finally {
            // Runs on every path out of the try, including the null returns, so deleting the temp
            // file is always attempted once one was obtained.
            f.delete();
        }
    }

    public FontFile findBestMatch(FontFile[] fonts, int style) {
        new IndexedCallback(26);
        // Style bit 1 asks for bold (weight 700, else 400) and bit 2 for italic. Example: with
        // style 1 the target is 700 upright, so a 400 upright font scores 600 and a 700 italic
        // font scores 1, and the italic one wins.
        int weight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontFile best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontFile font : fonts) {
            // Lower is closer: weight distance counts twice, an italic mismatch adds one.
            int score = (font.italic == italic ? 0 : 1) + (Math.abs(font.weight - weight) * 2);
            // The strict comparison keeps the first font on ties, and an empty array returns null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public abstract Typeface createFromFontInfo(Context context, FontFamilyEntry fontInfo, Resources resources, int style);

    public abstract Typeface createFromFontInfos(Context context, FontFile[] fonts, int style);
}
