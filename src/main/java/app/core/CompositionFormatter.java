/*
 * Turns any value into label text, so it can be passed where Kotlin expects an (Any?) ->
 * CharSequence function.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Formats one entry of a chemical composition (kind 8) for a label: the entry trimmed of
 * surrounding blanks.
 */
public final class CompositionFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public CompositionFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object value) {
        // String.valueOf turns null into the text "null", which survives the trim; e.g. "  Fe 12%
        // " becomes "Fe 12%".
        return StringsKt.trim((CharSequence) String.valueOf(value)).toString();
    }
}
