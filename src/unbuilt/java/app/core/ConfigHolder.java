/*
 * Holds one immutable int value alongside a static LOCK marker that wraps a plain Object.
 */
package app.core;

public final class ConfigHolder {
    public static final MarkerHolder LOCK = new MarkerHolder(new Object());
    public final int value;

    public ConfigHolder(int i) {
        this.value = i;
    }
}
