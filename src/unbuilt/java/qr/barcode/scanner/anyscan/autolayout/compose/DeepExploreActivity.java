/*
 * Shows a Compose screen built from the intent's string extra "data". On creation it wraps that
 * string into composable content. If a ComposeView is already first in the content root, it swaps
 * in the new content there. Otherwise it builds a fresh ComposeView and sets it as the content
 * view.
 */
package qr.barcode.scanner.anyscan.autolayout.compose;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import io.cv0;
import io.lg0;

public final class DeepExploreActivity extends ComponentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.a.a(this);

        String dataExtra = getIntent().getStringExtra("data");
        // A missing extra becomes an empty string, so the content never receives null.
        String data = dataExtra == null ? "" : dataExtra;
        cv0 contentLambda = new cv0(data, 2);
        androidx.compose.runtime.internal.a composableContent = new androidx.compose.runtime.internal.a(2137493881, contentLambda, true);
        ViewGroup.LayoutParams defaultLayoutParams = lg0.a;

        // Reuse an existing ComposeView if the content root already holds one
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        // instanceof is false for null, so an empty content root also leads to a new view.
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composableContent);
            // Returning here skips the owner checks and setContentView, because the reused view is
            // already attached.
            return;
        }

        ComposeView newView = new ComposeView(this, null, 6, 0);
        newView.setParentCompositionContext(null);
        newView.setContent(composableContent);

        // Attach lifecycle, view model store and saved state owners to the decor view when missing
        View decorView = getWindow().getDecorView();
        if (androidx.lifecycle.a.a(decorView) == null) {
            androidx.lifecycle.a.e(decorView, this);
        }
        if (androidx.lifecycle.a.b(decorView) == null) {
            androidx.lifecycle.a.f(decorView, this);
        }
        if (androidx.savedstate.a.a(decorView) == null) {
            androidx.savedstate.a.b(decorView, this);
        }
        // This runs after the owner checks, so the new view is attached only once the decor view
        // carries them.
        setContentView(newView, lg0.a);
    }
}
