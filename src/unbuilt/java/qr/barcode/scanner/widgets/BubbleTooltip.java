package qr.barcode.scanner.widgets;

import android.content.res.Configuration;
import android.graphics.Rect;

import androidx.compose.runtime.g;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.i;
import androidx.compose.ui.window.SecureFlagPolicy;

import app.core.BubblePositionProvider;
import app.core.BubbleTooltipContent;
import app.core.BubbleTooltipRestart;
import app.core.a11;
import app.core.d28;
import app.core.en1;
import app.core.f06;
import app.core.gd9;
import app.core.gy9;
import app.core.h55;
import app.core.hu4;
import app.core.i11;
import app.core.ij2;
import app.core.mj2;
import app.core.q84;
import app.core.v08;
import app.core.vj9;
import app.core.z01;
import app.core.zn6;

/**
 * Places a tooltip popup above an anchor rectangle, fading it in once the bubble becomes visible.
 */
public abstract class BubbleTooltip {
    public static final void drawBubbleTooltip(final Rect rect, final float height, float width, float radius, final ij2 onDismiss, final ij2 popupProperties, androidx.compose.runtime.internal.a_2 content, a11 composer, int $changed) {
        Float valueOf = 0.0F;
        i11 composerImpl = (i11) composer;
        composerImpl.Y(-1039851146);
        int changed3 = $changed;
        int changed2 = (changed3 & 6) == 0 ? (composerImpl.h(rect) ? 4 : 2) | changed3 : changed3;
        if ((changed3 & 48) == 0) {
            changed2 |= composerImpl.c(height) ? 32 : 16;
        }
        // The margin and arrow-size bits are marked as changed unconditionally, because both
        // parameters are overwritten below and never compared.
        changed2 |= 3456;
        if ((changed3 & 24576) == 0) {
            changed2 |= composerImpl.h(onDismiss) ? 16384 : 8192;
        }
        if ((196608 & changed3) == 0) {
            changed2 |= composerImpl.h(popupProperties) ? 131072 : 65536;
        }
        if ((1572864 & changed3) == 0) {
            changed2 |= composerImpl.h(content) ? 1048576 : 524288;
        }
        final int dirty = changed2;
        if (composerImpl.N(dirty & 1, (dirty & 599187) != 599186)) {
            // Default margin and arrow size
            width = 16;
            radius = 12;
            en1 localDensity = (en1) composerImpl.j(i.h);
            float spacingPx = localDensity.X(height);
            float marginPx = localDensity.X(width);
            float arrowSizePx = localDensity.X(radius);
            float two = 2;
            float halfArrow = arrowSizePx / two;
            composerImpl.W(1430446906);
            float screenWidthPx = localDensity.X(((Configuration) composerImpl.j(AndroidCompositionLocals_androidKt.a)).screenWidthDp);
            composerImpl.p(false);
            // The usable span leaves one margin on each side, e.g. 1080px wide with a 42px margin
            // gives 996px.
            float maxRight = screenWidthPx - two * marginPx;
            Object mutableState = composerImpl.K();
            d28 empty = z01.a;
            if (mutableState == empty) {
                mutableState = g.i(valueOf);
                composerImpl.h0(mutableState);
            }
            final q84 cardWidthPx = (q84) mutableState;
            mutableState = composerImpl.K();
            if (mutableState == empty) {
                mutableState = g.i(valueOf);
                composerImpl.h0(mutableState);
            }
            final q84 cardHeightPx = (q84) mutableState;
            float cardWidth = ((Number) cardWidthPx.getValue()).floatValue();
            boolean xChanged = composerImpl.f(rect) | composerImpl.c(cardWidth);
            Object anchorCenterX = composerImpl.K();
            if (xChanged || anchorCenterX == empty) {
                // Center the bubble over the anchor, kept inside the screen edges
                anchorCenterX = gd9.b((rect.left + rect.right) / 2 - halfArrow - marginPx, 4.0F, maxRight - arrowSizePx - 4.0F);
                composerImpl.h0(anchorCenterX);
            }
            final float bubbleX = ((Number) anchorCenterX).floatValue();
            float cardHeight = ((Number) cardHeightPx.getValue()).floatValue();
            boolean rectChanged = composerImpl.f(rect);
            boolean yChanged = composerImpl.c(cardHeight) | rectChanged;
            Object anchorTop = composerImpl.K();
            if (yChanged || anchorTop == empty) {
                // Until the card has been measured its height is 0, so the first position sits
                // only the spacing above the anchor top and is corrected on recomposition.
                anchorTop = rect.top - ((Number) cardHeightPx.getValue()).floatValue() - spacingPx;
                composerImpl.h0(anchorTop);
            }
            final float bubbleY = ((Number) anchorTop).floatValue();
            Object visibleState = composerImpl.K();
            if (visibleState == empty) {
                visibleState = g.i(Boolean.FALSE);
                composerImpl.h0(visibleState);
            }
            q84 visible = (q84) visibleState;
            Object showEffect = composerImpl.K();
            if (showEffect == empty) {
                // The effect is created once and keyed on a constant, so it runs a single time per
                // entry into the composition.
                showEffect = new BubbleTooltipKt$BubbleTooltip$3$1(visible, null);
                composerImpl.h0(showEffect);
            }
            v08.f(zn6.a, composerImpl, (mj2) showEffect);
            final f06 bubbleAlpha = androidx.compose.animation.core.b_2.a(((Boolean) visible.getValue()).booleanValue() ? 1.0f : 0.0f, vj9.c(200, 6, null), "BubbleAlpha", null, composerImpl, 3120, 20);
            // Pack x and y into a single offset value
            long offset = (long) (int) marginPx << 32 | (int) bubbleY & 0xffffffffL;
            hu4 secureFlags = new hu4(false, SecureFlagPolicy.Inherit, false);
            BubblePositionProvider positionProvider = new BubblePositionProvider();
            positionProvider.offset = offset;
            androidx.compose.ui.window.b_2.a(positionProvider, popupProperties, secureFlags, gy9.e(-2013448044, new BubbleTooltipContent(offset, rect, onDismiss, popupProperties, bubbleAlpha, localDensity, maxRight, cardWidthPx, cardHeightPx, bubbleX, content), composerImpl), composerImpl, (dirty >> 12 & 112) | 3456, 0);
        } else {
            composerImpl.Q();
        }
        h55 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new BubbleTooltipRestart(rect, height, width, radius, onDismiss, popupProperties, content, $changed);
        }
    }
}
