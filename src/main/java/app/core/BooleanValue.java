/*
 * Wraps one fixed boolean as a Compose State whose getValue returns it boxed.
 */
package app.core;

public final class BooleanValue implements androidx.compose.runtime.State {
    public final boolean flag;

    public BooleanValue(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.flag);
    }
}
