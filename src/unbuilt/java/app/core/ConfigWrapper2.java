/*
 * Subclass that only forwards its source to the au0 constructor.
 */
package app.core;

public final class ConfigWrapper2 extends dramerex.au0 {
    public ConfigWrapper2(dramerex.cu0 source) {
        super(source);
    }
}
