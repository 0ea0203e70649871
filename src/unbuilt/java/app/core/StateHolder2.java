/*
 * Keeps the given input together with an integer state property created by
 * androidx.compose.runtime.g.f from 0.
 */
package app.core;

public final class StateHolder2 {
    public final StateSource source;
    public final IntegerValueProperty value;

    public StateHolder2(StateInput initialValue) {
        this.source = initialValue;
        this.value = androidx.compose.runtime.g.f(0);
    }
}
