/*
 * State holder whose getValue always returns the HolderKey singleton, whatever ElementState it
 * holds.
 */
package app.core;

public final class ContentHolder extends BaseState implements State {
    public ElementState state;

    @Override
    public final Object getValue() {
        return HolderKey.INSTANCE;
    }
}
