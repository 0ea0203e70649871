/*
 * Renders a zoomable, Glide-backed async image as a Compose composable written against the raw
 * Composer API. ZoomableAsyncImage builds dirty bits from the changed mask and then either skips
 * or resolves its defaults. It remembers a logger, a zoomable state, a subsampling state and their
 * ZoomStates bundle. It pushes content scale, alignment, layout direction and a tile cache into
 * those states. It then emits a box that stacks the image, a tile layer and an optional scroll
 * bar, and registers a restart block. requireNotNull throws a NullPointerException naming the
 * missing argument.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.LayoutDirection;

import com.github.panpf.zoomimage.compose.subsampling.SubsamplingDrawTilesElement;
import com.github.panpf.zoomimage.compose.zoom.MouseZoomElement;
import com.github.panpf.zoomimage.compose.zoom.ZoomScrollBarElement;
import com.github.panpf.zoomimage.compose.zoom.ZoomableElement;
import com.github.panpf.zoomimage.util.Logger$Level;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ZoomableImageKt {
    /**
     * Each parameter owns a 3-bit slot in changed, starting at bit 1. When a slot is 0, the
     * composer is asked and writes 4 if the value changed or 2 if it did not. The whole body runs
     * between startRestartGroup and endRestartGroup, so every path must reach the end of the
     * method.
     */
    public static final void ZoomableAsyncImage(Object model, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ZoomStates zoomStates, ScrollBarConfig scrollBar,
            Invokable onGesture, Invokable onRequest, Composer composer, int changed) {
        // Keeps the caller's modifier for the case where mouse zoom is disabled and no mouse zoom
        // element is added.
        Modifier originalModifier = modifier;
        // FIT and CENTER serve both as defaults and as comparison targets in the compat mappings
        // below.
        ContentScaleImpl fitScale = LayoutDefaults.FIT;
        BiasAlignment centerAlignment = LayoutDefaults.CENTER;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1110054161);
        // Marks onGesture as changed in dirtyExtra when changedInstance reports a change.
        int changedFlag = 4;
        int dirty;
        if ((changed & 6) == 0) {
            // The model slot uses mask 6. A value the caller already set is kept; otherwise
            // changedInstance decides, with 4 meaning changed and 2 meaning unchanged.
            dirty = (composerImpl.changedInstance(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Slot 0x30 is compared against null rather than a parameter, writing 32 for changed
            // and 16 for unchanged.
            dirty |= composerImpl.changed(null) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The modifier fills slot 0x180 with 256 for changed or 128 for unchanged.
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        // Later slots receive constant bits without asking the composer. 0x5b6c00 additionally
        // sets bit 22 when slot 0xc00000 was left at 0.
        int withDefaults = 0x1b6c00 | dirty;
        if ((0xc00000 & changed) == 0) {
            withDefaults = 0x5b6c00 | dirty;
        }
        // Bit 25 (0x2000000) is added only when slot 0x6000000 was unset, and 0x30000000 is always
        // ORed in.
        int dirtyMain = ((0x6000000 & changed) == 0 ? withDefaults | 0x2000000 : withDefaults) | 0x30000000;
        // dirtyExtra carries onGesture as 4 or 2, plus the constant 0x6db0 for its other slots.
        int dirtyExtra = (!composerImpl.changedInstance(onGesture) ? 2 : changedFlag) | 0x6db0;
        ContentScale resolvedScale;
        ZoomStates resolvedStates;
        ScrollBarConfig resolvedScrollBar;
        Invokable resolvedRequest;
        Alignment resolvedAlignment;
        // The body is skipped only when the composer is skipping and bit 0 is clear with bits 1,
        // 4, 7 through 28 set in dirtyMain, and bits 1, 4, 7, 10 and 13 set in dirtyExtra. For
        // example, a changed model writes 4, which sets bit 2 and leaves bit 1 clear, so the test
        // fails and the body runs. On a skip, the incoming values become the resolved ones.
        if ((0x12492493 & dirtyMain) == 306783378 && (dirtyExtra & 0x2493) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedScale = contentScale;
            resolvedStates = zoomStates;
            resolvedScrollBar = scrollBar;
            resolvedRequest = onRequest;
            resolvedAlignment = alignment;
        } else {
            // Defaults are resolved between startDefaults and endDefaults.
            composerImpl.startDefaults();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            int dirtyFinal;
            ScrollBarConfig scrollBarValue;
            // With bit 0 set and defaults still valid, the caller's values are kept and the
            // defaults group is skipped.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedScale = contentScale;
                scrollBarValue = scrollBar;
                resolvedRequest = onRequest;
                // 0xf03fffff clears bits 22 to 27, the two slots at 0xc00000 and 0x6000000, before
                // they are forwarded.
                dirtyFinal = dirtyMain & 0xf03fffff;
                resolvedAlignment = alignment;
                resolvedStates = zoomStates;
            } else {
                // rememberedValue reads slots in call order, so these remember blocks must run in
                // the same order on every pass. Each value is created when its slot still holds
                // the empty marker.
                Object rememberedLogger = composerImpl.rememberedValue();
                if (rememberedLogger == empty) {
                    // The logger takes no inputs, so one instance tagged GlideZoomAsyncImage lives
                    // as long as this call site.
                    rememberedLogger = new ZoomLogger("GlideZoomAsyncImage");
                    composerImpl.updateRememberedValue(rememberedLogger);
                }
                ZoomLogger logger = (ZoomLogger) rememberedLogger;
                boolean loggerChanged = composerImpl.changed(logger);
                Object rememberedZoomable = composerImpl.rememberedValue();
                // A new logger forces a new ZoomableState, because the state is built around that
                // logger.
                if (loggerChanged || rememberedZoomable == empty) {
                    rememberedZoomable = new ZoomableState(logger);
                    composerImpl.updateRememberedValue(rememberedZoomable);
                }
                ZoomableState zoomableState = (ZoomableState) rememberedZoomable;
                Intrinsics.checkNotNullParameter(zoomableState, "zoomableState");
                Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(LifecycleLocals.LOCAL_LIFECYCLE_OWNER))
                        .getLifecycle();
                boolean subsamplingInputsChanged = composerImpl.changed(zoomableState) | composerImpl.changed(lifecycle);
                Object rememberedSubsampling = composerImpl.rememberedValue();
                // Rebuilt whenever the zoomable state or the lifecycle of the local lifecycle
                // owner changes.
                if (subsamplingInputsChanged || rememberedSubsampling == empty) {
                    rememberedSubsampling = new SubsamplingState(zoomableState, lifecycle);
                    composerImpl.updateRememberedValue(rememberedSubsampling);
                }
                SubsamplingState subsamplingState = (SubsamplingState) rememberedSubsampling;
                boolean statesChanged = composerImpl.changed(logger) | composerImpl.changed(zoomableState)
                        | composerImpl.changed(subsamplingState);
                boolean anyChanged = composerImpl.changed(null) | statesChanged;
                Object rememberedStates = composerImpl.rememberedValue();
                // The bundle is keyed on all three parts plus a null comparison, so a change to
                // any part yields a new ZoomStates.
                if (anyChanged || rememberedStates == empty) {
                    rememberedStates = new ZoomStates(logger, zoomableState, subsamplingState);
                    composerImpl.updateRememberedValue(rememberedStates);
                }
                resolvedStates = (ZoomStates) rememberedStates;
                // On the defaults path the scroll bar is always DEFAULT. The null branch below
                // runs only when a caller passes null on the keep-values path.
                scrollBarValue = ScrollBarConfig.DEFAULT;
                dirtyFinal = 0xf03fffff & dirtyMain;
                Object rememberedRequest = composerImpl.rememberedValue();
                if (rememberedRequest == empty) {
                    // The default onRequest is remembered once, so the same callback object is
                    // reused across passes.
                    rememberedRequest = new NoopCallback(24);
                    composerImpl.updateRememberedValue(rememberedRequest);
                }
                resolvedRequest = (Invokable) rememberedRequest;
                resolvedScale = fitScale;
                // This path replaces the caller's alpha, scale and alignment with 1.0, FIT and
                // CENTER, whatever was passed.
                alpha = 1.0F;
                resolvedAlignment = centerAlignment;
            }
            composerImpl.endDefaults();
            ZoomableState zoomable = resolvedStates.zoomable;
            SubsamplingState subsampling = resolvedStates.subsampling;
            com.github.panpf.zoomimage.zoom.internal.a_2 zoomCore = zoomable.core;
            // The chosen scale is stored in the snapshot state and then mapped to its compat
            // counterpart. Any scale other than the seven listed throws IllegalArgumentException.
            Intrinsics.checkNotNullParameter(resolvedScale, "contentScale");
            ((SnapshotState) zoomable.contentScaleState).setValue(resolvedScale);
            com.github.panpf.zoomimage.zoom.internal.a_2 scaleCore = zoomable.core;
            ContentScaleCompat scaleCompat;
            if (resolvedScale.equals(fitScale)) {
                scaleCompat = CompatDefaults.FIT;
            } else if (resolvedScale.equals(LayoutDefaults.FILL_BOUNDS)) {
                scaleCompat = CompatDefaults.FILL_BOUNDS;
            } else if (resolvedScale.equals(LayoutDefaults.FILL_WIDTH)) {
                scaleCompat = CompatDefaults.FILL_WIDTH;
            } else if (resolvedScale.equals(LayoutDefaults.FILL_HEIGHT)) {
                scaleCompat = CompatDefaults.FILL_HEIGHT;
            } else if (resolvedScale.equals(LayoutDefaults.CROP)) {
                scaleCompat = CompatDefaults.CROP;
            } else if (resolvedScale.equals(LayoutDefaults.INSIDE)) {
                scaleCompat = CompatDefaults.INSIDE;
            } else {
                if (!resolvedScale.equals(LayoutDefaults.NONE)) {
                    throw new IllegalArgumentException("Unsupported ContentScale: " + resolvedScale);
                }
                scaleCompat = CompatDefaults.NONE;
            }
            scaleCore.getClass();
            // Each core field update is preceded by a main-thread check.
            ThreadChecks.requireMainThread();
            // Equal values leave the core alone. A real change stores the value, logs it at Debug,
            // then passes the core and the string contentScaleChanged to a_2.g.
            if (!Intrinsics.areEqual(scaleCore.g, scaleCompat)) {
                scaleCore.g = scaleCompat;
                ZoomLogger scaleLogger = scaleCore.a;
                scaleLogger.getClass();
                Logger$Level level = Logger$Level.Debug;
                // The message is built and sent only when Debug ranks at or above the logger's
                // minLevel.
                if (level.compareTo(scaleLogger.minLevel) >= 0) {
                    String message = "ZoomableState. contentScale=" + ContentScaleStrings.toName(scaleCompat);
                    scaleLogger.pipeline.log(level, scaleLogger.tag, message);
                }
                com.github.panpf.zoomimage.zoom.internal.a_2.g(scaleCore, "contentScaleChanged");
            }
            // The alignment goes into the snapshot state first. Only the nine listed alignments
            // map to a compat value, and anything else throws IllegalArgumentException.
            Intrinsics.checkNotNullParameter(resolvedAlignment, "alignment");
            ((SnapshotState) zoomable.alignmentState).setValue(resolvedAlignment);
            // TOP_START also serves as the box alignment for the measure policy below.
            BiasAlignment topStart = LayoutDefaults.TOP_START;
            AlignmentCompat alignmentCompat;
            if (resolvedAlignment.equals(topStart)) {
                alignmentCompat = CompatDefaults.TOP_START;
            } else if (resolvedAlignment.equals(LayoutDefaults.TOP_CENTER)) {
                alignmentCompat = CompatDefaults.TOP_CENTER;
            } else if (resolvedAlignment.equals(LayoutDefaults.TOP_END)) {
                alignmentCompat = CompatDefaults.TOP_END;
            } else if (resolvedAlignment.equals(LayoutDefaults.CENTER_START)) {
                alignmentCompat = CompatDefaults.CENTER_START;
            } else if (resolvedAlignment.equals(centerAlignment)) {
                alignmentCompat = CompatDefaults.CENTER;
            } else if (resolvedAlignment.equals(LayoutDefaults.CENTER_END)) {
                alignmentCompat = CompatDefaults.CENTER_END;
            } else if (resolvedAlignment.equals(LayoutDefaults.BOTTOM_START)) {
                alignmentCompat = CompatDefaults.BOTTOM_START;
            } else if (resolvedAlignment.equals(LayoutDefaults.BOTTOM_CENTER)) {
                alignmentCompat = CompatDefaults.BOTTOM_CENTER;
            } else {
                if (!resolvedAlignment.equals(LayoutDefaults.BOTTOM_END)) {
                    throw new IllegalArgumentException("Unsupported Alignment: " + resolvedAlignment);
                }
                alignmentCompat = CompatDefaults.BOTTOM_END;
            }
            zoomCore.getClass();
            ThreadChecks.requireMainThread();
            if (!Intrinsics.areEqual(zoomCore.h, alignmentCompat)) {
                zoomCore.h = alignmentCompat;
                ZoomLogger alignmentLogger = zoomCore.a;
                alignmentLogger.getClass();
                Logger$Level level = Logger$Level.Debug;
                if (level.compareTo(alignmentLogger.minLevel) >= 0) {
                    String message = "ZoomableState. alignment=" + AlignmentStrings.toName(alignmentCompat);
                    alignmentLogger.pipeline.log(level, alignmentLogger.tag, message);
                }
                com.github.panpf.zoomimage.zoom.internal.a_2.g(zoomCore, "alignmentChanged");
            }
            LayoutDirection direction = (LayoutDirection) composerImpl.consume(androidx.compose.ui.platform.i.n);
            // The layout direction comes from the composition local, and only Rtl counts as
            // right-to-left.
            Intrinsics.checkNotNullParameter(direction, "layoutDirection");
            ((SnapshotState) zoomable.layoutDirectionState).setValue(direction);
            boolean rtl;
            if (direction == LayoutDirection.Rtl) {
                rtl = true;
            } else {
                rtl = false;
            }
            zoomCore.getClass();
            ThreadChecks.requireMainThread();
            // The core's rtl flag is updated, logged and passed on only when it actually changes.
            if (zoomCore.i != rtl) {
                zoomCore.i = rtl;
                ZoomLogger directionLogger = zoomCore.a;
                directionLogger.getClass();
                Logger$Level level = Logger$Level.Debug;
                if (level.compareTo(directionLogger.minLevel) >= 0) {
                    String message = "ZoomableState. rtlLayoutDirection=" + rtl;
                    directionLogger.pipeline.log(level, directionLogger.tag, message);
                }
                com.github.panpf.zoomimage.zoom.internal.a_2.g(zoomCore, "rtlLayoutDirectionChanged");
            }
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            // The Glide instance is looked up from the current Context on every pass, and the tile
            // cache is remembered per instance.
            com.bumptech.glide.a_2 glide = com.bumptech.glide.a_2.a(context);
            Intrinsics.checkNotNullExpressionValue(glide, "get(...)");
            boolean glideChanged = composerImpl.changed(glide);
            Object rememberedCache = composerImpl.rememberedValue();
            if (glideChanged || rememberedCache == empty) {
                rememberedCache = new TileImageCache(glide);
                composerImpl.updateRememberedValue(rememberedCache);
            }
            // The state receives the cache every pass, but the core's reference is replaced and
            // logged only when it differs from the cached value.
            TileImageCache tileCache = (TileImageCache) rememberedCache;
            ((SnapshotState) subsampling.tileImageCacheState).setValue(tileCache);
            com.github.panpf.zoomimage.subsampling.internal.a_2 subsamplingCore = subsampling.core;
            subsamplingCore.getClass();
            ThreadChecks.requireMainThread();
            ValueRef cacheRef = subsamplingCore.i;
            if (!Intrinsics.areEqual((TileImageCache) cacheRef.value, tileCache)) {
                ZoomLogger cacheLogger = subsamplingCore.a;
                cacheLogger.getClass();
                Logger$Level level = Logger$Level.Debug;
                if (level.compareTo(cacheLogger.minLevel) >= 0) {
                    String message = "SubsamplingState. tileImageCache=" + tileCache + ". '" + subsamplingCore.c() + "'";
                    cacheLogger.pipeline.log(level, cacheLogger.tag, message);
                }
                cacheRef.value = tileCache;
            }
            // The modifier must be non-null before mouse zoom is chained onto it.
            Intrinsics.checkNotNullParameter(modifier, "<this>");
            // mouse zoom is attached only while that gesture type is not disabled
            Modifier zoomModifier = (((IntSnapshotState) zoomable.disabledGesturesState).getIntValue() & 0x10) == 0
                    ? modifier.then(new MouseZoomElement(zoomable))
                    : originalModifier;
            MeasurePolicy measurePolicy = Updater.boxMeasurePolicy(topStart, false);
            // The composer's compound key hash, reduced to an int, is written into the node below.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap localMap = composerImpl.currentLocalMap();
            Modifier materialized = androidx.compose.ui.b_2.c(composerImpl, zoomModifier);
            UiNodeFactory.COMPANION.getClass();
            Thunk nodeConstructor = androidx.compose.ui.node.d.b;
            // The layout node is created on first insertion and reused on later passes.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, local map and materialized modifier are set on the node each
            // pass. NodeUpdater applies each value through the given setter.
            NodeUpdater.set(measurePolicy, composerImpl, androidx.compose.ui.node.d.f);
            NodeUpdater.set(localMap, composerImpl, androidx.compose.ui.node.d.e);
            Action2 setKeyHash = androidx.compose.ui.node.d.g;
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                NodeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeUpdater.set(materialized, composerImpl, androidx.compose.ui.node.d.d);
            Object rememberedScope = composerImpl.rememberedValue();
            if (rememberedScope == empty) {
                // A coroutine scope is created once with the empty context and reused for the
                // composer's lifetime.
                rememberedScope = CoroutineHelpers.createScope(EmptyCoroutineContext.a, composerImpl);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            // The image layer receives zoomable handling with onGesture and then the zoom
            // transform.
            Modifier zoomableModifier = boxScope.b().then(new ZoomableElement(zoomable, onGesture));
            Intrinsics.checkNotNullParameter(zoomableModifier, "<this>");
            Modifier imageModifier = ZoomableModifiers.zoom(zoomableModifier, zoomable, false);
            // The request callback is rebuilt when the context, scope, Glide instance or states
            // change.
            boolean callbackChanged = composerImpl.changedInstance(context) | composerImpl.changedInstance(scope)
                    | composerImpl.changedInstance(glide) | composerImpl.changed(resolvedStates);
            Object rememberedCallback = composerImpl.rememberedValue();
            if (callbackChanged || rememberedCallback == empty) {
                rememberedCallback = new ZoomableCallback(resolvedRequest, context, scope, glide, resolvedStates);
                composerImpl.updateRememberedValue(rememberedCallback);
            }
            // The selected dirty slots (0xe, 0x70, 0x1c00, 0xe000, 0x70000 and 0x380000) are
            // forwarded as the callee's changed mask, along with the constants 0x6c00000 and
            // 0x30000000, and 54 as the second mask.
            ZoomableImageImpl.draw(model, imageModifier, resolvedAlignment, resolvedScale, alpha, false, true,
                    (Invokable) rememberedCallback, composerImpl,
                    dirtyFinal & 0xe | 0x6c00000 | dirtyFinal & 0x70 | dirtyFinal & 0x1c00 | 0xe000 & dirtyFinal
                    | 0x70000 & dirtyFinal | 0x380000 & dirtyFinal | 0x30000000, 54);
            // The tile layer is emitted after the image, so in the box it draws on top of it,
            // using the same zoomable and subsampling states.
            Modifier tilesModifier = ZoomableModifiers.zoom(boxScope.b(), zoomable, true);
            Intrinsics.checkNotNullParameter(tilesModifier, "<this>");
            Intrinsics.checkNotNullParameter(subsampling, "subsampling");
            Updater.emptyBox(tilesModifier.then(new SubsamplingDrawTilesElement(zoomable, subsampling)), composerImpl, 0);
            resolvedScrollBar = scrollBarValue;
            // The two branches use distinct replace-group keys so the slot table keeps them apart.
            // The scroll bar box is emitted last, on top of the other layers.
            if (scrollBarValue != null) {
                composerImpl.startReplaceGroup(-255025601);
                Updater.emptyBox(boxScope.b().then(new ZoomScrollBarElement(zoomable, scrollBarValue)), composerImpl, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-254860309);
                composerImpl.end(false);
            }
            // Closes the reusable node opened by startReusableNode.
            composerImpl.end(true);
        }
        // When a restart scope exists, it is given a block that re-calls this function with the
        // resolved values and the original changed mask.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ZoomableAsyncImageRestart(model, modifier, resolvedAlignment, resolvedScale,
                    alpha, resolvedStates, resolvedScrollBar, onGesture, resolvedRequest, changed);
        }
    }

    /**
     * For example, a null value with the name "model" throws a NullPointerException whose message
     * is "model must not be null".
     */
    public static void requireNotNull(Object value, String name) {
        if (value == null) {
            String message = name.concat(" must not be null");
            throw new NullPointerException(message);
        }
    }
}
