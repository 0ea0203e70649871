package app.core;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Holder of composable content entries, composed in order by {@link #Content}.
 */
public final class ContentSlotHost {

    /**
     * The entries to compose.
     */
    public final SnapshotStateList entries = new SnapshotStateList<>();

    /**
     * Adds an entry built from the given callbacks. When bit 8 of {@code defaults} is set,
     * {@code suspendTransition} is left out.
     */
    public static void addEntry(ContentSlotHost host,
            SuspendFunction2 transition,
            a_2 suspendTransition,
            Supplier onComplete,
            int defaults) {
        // When the 8 bit of defaults is set, the caller's suspendTransition is ignored and null is
        // stored instead.
        a_2 transitionContent = (defaults & 8) != 0 ? null : suspendTransition;
        SnapshotStateList entries = host.entries;
        EntryWrapper wrapper = new EntryWrapper(transition, transitionContent, onComplete);
        // Entries are appended, so Content composes them in insertion order. Because the list is
        // snapshot state, adding an entry can trigger recomposition of readers.
        entries.add(new a_2(wrapper, true, 424163756));
    }

    /**
     * Composes all the entries for the provided data.
     *
     * @param data value passed to every entry
     * @param composer composer used for the restart group
     * @param changed recomposition flags for the call site
     */
    public final void Content(ContentHolderInput data, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1320309496);
        // Change flags: data contributes 4 when changed and 2 when unchanged, and this host
        // contributes 32 or 16. Both are merged with the caller's flags.
        int iChanged = composerImpl.changed(data) ? 4 : 2;
        int i = iChanged | changed | (composerImpl.changed(this) ? 32 : 16);
        // When shouldExecute rejects these flags, the whole group is skipped and no entry runs.
        if (composerImpl.shouldExecute(i & 1, (i & 19) != 18)) {
            SnapshotStateList elements = this.entries;
            int size = elements.size();
            // Each entry receives only the data bits (i & 14) of the combined flags.
            for (int elementIndex = 0; elementIndex < size; elementIndex++) {
                ((ContentEntry) elements.get(elementIndex)).invoke(data, composerImpl, i & 14);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart block recomposes with the same data and the caller's original flags.
            scopeUpdateScopeEndRestartGroup.block = new ContentRecomposer(this, data, changed, 7);
        }
    }
}
