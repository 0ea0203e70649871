/*
 * Starts text preparation on a background executor during composition when the composer supplies
 * one and the text length qualifies. The Runnable is remembered in the composer and rebuilt only
 * when one of its inputs changes. The cache object is the key under which the executor is read.
 */
package app.core;

import android.os.Build;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class ParallelComposeUtil {
    public static Boolean hasMultipleCores;
    public static final WeakCache cache;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(20);
        cache = new WeakCache(factory);
    }

    // Hands the text work to a background executor when one is provided and the text is long enough
    public static final void applyOnExecutor(
            StyledText styledText,
            TextStyleSpec textStyle,
            FontResolver fontResolver,
            List list,
            UiComposer composer,
            int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // A null executor or a length refused by shouldRunInParallel leads to the else branch,
        // which opens and closes an empty group.
        Executor executor = (Executor) composerImpl.consume(ParallelComposeUtil.cache);
        if (executor != null && shouldRunInParallel(styledText.text.length())) {
            composerImpl.startGroup(-518708178);

            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(androidx.compose.ui.platform.i.n);
            ScreenDensity density = (ScreenDensity) composerImpl.consume(androidx.compose.ui.platform.i.h);
            try {
                // Bits of i decide whether textStyle is compared at all: with (i & 0x70) = 0 the
                // XOR gives 48 > 32 and changed(textStyle) is asked; with 32 it counts as changed
                // outright; with 16 or 48 it counts as unchanged. The 0xe/0x6 test does the same
                // for styledText against 4.
                boolean changed = (((i & 0x70 ^ 0x30) > 32 && composerImpl.changed(textStyle)) || (i & 0x30) == 32)
                        | composerImpl.changedInt(layoutDirection.ordinal())
                        | composerImpl.changedInstance(list)
                        | (((i & 0xe ^ 0x6) > 4 && composerImpl.changed(styledText)) || (i & 0x6) == 4)
                        | composerImpl.changed(density)
                        | composerImpl.changedInstance(fontResolver);
                Object valueWhenChanged = composerImpl.rememberedValue();
                if (changed || valueWhenChanged == EmptyMarker5.EMPTY) {
                    valueWhenChanged = new ParallelRunnable(textStyle, layoutDirection, list, styledText, density, fontResolver, 0);
                    composerImpl.updateRememberedValue(valueWhenChanged);
                }
                // The remembered runnable is executed on every pass through this branch, whether
                // or not it was rebuilt.
                executor.execute((Runnable) valueWhenChanged);
            } catch (RejectedExecutionException unused) {
            }
            // A rejected submission is swallowed above, so this endGroup still closes the group
            // opened at the start.
            composerImpl.endGroup(false);
        } else {
            composerImpl.startGroup(-517807721);
            composerImpl.endGroup(false);
        }
    }

    public static final boolean shouldRunInParallel(int i) {
        // Example: on API 30 with 8 cores, a 500-character text returns true; 7 or 1000 characters
        // return false on any device.
        if (Build.VERSION.SDK_INT >= 28 && i >= 8 && i < 1000) {
            if (hasMultipleCores == null) {
                // The processor count is read once and cached for later calls.
                hasMultipleCores = Runtime.getRuntime().availableProcessors() >= 4;
            }
            Boolean bool = hasMultipleCores;
            NullChecks.checkNotNull(bool);
            if (bool.booleanValue()) {
                return true;
            }
        }
        return false;
    }
}
