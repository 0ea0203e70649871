/*
 * Compose-style renderer that emits one reusable layout node for each styled range. Each node is
 * filled by the range's function using that slice of the text. renderList records whether its two
 * arguments changed and skips the work when neither did. Afterwards it registers a block that runs
 * it again with the same arguments.
 */
package app.core;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

public abstract class ListContentRenderer {
    public static final Pair emptyPair = new Pair(EmptyList.INSTANCE, EmptyList.INSTANCE);

    // Each range gets its own layout node that hosts the range's content for the matching text.
    public static void renderList(StyledText input, List prefixes, UiComposer composer, int $changed) {
        int $dirty = $changed;
        UiComposerImpl $composer = (UiComposerImpl) composer;

        $composer.startRestartGroup(-1794596951);
        // Bits 0x6 track input and bits 0x30 track prefixes. When the caller leaves them zero, the
        // composer is asked, which gives 0x4 or 0x20 for changed and 0x2 or 0x10 for unchanged.
        if (($changed & 0x6) == 0) {
            $dirty |= $composer.changed(input) ? 0x4 : 0x2;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(prefixes) ? 0x20 : 0x10;
        }
        // Example: when both arguments are unchanged, dirty is 0x12, so (dirty & 0x13) equals 0x12
        // and the second argument is false, which allows a skip. A changed argument sets 0x4 or
        // 0x20, making it true so the ranges render.
        if ($composer.shouldExecute($dirty & 0x1, ($dirty & 0x13) != 0x12)) {
            for (int index = 0, count = prefixes.size(); index < count; index++) {
                StyledRange pair = (StyledRange) prefixes.get(index);

                ThreeArgFunction prefix = (ThreeArgFunction) pair.item;
                int from = pair.start;
                int to = pair.end;

                // The layout policy is stored in composer memory on first composition and read
                // back on later passes.
                Object policy = $composer.rememberedValue();
                if (policy == EmptyMarker.INSTANCE) {
                    policy = ListLayoutPolicies.DEFAULT;
                    $composer.updateRememberedValue(policy);
                }
                LayoutPolicy layoutPolicy = (LayoutPolicy) policy;
                int keyHash = Long.hashCode($composer.compoundKeyHash);
                LocalValues locals = $composer.currentLocals();
                UiModifier modifier = androidx.compose.ui.b_2.c($composer, EmptyModifier.INSTANCE);
                NodeCompanion.INSTANCE.getClass();
                ZeroArgFunction factory = androidx.compose.ui.node.d.b;
                $composer.startReusableNode();
                // While inserting, a new node is created from the factory. On recomposition the
                // existing node is used again.
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set(layoutPolicy, $composer, androidx.compose.ui.node.d.f);
                NodeUpdater.set(locals, $composer, androidx.compose.ui.node.d.e);
                TwoArgFunction setKeyHash = androidx.compose.ui.node.d.g;
                // The key hash is written only on insertion or when it differs from the remembered
                // value, which avoids redundant node updates.
                if ($composer.inserting || !ParameterChecks.areEqual($composer.rememberedValue(), keyHash)) {
                    KeyHashUpdater.apply(keyHash, $composer, keyHash, setKeyHash);
                }
                NodeUpdater.set(modifier, $composer, androidx.compose.ui.node.d.d);
                // Each range's function receives only the text from start up to end, as given by
                // subSequence.
                prefix.invoke(input.subSequence(from, to).text, $composer, 0);
                $composer.end(true);
            }
        }
        else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the same input, prefixes and $changed, so a recomposition
            // repeats this call with them.
            endRestartGroup.block = new ComposableRestarts(input, prefixes, $changed, 0);
        }
    }
}
