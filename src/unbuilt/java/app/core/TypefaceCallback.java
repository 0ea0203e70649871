/*
 * Forwards font retrieval results to a TypefaceTarget unless cancelled has been set: a retrieved
 * typeface is passed on as is, while a failure passes the fallback typeface given at construction.
 */
package app.core;

import android.graphics.Typeface;

public final class TypefaceCallback extends FontCallback {
    public final TypefaceTarget callback;

    public final Typeface typeface;

    public boolean cancelled;

    public TypefaceCallback(TypefaceTarget callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        if (!cancelled) {
            callback.setTypeface(typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        // The parameter shadows the field, so the retrieved typeface, not the fallback, reaches
        // the target.
        if (!cancelled) {
            callback.setTypeface(typeface);
        }
    }
}
