/*
 * Renders a fertilizer information panel through Compose runtime calls. It builds a full-width box
 * that first shows a header image when isFertilizing is true. Next comes a padded column with two
 * titles, a three-item icon-and-text grid and a tips paragraph. Last, and again only when
 * fertilizing, it adds a bar 70 units tall holding a label and an information icon. Each layout
 * node is emitted the same way: read the key hash and locals, materialize the modifier, start the
 * node, then write the measure policy, locals, key hash and modifier. hashList is a separate small
 * helper.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import java.util.List;

import kotlin.Pair;

public abstract class FertilizerComponents {
    public static final void fertilizerSection(boolean isFertilizing, a11 composer, int changed) {
        i11 composerImpl = (i11) composer;
        composerImpl.Y(1509212749);
        // Merges 4 into the flags when g reports that isFertilizing changed, and 2 when it did
        // not. With changed 0 and no change, dirty is 2 and dirty & 3 equals 2, so N receives
        // false as its second argument. When N returns false, Q runs in place of the body.
        int dirty = changed | (composerImpl.g(isFertilizing) ? 4 : 2);
        if (!composerImpl.N(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.Q();
        } else {
            l44 modifier = l44.a;
            float spacing = 24;
            o44 clipped = dx9.a(androidx.compose.foundation.layout.d.c(modifier, 1.0f), he5.c(spacing, spacing, 0.0f, 12));
            mz3 boxPolicy = eb0.d(ad0.c, false);
            int keyHash = Long.hashCode(composerImpl.T);
            ko4 localMap = composerImpl.l();
            o44 boxModifier = androidx.compose.ui.b_2.c(composerImpl, clipped);
            w01.Vo.getClass();
            ij2 nodeFactory = androidx.compose.ui.node.d.b;
            // S chooses between creating the node from nodeFactory through k and calling k0. The
            // column and the bar below repeat this same branch.
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            mj2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            xz9.b(boxPolicy, composerImpl, setMeasurePolicy);
            mj2 setLocalMap = androidx.compose.ui.node.d.e;
            xz9.b(localMap, composerImpl, setLocalMap);
            mj2 setKeyHash = androidx.compose.ui.node.d.g;
            // The key hash is written only when S is set or the stored K() value differs from
            // keyHash, so an unchanged hash causes no write.
            if (composerImpl.S || !y63.b(composerImpl.K(), Integer.valueOf(keyHash))) {
                MathHelper.updateCompoundKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            mj2 setModifier = androidx.compose.ui.node.d.d;
            xz9.b(boxModifier, composerImpl, setModifier);
            // Both branches open and close a group under their own key, so the group structure
            // stays balanced whichever branch runs.
            if (isFertilizing) {
                composerImpl.W(-373334548);
                fo2.a(b49.a(2131231894, 6, composerImpl), null, androidx.compose.foundation.layout.d.c(modifier, 1.0f), null, ad0.r, 0.0f, null, composerImpl, 25008, 104);
                composerImpl.p(false);
            } else {
                composerImpl.W(-373054897);
                composerImpl.p(false);
            }
            // This value of 20 is used as the column's side padding, as its top padding when not
            // fertilizing, and as the bar label's horizontal padding. The top grows to 76 when the
            // header image is shown.
            float horizontalPadding = 20;
            // the header image takes more room at the top
            o44 columnModifier = androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.d.c(modifier, 1.0f), horizontalPadding, isFertilizing ? 76 : horizontalPadding, horizontalPadding, 0);
            // The column reuses nodeFactory and the four setters taken for the box, so only its
            // policy, locals and modifier are new.
            yx0 columnPolicy = wx0.a(jp.c, ad0.o, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            ko4 columnLocalMap = composerImpl.l();
            o44 columnMaterialized = androidx.compose.ui.b_2.c(composerImpl, columnModifier);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            xz9.b(columnPolicy, composerImpl, setMeasurePolicy);
            xz9.b(columnLocalMap, composerImpl, setLocalMap);
            if (composerImpl.S || !y63.b(composerImpl.K(), Integer.valueOf(columnKeyHash))) {
                MathHelper.updateCompoundKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            xz9.b(columnMaterialized, composerImpl, setModifier);
            String title1 = nu9.a(R.string.fertilizer_content_title1, composerImpl);
            a16 typographyLocal = androidx.compose.material3.e0.a;
            se6 titleStyle = ((mm6) composerImpl.j(typographyLocal)).k;
            // Both titles share one call shape: full width, color rx9.c(4281381119L), size 18 from
            // ix9.d, a ta6(5) value, and style k from the typography local e0.a.
            androidx.compose.material3.d0.b(title1, androidx.compose.foundation.layout.d.c(modifier, 1.0f), rx9.c(4281381119L), ix9.d(18), null, null, null, 0L, null, new ta6(5), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 3504, 0, 65008);
            st9.a(composerImpl, androidx.compose.foundation.layout.d.j(modifier, spacing));
            // The three drawable and string resource pairs go in as one array. Adding an item
            // means adding a Pair with a matching drawable and string.
            MonotonicClock.renderPairsGrid(0.0f, 384, rx9.c(4293655292L), composerImpl, null, new Pair[]{new Pair<>(Integer.valueOf(R.drawable.fertilizer_icon_1), Integer.valueOf(R.string.fertilizer_image_text1)), new Pair<>(Integer.valueOf(R.drawable.fertilizer_icon_2), Integer.valueOf(R.string.fertilizer_image_text2)), new Pair<>(Integer.valueOf(R.drawable.fertilizer_icon_3), Integer.valueOf(R.string.fertilizer_image_text3))});
            st9.a(composerImpl, androidx.compose.foundation.layout.d.j(modifier, 44));
            String title2 = nu9.a(R.string.fertilizer_content_title2, composerImpl);
            se6 titleStyle2 = ((mm6) composerImpl.j(typographyLocal)).k;
            androidx.compose.material3.d0.b(title2, androidx.compose.foundation.layout.d.c(modifier, 1.0f), rx9.c(4281381119L), ix9.d(18), null, null, null, 0L, null, new ta6(5), 0L, 0, false, 0, 0, null, titleStyle2, composerImpl, 3504, 0, 65008);
            st9.a(composerImpl, androidx.compose.foundation.layout.d.j(modifier, 16));
            tw9.b(null, 0.0f, nu9.a(R.string.fertilizer_tips_content, composerImpl), rx9.c(4285888121L), 0L, 0L, ix9.d(22), 0, false, 0, 0, ((mm6) composerImpl.j(typographyLocal)).l, composerImpl, 3072);
            // Closes the column node. The bar below is emitted as a second child of the box, after
            // the column.
            composerImpl.p(true);
            if (isFertilizing) {
                composerImpl.W(-371107353);
                float barHeight = 70;
                // The bar is full width and barHeight (70) tall, and the information icon below is
                // given the same height of 70.
                o44 barModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.c(modifier, 1.0f), barHeight);
                mz3 barPolicy = eb0.d(ad0.f, false);
                int barKeyHash = Long.hashCode(composerImpl.T);
                ko4 barLocalMap = composerImpl.l();
                o44 barMaterialized = androidx.compose.ui.b_2.c(composerImpl, barModifier);
                composerImpl.a0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.k0();
                }
                xz9.b(barPolicy, composerImpl, setMeasurePolicy);
                xz9.b(barLocalMap, composerImpl, setLocalMap);
                if (composerImpl.S || !y63.b(composerImpl.K(), Integer.valueOf(barKeyHash))) {
                    MathHelper.updateCompoundKeyHash(barKeyHash, composerImpl, barKeyHash, setKeyHash);
                }
                xz9.b(barMaterialized, composerImpl, setModifier);
                String label = nu9.a(R.string.fertilizing, composerImpl);
                se6 style = se6.a(((mm6) composerImpl.j(typographyLocal)).k, rx9.c(4281152821L), ix9.d(22), null, null, null, 0L, 0L, 0L, null, null, 16777212);
                androidx.compose.material3.d0.b(label, androidx.compose.foundation.layout.c.l(modifier, horizontalPadding, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 48, 0, 65532);
                bl4 informationIcon = b49.a(R.drawable.information_icon_fertilizer, 6, composerImpl);
                o44 informationIconModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.c.n(modifier, 0.0f, 0.0f, 15, 0.0f, 11), barHeight);
                // The icon is positioned within the bar using ad0.e.
                fo2.a(informationIcon, null, androidx.compose.foundation.layout.a_2.a.a(informationIconModifier, ad0.e), null, null, 0.0f, null, composerImpl, 48, 120);
                // Closes the bar node, then the group opened by W(-371107353).
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.W(-370207857);
                composerImpl.p(false);
            }
            // Closes the outer box node.
            composerImpl.p(true);
        }
        // When r() returns null nothing is registered. Otherwise the scope's d receives a
        // RestartGroupLambda that captures the original changed flags and isFertilizing.
        h55 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new RestartGroupLambda(changed, 3, isFertilizing);
        }
    }

    /**
     * Passes the list first, the seed second and 31 third to FormatUtil.hashCombine.
     */
    public static int hashList(int seed, List list) {
        return FormatUtil.hashCombine(list, seed, 31);
    }
}
