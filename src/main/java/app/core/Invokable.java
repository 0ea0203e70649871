/*
 * Narrows Kotlin's Function1 to an interface whose invoke takes and returns Object.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface Invokable extends Function1 {
    Object invoke(Object obj);
}
