/*
 * Two UI-building functions that work through an i11 composer. Each one checks which arguments
 * changed, keeps its holders and callbacks in composer slots, opens and configures layout nodes,
 * and at the end registers a restart lambda that carries its arguments. showCondition builds a
 * card from ConditionData: a title, a row with water and sunlight tiles, and a temperature tile.
 * It also tracks whether the card overlaps the visible height reported by the view model.
 * drawThermometerBubble draws a rounded track with an animated fill and an optional text bubble,
 * positioned from measured track width.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.plant;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.View;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.c;
import androidx.compose.foundation.layout.d;
import androidx.compose.runtime.g;
import androidx.compose.ui.b_2;
import androidx.compose.ui.layout.e;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.i;

import app.core.a11;
import app.core.a16;
import app.core.ad0;
import app.core.ch;
import app.core.d28;
import app.core.dc1;
import app.core.eb0;
import app.core.ec1;
import app.core.en1;
import app.core.f06;
import app.core.gd9;
import app.core.gx0;
import app.core.gy9;
import app.core.h55;
import app.core.he5;
import app.core.hr2;
import app.core.i11;
import app.core.ij2;
import app.core.jb0;
import app.core.jj2;
import app.core.jp;
import app.core.kb0;
import app.core.kk0;
import app.core.ko4;
import app.core.kx5;
import app.core.l44;
import app.core.lv6;
import app.core.mj2;
import app.core.mo3;
import app.core.my3;
import app.core.mz3;
import app.core.ny0;
import app.core.o44;
import app.core.q84;
import app.core.qe5;
import app.core.qf3;
import app.core.ql6;
import app.core.r21;
import app.core.rc;
import app.core.re5;
import app.core.rl5;
import app.core.s21;
import app.core.se5;
import app.core.sk;
import app.core.st9;
import app.core.tv9;
import app.core.u1a;
import app.core.v08;
import app.core.vb9;
import app.core.vj9;
import app.core.w01;
import app.core.wk3;
import app.core.wx0;
import app.core.x50;
import app.core.x65;
import app.core.xz9;
import app.core.y63;
import app.core.yv9;
import app.core.yx0;
import app.core.z01;

import qr.barcode.scanner.anyscan.autolayout.data.ConditionData;

/**
 * Has no instance members and, being abstract, is never instantiated here; callers use the two
 * static methods directly.
 */
public abstract class PlantConditionCard {

    /**
     * Only data is always used as passed. Unless bit 1 of changed is set and composerImpl.x()
     * returns false, modifier is replaced by l44.a and viewModel is looked up from the current
     * owner. The resolved values, not the arguments, are handed to the restart lambda at the end.
     */
    public static final void showCondition(ConditionData data, o44 modifier, sk viewModel, a11 composer, int changed) {
        i11 composerImpl = (i11) composer;
        composerImpl.Y(1528068588);
        // With changed = 0, a changed data gives 4 | 0xb0 = 0xb4, and 0xb4 & 0x93 = 0x90, which is
        // not 146, so the body runs. An unchanged data gives 0xb2, and 0xb2 & 0x93 = 0x92 = 146,
        // so the second argument to N is false.
        int dirty = changed | (composerImpl.f(data) ? 4 : 2) | 0xb0;
        sk resolvedViewModel;
        o44 resolvedModifier;
        // The else branch at the bottom keeps the passed modifier and viewModel and emits nothing.
        if (composerImpl.N(dirty & 1, (dirty & 0x93) != 146)) {
            composerImpl.S();
            l44 companion = l44.a;
            int defaultsDirty;
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                resolvedViewModel = viewModel;
                // Clears bits 0x380. Later code reads only defaultsDirty & 0xe, the data bits, so
                // this mask does not change the click-lambda checks.
                defaultsDirty = dirty & ~0x380;
                resolvedModifier = modifier;
            } else {
                lv6 owner = mo3.a(composerImpl);
                // Running without a view-model owner is a hard failure with no fallback view
                // model.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that are hr2 supply their own extras through e(); any other owner gets
                // dc1.b.
                ec1 extras = owner instanceof hr2 ? ((hr2) owner).e() : dc1.b;
                // The view model is resolved by its class key sk through u1a.b, against the owner
                // and extras chosen above.
                resolvedViewModel = (sk) u1a.b(x65.a(sk.class), owner, extras, composerImpl);
                defaultsDirty = dirty & ~0x380;
                resolvedModifier = companion;
            }
            composerImpl.q();
            // The state's b field serves below as the visible height that the card's position is
            // compared against.
            rl5 state = (rl5) ((kx5) resolvedViewModel.b).getValue();
            Object cachedCoordinates = composerImpl.K();
            d28 empty = z01.a;
            // On the first pass the slot holds z01.a, so a holder starting at null is created and
            // stored. Until the position callback fills it, the on-screen check sees null.
            if (cachedCoordinates == empty) {
                cachedCoordinates = g.i(null);
                composerImpl.h0(cachedCoordinates);
            }
            q84 coordinatesState = (q84) cachedCoordinates;
            Object cachedVisible = composerImpl.K();
            if (cachedVisible == empty) {
                // The visibility holder starts false. It is shared with the effect built below and
                // with the temperature tile's content lambda jb0.
                cachedVisible = g.i(Boolean.FALSE);
                composerImpl.h0(cachedVisible);
            }
            q84 visibleState = (q84) cachedVisible;
            qf3 coordinates = (qf3) coordinatesState.getValue();
            boolean inputsChanged = composerImpl.f(state) | composerImpl.f(coordinates);
            Object cachedOnScreen = composerImpl.K();
            // The on-screen flag is recomputed only when the state or the current coordinates
            // differ from the last pass, or on the first pass. Otherwise the cached Boolean is
            // reused.
            if (inputsChanged || cachedOnScreen == empty) {
                qf3 currentCoordinates = (qf3) coordinatesState.getValue();
                boolean onScreen;
                if (currentCoordinates != null) {
                    // top edge of the component and its height, checked against the visible area
                    float top = Float.intBitsToFloat((int) (currentCoordinates.d(0L) & 0xffffffffL));
                    // The height is the low 32 bits of k(), read as an int. The top, by contrast,
                    // is read as float bits.
                    long size = currentCoordinates.k();
                    int visibleHeight = state.b;
                    // Example: top = -50 and height 120 give 70 > 0, and -50 is below any positive
                    // visibleHeight, so the card counts as on screen. With top = 900 and
                    // visibleHeight = 800, the second test fails.
                    if (top + (int) (size & 0xffffffffL) > 0.0F && top < visibleHeight) {
                        onScreen = true;
                    } else {
                        onScreen = false;
                    }
                } else {
                    // Before any coordinates have been recorded, the card is treated as off
                    // screen.
                    onScreen = false;
                }
                cachedOnScreen = onScreen;
                composerImpl.h0(cachedOnScreen);
            }
            Boolean isOnScreen = (Boolean) cachedOnScreen;
            boolean booleanValue = isOnScreen;
            // The effect object is rebuilt only when the on-screen Boolean differs from the last
            // pass. It captures that value and visibleState.
            boolean onScreenChanged = composerImpl.g(booleanValue);
            Object cachedEffect = composerImpl.K();
            if (onScreenChanged || cachedEffect == empty) {
                cachedEffect = new ConditionComponentKt$ConditionComponent$1$1(booleanValue, visibleState, null);
                composerImpl.h0(cachedEffect);
            }
            // The effect is passed with isOnScreen as its key, so a new key comes with each change
            // of the flag.
            v08.f(isOnScreen, composerImpl, (mj2) cachedEffect);
            float horizontalPadding = 16;
            // Full width (fraction 1.0) with horizontalPadding given in two of the four padding
            // positions of c.n.
            o44 paddedModifier = c.n(d.c(resolvedModifier, 1.0F), horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10);
            Object cachedPositionCallback = composerImpl.K();
            if (cachedPositionCallback == empty) {
                // Built once, this callback is the only one that receives coordinatesState. It is
                // attached to the column through e.g, and the on-screen check reads the holder it
                // writes.
                cachedPositionCallback = new ch(coordinatesState, 6);
                composerImpl.h0(cachedPositionCallback);
            }
            o44 columnModifier = e.g(paddedModifier, (jj2) cachedPositionCallback);
            // Every layout node in this file is emitted the same way. The measure policy,
            // composite key, local map and modifier are gathered first. Then a node is created
            // through nodeFactory when composerImpl.S is set, or reused otherwise. The policy,
            // locals, key (only when new or different) and modifier are then applied in that
            // order.
            yx0 columnPolicy = wx0.a(jp.c, ad0.o, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            ko4 localMap = composerImpl.l();
            o44 materializedColumn = b_2.c(composerImpl, columnModifier);
            w01.Vo.getClass();
            ij2 nodeFactory = androidx.compose.ui.node.d.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            mj2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            xz9.b(columnPolicy, composerImpl, setMeasurePolicy);
            mj2 setLocalMap = androidx.compose.ui.node.d.e;
            xz9.b(localMap, composerImpl, setLocalMap);
            mj2 setCompositeKey = androidx.compose.ui.node.d.g;
            if (composerImpl.S || !y63.b(composerImpl.K(), compositeKey)) {
                rc.v(compositeKey, composerImpl, compositeKey, setCompositeKey);
            }
            mj2 setModifier = androidx.compose.ui.node.d.d;
            xz9.b(materializedColumn, composerImpl, setModifier);
            String title = data.getTitle();
            // A view in edit mode gets a null tag; otherwise the title gets the tag "search".
            String tag = ((View) composerImpl.j(AndroidCompositionLocals_androidKt.f)).isInEditMode() ? null : "search";
            float spacing = 8;
            // The title sits above the tile row, with spacing passed as one padding value of c.n.
            ny0.a(c.n(companion, 0.0F, 0.0F, 0.0F, spacing, 7), title, tag, composerImpl, 6, 0);
            st9.a(composerImpl, d.j(companion, spacing));
            o44 fullWidth = d.c(companion, 1.0F);
            IntrinsicSize size = IntrinsicSize.Min;
            o44 rowModifier = c.e(fullWidth);
            // Row children are separated by jp.g(spacing), so the water and sunlight tiles sit 8
            // apart.
            re5 rowPolicy = qe5.a(jp.g(spacing), ad0.l, composerImpl, 6);
            int rowCompositeKey = Long.hashCode(composerImpl.T);
            ko4 rowLocalMap = composerImpl.l();
            o44 materializedRow = b_2.c(composerImpl, rowModifier);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            xz9.b(rowPolicy, composerImpl, setMeasurePolicy);
            xz9.b(rowLocalMap, composerImpl, setLocalMap);
            if (composerImpl.S || !y63.b(composerImpl.K(), rowCompositeKey)) {
                rc.v(rowCompositeKey, composerImpl, rowCompositeKey, setCompositeKey);
            }
            xz9.b(materializedRow, composerImpl, setModifier);
            String waterTitle = data.getWater().title;
            String waterDescription = data.getWater().description;
            o44 waterModifier = se5.a();
            boolean viewModelChanged = composerImpl.h(resolvedViewModel);
            // dataDirty is 4 only when data reported changed. For example, 0xb4 & 0xe = 4 rebuilds
            // the click lambdas, while 0xb2 & 0xe = 2 does not.
            int dataDirty = defaultsDirty & 0xe;
            boolean waterChanged = viewModelChanged | dataDirty == 4;
            Object cachedWaterClick = composerImpl.K();
            if (waterChanged || cachedWaterClick == empty) {
                // All three tile clicks use r21 with the view model and data. The last argument
                // differs per tile: 0 for water, 1 for sunlight and 2 for temperature.
                cachedWaterClick = new r21(resolvedViewModel, data, 0);
                composerImpl.h0(cachedWaterClick);
            }
            vb9.b(waterModifier, waterTitle, waterDescription, R.drawable.common_water, R.drawable.plant_water_image, 9,
                    (ij2) cachedWaterClick, composerImpl, 224256, 0);
            String sunlightTitle = data.getSunlight().title;
            String sunlightDescription = data.getSunlight().description;
            int sunlightLevel = data.getSunlight().level;
            // Level 1 selects the half image and level 2 the quarter image. Level 0 and any other
            // value, such as 3 or -1, keep the full image.
            int sunlightImage = R.drawable.plant_sunlight_image_full;
            if (sunlightLevel != 0) {
                if (sunlightLevel == 1) {
                    sunlightImage = R.drawable.plant_sunlight_image_half;
                } else if (sunlightLevel == 2) {
                    sunlightImage = R.drawable.plant_sunlight_image_quarter;
                }
            }
            o44 sunlightModifier = se5.a();
            boolean sunlightChanged = composerImpl.h(resolvedViewModel) | dataDirty == 4;
            Object cachedSunlightClick = composerImpl.K();
            if (sunlightChanged || cachedSunlightClick == empty) {
                cachedSunlightClick = new r21(resolvedViewModel, data, 1);
                composerImpl.h0(cachedSunlightClick);
            }
            vb9.b(sunlightModifier, sunlightTitle, sunlightDescription, R.drawable.common_sunlight, sunlightImage, 9,
                    (ij2) cachedSunlightClick, composerImpl, 199680, 0);
            // Closes the tile row. The final p(true) closes the outer column, one for each node
            // block opened.
            composerImpl.p(true);
            // Gap between the tile row and the temperature tile.
            st9.a(composerImpl, d.d(companion, spacing));
            String temperatureTitle = data.getTemperature().title;
            boolean temperatureChanged = composerImpl.h(resolvedViewModel) | dataDirty == 4;
            Object cachedTemperatureClick = composerImpl.K();
            if (temperatureChanged || cachedTemperatureClick == empty) {
                cachedTemperatureClick = new r21(resolvedViewModel, data, 2);
                composerImpl.h0(cachedTemperatureClick);
            }
            // Unlike the other tiles, the temperature tile also takes a content lambda jb0 wrapped
            // by gy9.e. That lambda captures data and visibleState, so the card's visibility
            // reaches the tile's content.
            vb9.a(null, temperatureTitle, R.drawable.common_temperature, (ij2) cachedTemperatureClick,
                    gy9.e(-2052008817, new jb0(5, data, visibleState), composerImpl), composerImpl, 24960, 1);
            composerImpl.p(true);
        } else {
            composerImpl.Q();
            resolvedModifier = modifier;
            resolvedViewModel = viewModel;
        }
        // The restart lambda gets the resolved modifier and view model but the original changed,
        // not dirty.
        h55 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new kb0(data, resolvedModifier, resolvedViewModel, changed, 2);
        }
    }

    /**
     * bubbleText must be non-null. showIcon and animateStart fall back to false when their bits (4
     * and 0x40) are set in defaults. The other parameters have no default.
     */
    public static final void drawThermometerBubble(float position, float progress, boolean showIcon, wk3 color,
            String bubbleText, boolean filled, boolean animateStart, a11 composer, int changed, int defaults) {
        y63.f(bubbleText, "bubbleText");
        i11 composerImpl = (i11) composer;
        composerImpl.Y(407415205);
        // Each parameter takes a group of bits, set to the higher value when it changed: position
        // 4/2, progress 32/16, showIcon 256/128, color 2048/1024, bubbleText 16384/8192, filled
        // 131072/65536, animateStart 1048576/524288.
        int dirty = (composerImpl.c(position) ? 4 : 2) | changed | (composerImpl.c(progress) ? 32 : 16);
        int showIconDefault = defaults & 4;
        if (showIconDefault != 0) {
            // A defaulted showIcon is forced to 0x180, which leaves its checked bit equal to the
            // "unchanged" pattern. The same holds for 0x180000 for animateStart.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(showIcon) ? 256 : 128;
        }
        int dirty2 = dirty | (composerImpl.f(color) ? 2048 : 1024) | (composerImpl.f(bubbleText) ? 16384 : 8192)
                | (composerImpl.g(filled) ? 131072 : 65536);
        int animateStartDefault = defaults & 0x40;
        if (animateStartDefault != 0) {
            dirty2 |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty2 |= composerImpl.g(animateStart) ? 1048576 : 524288;
        }
        // 0x92493 tests bit 0 and the low bit of each group, and 599186 is 0x92492. The second
        // argument is therefore false only when bit 0 is clear and all seven parameters report
        // their lower value.
        if (composerImpl.N(dirty2 & 1, (0x92493 & dirty2) != 599186)) {
            if (showIconDefault != 0) {
                showIcon = false;
            }
            if (animateStartDefault != 0) {
                animateStart = false;
            }
            Object cachedTrackWidth = composerImpl.K();
            d28 empty = z01.a;
            if (cachedTrackWidth == empty) {
                // The track width starts at 0 and stays 0 until the size callback attached to the
                // track writes it.
                cachedTrackWidth = g.i(0.0F);
                composerImpl.h0(cachedTrackWidth);
            }
            // measured width of the track in pixels
            q84 trackWidthState = (q84) cachedTrackWidth;
            Object cachedBubbleVisible = composerImpl.K();
            if (cachedBubbleVisible == empty) {
                // The bubble's initial visibility is !filled. It is set only when the slot is
                // empty, so later changes of filled do not reset it here.
                cachedBubbleVisible = g.i(!filled);
                composerImpl.h0(cachedBubbleVisible);
            }
            q84 bubbleVisibleState = (q84) cachedBubbleVisible;
            float startTarget;
            // The start animation runs toward 1 only when both filled and animateStart are true;
            // otherwise its target is 0.
            if (filled && animateStart) {
                startTarget = 1.0F;
            } else {
                startTarget = 0.0F;
            }
            f06 startAnimation = androidx.compose.animation.core.b_2.a(startTarget, vj9.c(800, 6, null),
                    "thermometerStartAnim", null, composerImpl, 3120, 20);
            // When not filled, the fill animates to 0 whatever the progress. Otherwise the target
            // is gd9.b(progress, 0.02, 0.98). Both animations share the spec vj9.c(800, 6, null).
            float widthTarget = filled ? gd9.b(progress, 0.02F, 0.98F) : 0.0F;
            ql6 widthSpec = vj9.c(800, 6, null);
            Object cachedFinishedListener = composerImpl.K();
            if (cachedFinishedListener == empty) {
                // Built once, this is the only callback given bubbleVisibleState after its initial
                // value. It is passed as the width animation's fourth argument.
                cachedFinishedListener = new ch(bubbleVisibleState, 7);
                composerImpl.h0(cachedFinishedListener);
            }
            f06 widthAnimation = androidx.compose.animation.core.b_2.a(widthTarget, widthSpec, "thermometerWidthAnim",
                    (jj2) cachedFinishedListener, composerImpl, 27696, 4);
            // Example: position 0.6 with a start-animation value of 0.5 gives 0.3. Without
            // animateStart, the position is used as is.
            float markerPosition = animateStart ? ((Number) startAnimation.getValue()).floatValue() * position : position;
            a16 localDensity = i.h;
            en1 density = (en1) composerImpl.j(localDensity);
            float clampedPosition = gd9.b(markerPosition, 0.02F, 0.98F);
            // The marker offset scales the measured track width by the bounded position, e.g.
            // width 300 × 0.3 = 90, then passes it through density.O.
            float markerOffset = density.O(((Number) trackWidthState.getValue()).floatValue() * clampedPosition);
            x50 horizontalAlignment = ad0.o;
            yx0 columnPolicy = wx0.a(jp.c, horizontalAlignment, composerImpl, 48);
            int compositeKey = Long.hashCode(composerImpl.T);
            ko4 localMap = composerImpl.l();
            l44 companion = l44.a;
            o44 materializedColumn = b_2.c(composerImpl, companion);
            w01.Vo.getClass();
            ij2 nodeFactory = androidx.compose.ui.node.d.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            mj2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            xz9.b(columnPolicy, composerImpl, setMeasurePolicy);
            mj2 setLocalMap = androidx.compose.ui.node.d.e;
            xz9.b(localMap, composerImpl, setLocalMap);
            mj2 setCompositeKey = androidx.compose.ui.node.d.g;
            if (composerImpl.S || !y63.b(composerImpl.K(), compositeKey)) {
                rc.v(compositeKey, composerImpl, compositeKey, setCompositeKey);
            }
            mj2 setModifier = androidx.compose.ui.node.d.d;
            xz9.b(materializedColumn, composerImpl, setModifier);
            o44 boxModifier = d.p(d.c(companion, 1.0F));
            mz3 boxPolicy = eb0.d(ad0.f, false);
            int boxCompositeKey = Long.hashCode(composerImpl.T);
            ko4 boxLocalMap = composerImpl.l();
            o44 materializedBox = b_2.c(composerImpl, boxModifier);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            xz9.b(boxPolicy, composerImpl, setMeasurePolicy);
            xz9.b(boxLocalMap, composerImpl, setLocalMap);
            if (composerImpl.S || !y63.b(composerImpl.K(), boxCompositeKey)) {
                rc.v(boxCompositeKey, composerImpl, boxCompositeKey, setCompositeKey);
            }
            xz9.b(materializedBox, composerImpl, setModifier);
            // The 40-sized icon is emitted only with showIcon. The matching 18-sized spacer in the
            // row below keeps the track clear of it.
            if (showIcon) {
                composerImpl.W(1292104262);
                o44 iconModifier = d.j(companion, 40);
                Object cachedIconCallback = composerImpl.K();
                if (cachedIconCallback == empty) {
                    cachedIconCallback = new kk0(12);
                    composerImpl.h0(cachedIconCallback);
                }
                tv9.a(iconModifier, (jj2) cachedIconCallback, composerImpl, 54);
                composerImpl.p(false);
            } else {
                composerImpl.W(1292368537);
                composerImpl.p(false);
            }
            re5 rowPolicy = qe5.a(jp.a, ad0.l, composerImpl, 0);
            int rowCompositeKey = Long.hashCode(composerImpl.T);
            ko4 rowLocalMap = composerImpl.l();
            o44 materializedRow = b_2.c(composerImpl, companion);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            xz9.b(rowPolicy, composerImpl, setMeasurePolicy);
            xz9.b(rowLocalMap, composerImpl, setLocalMap);
            if (composerImpl.S || !y63.b(composerImpl.K(), rowCompositeKey)) {
                rc.v(rowCompositeKey, composerImpl, rowCompositeKey, setCompositeKey);
            }
            xz9.b(materializedRow, composerImpl, setModifier);
            if (showIcon) {
                composerImpl.W(-290215143);
                st9.a(composerImpl, d.j(companion, 18));
                composerImpl.p(false);
            } else {
                composerImpl.W(-290149795);
                composerImpl.p(false);
            }
            o44 trackFullWidth = d.c(companion, 1.0F);
            long trackColor = gx0.e;
            float cornerPercent = 100;
            o44 trackModifier = c.k(androidx.compose.foundation.d.b(trackFullWidth, trackColor, he5.a(cornerPercent)), 5, 3);
            Object cachedSizeCallback = composerImpl.K();
            if (cachedSizeCallback == empty) {
                // Built once and attached to the track through e.i. This callback is what gives
                // trackWidthState its value, which is read for the marker, the fill and the
                // bubble.
                cachedSizeCallback = new ch(trackWidthState, 8);
                composerImpl.h0(cachedSizeCallback);
            }
            o44 measuredTrack = e.i(trackModifier, (jj2) cachedSizeCallback);
            mz3 trackPolicy = eb0.d(ad0.c, false);
            int trackCompositeKey = Long.hashCode(composerImpl.T);
            ko4 trackLocalMap = composerImpl.l();
            o44 materializedTrack = b_2.c(composerImpl, measuredTrack);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            xz9.b(trackPolicy, composerImpl, setMeasurePolicy);
            xz9.b(trackLocalMap, composerImpl, setLocalMap);
            if (composerImpl.S || !y63.b(composerImpl.K(), trackCompositeKey)) {
                rc.v(trackCompositeKey, composerImpl, trackCompositeKey, setCompositeKey);
            }
            xz9.b(materializedTrack, composerImpl, setModifier);
            // No fill is drawn while the track width is still 0, as on the first pass. Once
            // measured, the fill's width fraction is the width animation value, shifted by
            // markerOffset, with height 24.
            if (((Number) trackWidthState.getValue()).floatValue() > 0.0F) {
                composerImpl.W(792269682);
                eb0.a(androidx.compose.foundation.d.a(d.d(c.h(d.c(companion, ((Number) widthAnimation.getValue()).floatValue()),
                        markerOffset, 0.0F, 2), 24), color, he5.a(cornerPercent), 4), composerImpl, 0);
                composerImpl.p(false);
            } else {
                composerImpl.W(792747299);
                composerImpl.p(false);
            }
            // These three calls close the track, the row and the box. The column is closed after
            // the bubble.
            composerImpl.p(true);
            composerImpl.p(true);
            composerImpl.p(true);
            if ((Boolean) bubbleVisibleState.getValue()) {
                composerImpl.W(1371812355);
                en1 bubbleDensity = (en1) composerImpl.j(localDensity);
                float trackWidth = ((Number) trackWidthState.getValue()).floatValue();
                float halfFill = bubbleDensity.O(((Number) widthAnimation.getValue()).floatValue() * trackWidth / 2);
                // The bubble is placed past the marker by 23 with the icon or 5 without, plus half
                // the converted fill width.
                float bubbleOffset = markerOffset + (showIcon ? 23 : 5) + halfFill;
                // If this divisor is 0, a positive bubbleOffset yields Infinity: start padding
                // becomes 0 and end padding is computed. A NaN fails both tests, so both paddings
                // are computed.
                float relativeOffset = bubbleOffset / ((en1) composerImpl.j(localDensity)).O(((Number) trackWidthState.getValue()).floatValue());
                int startPadding;
                // Example: with a divisor of 300, an offset of 120 gives 0.4. Start padding then
                // comes from bubbleOffset and end padding is 0. At exactly 0.5, both paddings are
                // 0.
                if (relativeOffset > 0.5F) {
                    composerImpl.W(1372248368);
                    composerImpl.p(false);
                    startPadding = 0;
                } else {
                    composerImpl.W(-371375601);
                    startPadding = my3.c(((en1) composerImpl.j(localDensity)).X(bubbleOffset));
                    composerImpl.p(false);
                }
                int endPadding;
                if (relativeOffset < 0.5F) {
                    composerImpl.W(1372412048);
                    composerImpl.p(false);
                    endPadding = 0;
                } else {
                    composerImpl.W(-371370293);
                    en1 endDensity = (en1) composerImpl.j(localDensity);
                    int basePadding = my3.c(endDensity.X(16));
                    // End padding is the converted 16 plus half the converted halfFill, each
                    // rounded by my3.c first.
                    endPadding = my3.c(endDensity.X(halfFill)) / 2 + basePadding;
                    composerImpl.p(false);
                }
                // Shifting dirty2 right by 9 moves bubbleText's bits, 16384 or 8192, down to 32 or
                // 16, and 0x70 keeps only that group.
                yv9.a(null, bubbleText, bubbleOffset, startPadding, endPadding, composerImpl, dirty2 >> 9 & 0x70);
                composerImpl.p(false);
            } else {
                composerImpl.W(1372565779);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.Q();
        }
        h55 scope = composerImpl.r();
        if (scope != null) {
            // In the running branch, showIcon and animateStart were already set to false when
            // defaulted. defaults is passed as well, so a re-run applies the same fallbacks.
            scope.d = new s21(position, progress, showIcon, color, bubbleText, filled, animateStart, changed, defaults);
        }
    }
}
