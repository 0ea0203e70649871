/*
 * Compose content lambda run within a DeepExploreScope. When not expanded it emits a RecommendCard
 * inside its own replace group; when expanded it opens and closes an empty group. Scope, composer
 * and change flags arrive through invoke as untyped arguments and are cast.
 */
package app.core;

public final class ExploreComponentLambda implements TriFunction {
    public final boolean expanded;

    public ExploreComponentLambda(boolean z) {
        this.expanded = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DeepExploreScope scope = (DeepExploreScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        Intrinsics.checkNotNullParameter(scope, "$this$DeepExploreComponent");
        boolean changed = (intValue & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute reports no work, skipToGroupEnd keeps the previous output instead of
        // recomposing.
        if (composerImpl.shouldExecute(intValue & 1, changed)) {
            if (!this.expanded) {
                composerImpl.startReplaceGroup(-778200181);
                RecommendCards.RecommendCard(androidx.compose.foundation.layout.c.n(ModifierDefaults.INSTANCE, 0.0f, 0.0f, 0.0f, 12, 7), composerImpl, 6);
                composerImpl.end(false);
            } else {
                // The expanded branch still opens and ends a group, so both branches keep a
                // matching group structure for the composer.
                composerImpl.startReplaceGroup(-778007981);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
