/*
 * Casts a ComposableLambda so that ComposeView.setContent accepts it.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.ComposeView;

/**
 * Sets composable content on a ComposeView from Kotlin code compiled without the Compose compiler
 * (which cannot pass a ComposableLambda where a @Composable function type is declared).
 */
public final class ComposeViews {
    private ComposeViews() {
    }

    public static void setContent(ComposeView view, ComposableLambda content) {
        // ComposableLambda implements Function2 over a Composer and change flags, which is how a
        // @Composable () -> Unit looks at runtime.
        view.setContent((kotlin.jvm.functions.Function2) content);
    }
}
