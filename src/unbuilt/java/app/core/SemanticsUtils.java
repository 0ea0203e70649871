/*
 * Attaches semantics to a Compose Modifier by chaining an AppendedSemanticsElement built from the
 * properties lambda and the merge flag. The existing modifier is kept and this element is added
 * after it. idCounter is an atomic counter shared process-wide, starting at 0.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public abstract class SemanticsUtils {
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static final Modifier appendSemantics(Modifier modifier, boolean merge, Function1 properties) {
        return modifier.then(new AppendedSemanticsElement(properties, merge));
    }
}
