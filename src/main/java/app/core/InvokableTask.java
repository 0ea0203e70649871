/*
 * Lazy initializer whose invoke returns LazyHolder.json itself. Every lazy value built from it
 * therefore refers to the same Json object that LazyHolder holds.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of a lazy value, chosen by kind. Kind 6 is LazyHolder's: the shared Json (LazyHolder.json),
 * which is what every reader of LazyHolder uses.
 */
public final class InvokableTask implements Function0 {
    public final int kind;

    public InvokableTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Returns the field's value at the moment invoke runs; kind is not consulted.
        return LazyHolder.json;
    }
}
